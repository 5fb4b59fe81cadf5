/*
 * Same shape as WordCallback under item names: a tip method and an id lookup returning an int
 * array.
 */
package app.presenter;

public interface WordCallbackI {
    void showItemTip(String tip);

    int[] findItemIds(String text, String[] arr);
}
