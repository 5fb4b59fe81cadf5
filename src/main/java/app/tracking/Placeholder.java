/*
 * Declares an empty class with no fields or methods.
 */
package app.tracking;

public class Placeholder {
}
