/*
 * Finishes the slide started by ResultAchievementAnimator, reaching the fragment only through that
 * owner. If the fragment is still loaded, it hides the moving image and shows the static one. It
 * then asks the host activity to reset its orientation when the host is LearnResultActivity or
 * LearnResultMircoOnlineActivity.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;

public class ResultAchievementEndListener extends AnimatorListenerAdapter {

    public final ResultAchievementAnimator owner;

    public ResultAchievementEndListener(ResultAchievementAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // This guard uses isFragmentLoaded, not the isActivityAlive check the owner uses.
        if (!LearnResultAchievementFragment.isFragmentLoaded(owner.fragment)) return;
        if (owner.fragment.ivResultAn != null && owner.fragment.ivResult != null) {
            owner.fragment.ivResultAn.setVisibility(View.GONE);
            owner.fragment.ivResult.setVisibility(View.VISIBLE);
        }
        // Hosts of any other type get no orientation reset.
        if (owner.fragment.getActivity() != null) {
            if (owner.fragment.getActivity() instanceof LearnResultActivity) {
                ((LearnResultActivity) owner.fragment.getActivity()).resetActivityOrientation();
            } else if (owner.fragment.getActivity() instanceof LearnResultMircoOnlineActivity) {
                ((LearnResultMircoOnlineActivity) owner.fragment.getActivity()).resetActivityOrientation();
            }
        }
    }
}
