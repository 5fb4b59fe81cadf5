/*
 * Repeating main-thread step for the download screen that nudges the download image's parallax
 * intensity and switches to the next item each time the swing turns around.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;

public class ParallaxAnimator implements Runnable {

    public final DownloadMultiResourcesActivity activity;
    public float intensity;
    public boolean increasing;

    public ParallaxAnimator(DownloadMultiResourcesActivity activity) {
        this.activity = activity;
        // Starts at the lower bound and rising, so the first run moves to 1.005 without triggering
        // the lower-bound turn.
        intensity = 1.0F;
        increasing = true;
    }

    @Override
    public void run() {
        if (activity.ivDownloadImage == null) {
            return;
        }
        // Swings the parallax intensity back and forth between 1.0 and 1.2
        if (increasing) {
            intensity += 0.005F;
        } else {
            intensity -= 0.005F;
        }
        activity.ivDownloadImage.setParallaxIntensity(intensity);
        // Above 1.2 the direction flips and the next item is shown; at 0.005 per step this takes
        // about 40 steps, roughly four seconds at 100 ms each.
        if (intensity > 1.2F) {
            DownloadMultiResourcesActivity.incrementCurrentIndex(activity);
            increasing = false;
            DownloadMultiResourcesActivity.showNextPlayer(activity);
        }
        // At or below 1.0 it flips upward and also advances to the next item, so both ends of the
        // swing change the item.
        if (Float.compare(intensity, 1.0F) <= 0) {
            DownloadMultiResourcesActivity.incrementCurrentIndex(activity);
            increasing = true;
            DownloadMultiResourcesActivity.showNextPlayer(activity);
        }
        // Re-posts the activity's playNextTask after 100 ms, which keeps the loop running until
        // the image view is null.
        activity.mHandler.postDelayed(activity.playNextTask, 100);
    }
}
