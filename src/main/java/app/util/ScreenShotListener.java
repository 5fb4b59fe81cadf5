package app.util;

/**
 * Progress of a page screenshot taken by BitmapUtils.
 */
public interface ScreenShotListener {
    void start();

    void onScreenShot(String imagePath);

    void onScreenShotFailed();
}
