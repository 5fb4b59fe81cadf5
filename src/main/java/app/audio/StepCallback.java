/*
 * Declares a listener with hooks for moving next and moving previous.
 */
package app.audio;

public interface StepCallback {
    void onNext();
    void onPrevious();
}
