package app.event;

import java.io.Serializable;

/**
 * Serializable with no fields; its serialized form holds no data.
 */
public class OcrSubmitOfflineEvent implements Serializable {
}
