package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

import app.audio.IndexedActionCallback;

/**
 * Reacts to the reset of an indexed audio action in the kindergarten word fragment by judging the
 * last recording; index selection is ignored. On the first reset while busy is false, it sets
 * busy. It then either shows the next button, posts an update event and shows the result, or posts
 * a non-standard record event. Later resets, with busy already set, only show the result again.
 * The result view follows the engine type: similarity for iFly, score for any other engine.
 */
public class KindergartenWordSpeechListener implements IndexedActionCallback {

    public final LearnKindergartenWordFragment fragment;

    public KindergartenWordSpeechListener(LearnKindergartenWordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onReset() {
        if (fragment.isActivityAlive()) {
            if (!fragment.busy) {
                fragment.busy = true;
                // Either the score or the similarity reaching 0.3 counts as a pass
                boolean isScore4Pass = fragment.score >= 0.3;
                boolean isSimilarityPass = fragment.similarity != null && fragment.similarity.getEqual() >= 0.3;

                // Example: a score of 0.25 with a similarity equal value of 0.4 passes through the
                // similarity check, while a score of 0.25 with a null similarity fails.
                if (isScore4Pass || isSimilarityPass) {
                    if (fragment.ivNext != null) {
                        fragment.ivNext.setVisibility(View.VISIBLE);
                    }
                    fragment.postUpdateEvent(true, true, true);
                    if (StringUtils.equals(fragment.engineType, "iFly")) {
                        fragment.handleSimilarityResult(fragment.similarity, false, -1);
                    } else {
                        fragment.handleScoreResult(fragment.score, false, -1);
                    }
                } else {
                    fragment.postRecordEvent(false, true, "non_standard");
                }

            } else {
                if (StringUtils.equals(fragment.engineType, "iFly")) {
                    fragment.handleSimilarityResult(fragment.similarity, false, -1);
                } else {
                    fragment.handleScoreResult(fragment.score, false, -1);
                }
            }
            // recordState is reset to 0 on every reset while the activity is alive, whichever
            // branch ran above.
            fragment.recordState = 0;
        }
    }
}
