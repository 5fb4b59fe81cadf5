/*
 * Adds no members of its own, only those inherited from ErrorView.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface EmptyView extends ErrorView {
}
