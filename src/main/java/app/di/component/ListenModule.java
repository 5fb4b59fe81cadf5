/*
 * Empty class with no fields or methods; as shown it provides nothing.
 */
package app.di.component;

public class ListenModule {
}
