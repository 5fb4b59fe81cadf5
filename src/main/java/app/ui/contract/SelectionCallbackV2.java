/*
 * Declares one callback that takes option strings, a text string and an int span array.
 */
package app.ui.contract;

public interface SelectionCallbackV2 {
    public void showSelection(String[] options, String text, int[] span);
}
