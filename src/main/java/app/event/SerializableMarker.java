/*
 * Empty Serializable class; instances carry only their type, with no data.
 */
package app.event;

import java.io.Serializable;

public class SerializableMarker implements Serializable {
}
