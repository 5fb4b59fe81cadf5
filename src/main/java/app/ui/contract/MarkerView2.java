/*
 * Extends ErrorView and adds no methods, giving implementers a separate type.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface MarkerView2 extends ErrorView{
}
