/*
 * Steps the download image's parallax intensity between 1.0 and 1.2 by 0.005 per tick and moves to
 * the next player at each bound. It then schedules activity.updateRunnable again 100 ms later.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadActivity;

public class DownloadImageParallaxRunnable implements Runnable {

    public final DownloadActivity activity;
    /**
     * True while intensity is climbing toward 1.2.
     */
    public boolean scalingUp;
    public float parallaxIntensity;

    public DownloadImageParallaxRunnable(DownloadActivity activity) {
        this.activity = activity;
        // 初始图片比例
        parallaxIntensity = 1.0f;
        scalingUp = true;
    }

    @Override
    public void run() {
        if (activity.ivDownloadImage != null) {
            if (scalingUp) {
                parallaxIntensity += 0.005f;
            } else {
                parallaxIntensity -= 0.005f;
            }

            activity.ivDownloadImage.setParallaxIntensity(parallaxIntensity);

            if (parallaxIntensity > 1.2f) {
                DownloadActivity.nextIndex(activity);
                scalingUp = false;
                DownloadActivity.showNextPlayer(activity, true);
            }

            // On the way up from 1.0, the first tick gives 1.005, so this check cannot fire at
            // once; the way down ends near 1.0 after about 40 ticks, roughly four seconds.
            if (parallaxIntensity <= 1.0f) {
                DownloadActivity.nextIndex(activity);
                scalingUp = true;
                DownloadActivity.showNextPlayer(activity, true);
            }

            DownloadActivity.resetActivityOrientation().postDelayed(activity.updateRunnable, 100);
        }
    }
}
