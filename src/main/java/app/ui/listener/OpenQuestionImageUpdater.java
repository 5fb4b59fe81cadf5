/*
 * Runnable that restores the image of the view currently marked as playing to the drawable kept in
 * its tag, then clears the marker.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

public class OpenQuestionImageUpdater implements Runnable {

    public final LearnOpenQuestionFragment fragment;

    public OpenQuestionImageUpdater(final LearnOpenQuestionFragment ownerFragment) {
        fragment = ownerFragment;
    }

    @Override
    public void run() {
        // The null check plus the reset to null make a second run a no-op until another view is
        // marked as playing.
        if (fragment.playingImageView != null) {
            // Relies on the view's tag holding a Drawable (or null); any other tag type fails the
            // cast.
            fragment.playingImageView.setImageDrawable(
                    (Drawable) fragment.playingImageView.getTag());
            fragment.playingImageView = null;
        }
    }
}
