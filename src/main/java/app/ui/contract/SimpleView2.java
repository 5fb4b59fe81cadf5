/*
 * Extends ErrorView and declares nothing further of its own.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface SimpleView2 extends ErrorView {
}
