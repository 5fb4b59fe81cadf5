package app.presenter;

import app.util.EventTracker;
import app.model.EMChatUser;

/**
 * Adds only showChatUser to EventTracker.
 */
public interface ImageResultView extends EventTracker {
    public void showChatUser(EMChatUser user);
}
