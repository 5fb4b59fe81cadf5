/*
 * Extends ErrorView, with callbacks for a text field's hint and its value.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface TextFieldView extends ErrorView {
    void showFieldHint(String hint);
    void showFieldValue(String value);
}
