/*
 * EventTracker extension with one method for showing a note tip message.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface NoteCallback extends EventTracker {
    void showNoteTip(String msg);
}
