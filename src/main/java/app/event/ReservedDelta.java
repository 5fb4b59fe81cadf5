/*
 * Declares an empty serializable class with no fields or methods of its own.
 */
package app.event;

import java.io.Serializable;

public class ReservedDelta implements Serializable {
}
