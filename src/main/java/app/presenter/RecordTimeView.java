/*
 * One void method taking a long and a media path string.
 */
package app.presenter;

public interface RecordTimeView {
    public void showRecordTime(long offlinePerSecond, String mediaPath);
}
