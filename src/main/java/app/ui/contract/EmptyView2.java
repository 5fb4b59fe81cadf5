/*
 * An empty subinterface of ErrorView; all of its methods come from ErrorView.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface EmptyView2 extends ErrorView {
}
