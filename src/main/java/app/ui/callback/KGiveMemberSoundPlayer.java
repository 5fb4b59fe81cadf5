/*
 * Animator listener for the member-gift animation. At start it makes the rlGroup container
 * visible. At the end it picks a sound clip by the activity's privilegeType and posts it through
 * StaticResources.postSelectionEvent. KGiveMemberFinishListener hides the same container when its
 * animation ends.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

import app.util.StaticResources;

public class KGiveMemberSoundPlayer extends AnimatorListenerAdapter {
    public final KGiveMemberActivity activity;

    public KGiveMemberSoundPlayer(KGiveMemberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        //播放音频
        String gp = activity.privilegeType;
        // Each known type maps to one mp3 name; for example, M_TYPE_VIDEO maps to
        // k_privilege_video.mp3. Matching is exact and case-sensitive, and an unmatched type plays
        // nothing.
        switch (gp) {
            case "M_TYPE_READ":
                StaticResources.postSelectionEvent("k_privilege_read.mp3");
                break;
            case "M_TYPE_SOUND":
                StaticResources.postSelectionEvent("k_privilege_sound.mp3");
                break;
            case "M_TYPE_DIALOG":
                StaticResources.postSelectionEvent("k_privilege_dialogs.mp3");
                break;
            case "m_type_pulbic_class":
                StaticResources.postSelectionEvent("k_privilege_public_class.mp3");
                break;
            case "M_TYPE_VIDEO":
                StaticResources.postSelectionEvent("k_privilege_video.mp3");
                break;
            case "M_independent_choice_course":
                StaticResources.postSelectionEvent("k_audio_independent_choice_course.mp3");
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The container is shown before the base start callback runs, so it is visible as the
        // animation begins.
        activity.rlGroup.setVisibility(View.VISIBLE);
        super.onAnimationStart(animation);
    }
}
