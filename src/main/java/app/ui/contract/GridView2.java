/*
 * Grid contract that extends ErrorView. Four setters each take two ints, for size, offset, span
 * and padding.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface GridView2 extends ErrorView {
    void setGridSize(int size, int selected);

    void setGridOffset(int offset, int size);

    void setGridSpan(int size, int count);

    void setGridPadding(int previous, int next);
}
