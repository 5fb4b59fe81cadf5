/*
 * View contract for an oral recording screen: preparing and recording states, progress updates,
 * and text or hint output.
 */
package app.brivovio.listeners;

public interface OralActivityView {
    void showPreparing();
    void showRecording();
    void hideRecording();
    void updateProgress(int maxTime, boolean finish);
    void showText(String s);
    void showHint(String s);
}
