/*
 * Callback contract for word tips and for finding an int array of ids for a text against a string
 * array.
 */
package app.presenter;

public interface WordCallback {
    void showWordTip(String tip);

    int[] findWordIds(String text, String[] arr);
}
