/*
 * Empty interface that extends ErrorView and adds no methods of its own.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface SpacerView extends ErrorView {
}
