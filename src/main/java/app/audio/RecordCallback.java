/*
 * Declares a listener receiving an audio string, a time, and a Boolean flag.
 */
package app.audio;

public interface RecordCallback {
    void onRecord(String audio,long time,Boolean isClone);
}
