/*
 * Declares a class with no fields, methods or constructor of its own.
 */
package app.util;

public class EmptyMarker {
}
