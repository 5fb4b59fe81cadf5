/*
 * Declares one callback that takes option strings, a title and an int array named selection.
 */
package app.ui.contract;

public interface SelectionCallback {
    public void showSelection(String[] options, String title, int[] selection);
}
