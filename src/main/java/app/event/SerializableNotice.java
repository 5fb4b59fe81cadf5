/*
 * Serializable class with no fields, so only its type carries meaning.
 */
package app.event;

import java.io.Serializable;

public class SerializableNotice implements Serializable {
}
