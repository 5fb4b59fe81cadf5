/*
 * Shows one frame of an ImageFrameAnimator as the view's background, then has the animator post
 * the next index. After the last frame it wraps to 0, so the sequence loops until stop is called.
 */
package app.util;

public class FrameAdvanceRunnable implements Runnable {
    public final ImageFrameAnimator animator;
    public final int index;

    public FrameAdvanceRunnable(ImageFrameAnimator animator, int index) {
        this.animator = animator;
        this.index = index;
    }

    @Override
    public void run() {
        ImageFrameAnimator.getImageView(animator).setBackgroundResource(ImageFrameAnimator.getFrames(animator)[index]);

        if (index == ImageFrameAnimator.getLastIndex(animator)) {
            ImageFrameAnimator.postFrameOf(animator, 0);
        } else {
            ImageFrameAnimator.postFrameOf(animator, index + 1);
        }
    }
}
