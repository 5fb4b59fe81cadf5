/*
 * Declares an empty class with only a no-argument constructor; it holds no state.
 */
package app.common.widget;

public class EmptyPlaceholder {

    public EmptyPlaceholder() {
    }
}
