/*
 * EventTracker extension for lesson tips and show, hide and end events, plus separate show and
 * update calls that each take a left and a right text.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface LessonCallback2 extends EventTracker {
    void showLessonTip(String msg);

    void onLessonShow();

    void onLessonHide();

    void onLessonEnd();

    void showLessonPair(String leftText, String rightText);

    void updateLessonPair(String leftText, String rightText);
}
