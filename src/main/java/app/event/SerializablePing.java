/*
 * Empty Serializable class; an instance holds no state of its own.
 */
package app.event;

import java.io.Serializable;

public class SerializablePing implements Serializable {
}
