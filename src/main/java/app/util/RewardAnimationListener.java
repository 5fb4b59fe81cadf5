/*
 * Animator listener that drives a two-step reveal in the treasure box dialog. Each time an
 * animation ends, it reads the dialog's click count, binds the matching content to the center
 * card, sets the surplus card icon, plays a sound and bounces both cards, then advances the count.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RewardAnimationListener extends AnimatorListenerAdapter {

    public final TreasureBoxDialog reward;

    public RewardAnimationListener(TreasureBoxDialog reward) {
        this.reward = reward;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Count 0 shows the score as award type 1, and count 1 shows the real award code and
        // source from the result. Any later count binds nothing and only advances the counter.
        switch (TreasureBoxDialog.getClickCountOf(reward)) {
            case 0:
                TreasureBoxDialog.getCenterCard(reward).bindAward(1, null, null, TreasureBoxDialog.getScoreOf(reward) + "");
                if (TreasureBoxDialog.hasDailyTaskOf(reward)) {
                    // Icon index 1 is used when a daily task exists, index 0 otherwise.
                    TreasureBoxDialog.getSurplusImage(reward).setImageResource(TreasureBoxDialog.getSurplusCardIcons(reward)[1]);
                } else {
                    TreasureBoxDialog.getSurplusImage(reward).setImageResource(TreasureBoxDialog.getSurplusCardIcons(reward)[0]);
                }
                TreasureBoxDialog.getActivityOf(reward).playSoundResource(13);
                TreasureBoxDialog.runCenterBounce(reward);
                TreasureBoxDialog.runSurplusBounce(reward);
                break;
            case 1:
                TreasureBoxDialog.getCenterCard(reward).bindAward(TreasureBoxDialog.getAwardTypeOf(reward), TreasureBoxDialog.getAwardResultOf(reward).getAwardCode(), null, (TreasureBoxDialog.getSourceOf(reward)));
                TreasureBoxDialog.getSurplusImage(reward).setImageResource(TreasureBoxDialog.getSurplusCardIcons(reward)[0]);
                TreasureBoxDialog.getActivityOf(reward).playSoundResource(13);
                TreasureBoxDialog.runCenterBounce(reward);
                TreasureBoxDialog.runSurplusBounce(reward);
            default:
                break;
        }
        // Runs on every end, so the next end moves to the next step.
        TreasureBoxDialog.incrementClickCount(reward);
    }
}
