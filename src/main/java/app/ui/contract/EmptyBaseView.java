/*
 * Adds nothing to ErrorView; it gives implementers a separate type name.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface EmptyBaseView extends ErrorView {
}
