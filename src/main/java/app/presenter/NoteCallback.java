package app.presenter;

import app.util.EventTracker;

/**
 * One note hook.
 */
public interface NoteCallback extends EventTracker {
    void showNoteTip(String msg);
}
