/*
 * Declares a public class with no fields or methods, only Java's default constructor.
 */
package app.di.component;

public class EmptyComponentStub8 {
}
