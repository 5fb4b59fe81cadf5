/*
 * Empty Serializable class with no fields or behavior of its own.
 */
package app.event;

import java.io.Serializable;

public class OnlineHttpEngine implements Serializable {
}
