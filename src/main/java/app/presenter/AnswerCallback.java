/*
 * EventTracker extension with set and change events, each passing a type id string and a
 * UserProfile.
 */
package app.presenter;

import app.core.speech.EventTracker;

import app.model.UserProfile;

public interface AnswerCallback extends EventTracker {
    void onAnswerSet(String typeId, UserProfile userProfile);

    void onAnswerChange(String typeId, UserProfile userProfile);
}
