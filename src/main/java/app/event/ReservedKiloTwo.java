/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.event;

public class ReservedKiloTwo {
}
