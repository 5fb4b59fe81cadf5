/*
 * Extends ErrorView with one callback that sets a toggle on or off.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ToggleView extends ErrorView {
    void setToggle(boolean on);
}
