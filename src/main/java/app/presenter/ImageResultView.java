/*
 * Extends EventTracker with one method taking an EMChatUser.
 */
package app.presenter;

import app.core.speech.EventTracker;
import app.model.EMChatUser;

public interface ImageResultView extends EventTracker {
    public void deleteFriend(EMChatUser user);
}
