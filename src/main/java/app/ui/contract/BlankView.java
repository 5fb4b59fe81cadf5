/*
 * Empty interface that extends ErrorView and declares no methods of its own.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface BlankView extends ErrorView {
}
