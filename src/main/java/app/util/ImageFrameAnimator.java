/*
 * Loops an ImageView through a sequence of drawable resources on a Handler. The first constructor
 * uses a per-frame delay array and chains FrameAdvanceRunnable ticks through postFrame. The other
 * two use one fixed duration, optionally a different one for the last frame, and chain
 * ImageRotateTask ticks through scheduleFrame. Each constructor shows frame 0 at once and posts
 * frame 1, and the static accessors let the tick runnables read state and post the next step. stop
 * clears every pending post on this animator's handler.
 */
package app.util;

import android.os.Handler;
import android.widget.ImageView;

public class ImageFrameAnimator {
    public ImageView imageView;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the animator.
     */
    public Handler handler = new Handler();
    public int[] frames;
    public int[] frameDelays;
    public int frameDuration;
    public Runnable pendingTick;
    public int lastIndex;
    /**
     * Zero or less means the last frame waits frameDuration like the others.
     */
    public long lastFrameDelay = 0;

    public ImageFrameAnimator(ImageView imageView, int[] frames, int[] frameDelays) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDelays = frameDelays;
        this.lastIndex = this.frames.length - 1;

        this.imageView.setImageResource(this.frames[0]);
        postFrame(1);
    }

    public ImageFrameAnimator(ImageView imageView, int[] frames, int frameDuration) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDuration = frameDuration;
        this.lastIndex = this.frames.length - 1;

        this.imageView.setImageResource(this.frames[0]);
        scheduleFrame(1);
    }

    public ImageFrameAnimator(ImageView imageView, int[] array, int frameDuration, long lastFrameDelay) {
        this.imageView = imageView;
        this.frames = array;
        this.frameDuration = frameDuration;
        this.lastIndex = this.frames.length - 1;
        this.lastFrameDelay = lastFrameDelay;

        this.imageView.setImageResource(this.frames[0]);
        scheduleFrame(1);

    }

    private void postFrame(int index) {
        pendingTick = new FrameAdvanceRunnable(this, index);
        // Each frame waits its own entry in frameDelays, so that array is indexed in step with
        // frames.
        handler.postDelayed(pendingTick, frameDelays[index]);
    }

    private void scheduleFrame(int index) {
        long duration = frameDuration;
        if (index == lastIndex && lastFrameDelay > 0)
            duration = lastFrameDelay;
        handler.postDelayed(new ImageRotateTask(this, index), duration);
    }



    public void stop() {
        // Passing null removes every pending runnable on this handler, ending either chain of
        // ticks.
        handler.removeCallbacksAndMessages(null);
    }

    public static int[] getFrames(ImageFrameAnimator owner) {
        return owner.frames;
    }

    public static ImageView getImageView(ImageFrameAnimator owner) {
        return owner.imageView;
    }

    public static int getLastIndex(ImageFrameAnimator owner) {
        return owner.lastIndex;
    }

    public static void scheduleFrameOf(ImageFrameAnimator owner, int index) {
        owner.scheduleFrame(index);
    }

    public static void postFrameOf(ImageFrameAnimator owner, int index) {
        owner.postFrame(index);
    }
}
