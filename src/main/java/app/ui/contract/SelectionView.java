/*
 * Declares one callback that takes option strings, a selected string and an int span array.
 */
package app.ui.contract;

public interface SelectionView {
    public void showSelection(String[] options, String selected, int[] span);
}
