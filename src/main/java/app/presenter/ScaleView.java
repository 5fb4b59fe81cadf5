/*
 * Extends SpeechEvaluator with a void show method and an int-returning method that takes a float.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

public interface ScaleView extends SpeechEvaluator{
    public void show();
    public int getScoreLevel(float f);
}
