/*
 * Puts back the drawable stored in the tag of the fragment's playingImageView, then clears that
 * field, so a second run does nothing.
 */
package app.brivovio.callback;

import android.graphics.drawable.Drawable;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

/**
 * Task for restoring the drawable kept in the image view's tag.
 */
public class OpenQuestionImageRestoreTask implements Runnable {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public OpenQuestionImageRestoreTask(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.playingImageView != null) {
            // The tag is cast to Drawable. A null tag leaves the view showing no image.
            fragment.playingImageView
                    .setImageDrawable((Drawable) fragment.playingImageView.getTag());
            // Clearing the field marks that no image is in its playing state any more.
            fragment.playingImageView = null;
        }
    }
}
