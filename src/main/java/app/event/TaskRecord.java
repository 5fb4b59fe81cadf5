/*
 * Holds a title, index, state, path, sourceType and an optional IndexCallback, and forwards index
 * values to that callback. Seven setters write path, three write sourceType and three write
 * callback.
 */
package app.event;

import app.audio.IndexCallback;

public class TaskRecord {
    public String title = "";
    public int index = 0;
    public int state = 0;
    public IndexCallback callback;
    public String path;
    public int sourceType;

    public String getPath() { return path; }
    public int getSourceType() { return sourceType; }
    public void setSoundName(String p) { path = p; }
    public void setAudioPath(String p) { path = p; }
    public void setAudio(String p) { path = p; }
    public void setFileName(String p) { path = p; }
    public void setMediaPath(String p) { path = p; }
    public void setKey(String p) { path = p; }
    public void setContent(String p) { path = p; }
    public void setSoundType(int t) { sourceType = t; }
    public void setType(int t) { sourceType = t; }
    public void setSourceType(int t) { sourceType = t; }
    public void setCompletionListener(IndexCallback l) { callback = l; }
    public void setOnComplete(IndexCallback l) { callback = l; }
    /**
     * Passes the duration through notifyIndex, so the callback receives the duration, not the
     * stored index field.
     */
    public void onPlaybackComplete(int duration) { notifyIndex(duration); }
    /**
     * Another title setter; it overwrites whatever setTitle or the constructor stored.
     */
    public void record(String word) { title = word; }

    public void setCallback(IndexCallback pCallback) {
        callback = pCallback;
    }

    public void setIndex(int pIndex) {
        index = pIndex;
    }

    public int getState() {
        return state;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setState(int p) {
        state = p;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    /**
     * Does nothing when no callback is set; otherwise calls onIndex with the argument as given,
     * not with the index field.
     */
    public void notifyIndex(int pIndex) {
        if (null != callback) {
            callback.onIndex(pIndex);
        }
    }

    /**
     * Only title changes; index and state keep their zero initializers and callback stays null.
     */
    public TaskRecord(String pTitle) {
        title = pTitle;
    }

    /**
     * Setting state to zero repeats its field initializer; title keeps its initializer value.
     */
    public TaskRecord() {
        state = 0;
    }
}
