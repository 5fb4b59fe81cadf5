package app.event;

import java.io.Serializable;

/**
 * A serializable type with no fields; every instance is equivalent.
 */
public class CloseOrderDetailEvent implements Serializable {
}
