/*
 * EventTracker extension whose start and end events pass an EMChatUser reviewer together with name
 * and content strings.
 */
package app.presenter;

import app.core.speech.EventTracker;

import app.model.EMChatUser;

public interface ExerciseCallback extends EventTracker {
    void onExerciseStart(EMChatUser reviewer, String name, String content);

    /**
     * Unlike onExerciseStart, content comes before name here, so callers must match this argument
     * order.
     */
    void onExerciseEnd(EMChatUser reviewer, String content, String name);

    void showExercise(String s);
}
