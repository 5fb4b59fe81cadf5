/*
 * Runnable that sets the animator's image view to frame number index. It then passes the next
 * index to ImageFrameAnimator.scheduleFrameOf, wrapping to 0 after the last index, so the frames
 * loop.
 */
package app.util;

public class ImageRotateTask implements Runnable {
    public final ImageFrameAnimator socket;
    public final int index;

    public ImageRotateTask(ImageFrameAnimator socket, int index) {
        this.socket = socket;
        this.index = index;
    }

    @Override
    public void run() {
        ImageFrameAnimator.getImageView(socket).setImageResource(ImageFrameAnimator.getFrames(socket)[index]);
        if (index == ImageFrameAnimator.getLastIndex(socket)) {
            ImageFrameAnimator.scheduleFrameOf(socket, 0);
        } else {
            ImageFrameAnimator.scheduleFrameOf(socket, index + 1);
        }
    }

}
