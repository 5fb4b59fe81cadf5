/*
 * Extends ErrorView with callbacks for current-of-total progress, plain text, and text paired with
 * a color string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface ProgressView extends ErrorView {
    void showProgress(int current, int total);

    void showText(String text);

    void showTextPair(String text, String color);
}
