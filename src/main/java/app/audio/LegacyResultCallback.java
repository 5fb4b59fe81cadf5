/*
 * Declares a deprecated listener receiving an integer grade and audio path.
 */
package app.audio;

@Deprecated
public interface LegacyResultCallback {
    void onResult(int grade, String audioPath);
}
