/*
 * Extends ErrorView with one callback that takes an untyped list of Object items.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import java.util.List;

public interface ItemListView2 extends ErrorView {
    void showItems(List<Object> list);
}
