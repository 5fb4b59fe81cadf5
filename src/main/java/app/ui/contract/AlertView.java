/*
 * Declares nothing beyond HintView, so it inherits showHint and ErrorView.
 */
package app.ui.contract;

public interface AlertView extends HintView {
}
