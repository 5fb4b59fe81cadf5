/*
 * Extends ErrorView and declares nothing else, so implementers only supply the inherited methods.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface NoOpView extends ErrorView {
}
