/*
 * Click handler for answer option A of a remote multiple-choice test. It strips the option's
 * leading letter label to get the answer text, passes that to the fragment's answer handling, and
 * then reports progress with the view id and the view's tag.
 */
package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

public class MultipleChoiceAnswerAClickListener implements View.OnClickListener {

    public final RemoteTestMultipleChoiceCourseFragment fragment;

    public MultipleChoiceAnswerAClickListener(final RemoteTestMultipleChoiceCourseFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(final View view) {
        // removeStart drops KeyMaps.LETTER[0] only when the text starts with it; otherwise the
        // text is returned whole.
        String userAnswer = StringUtils.removeStart(
                fragment.tvMultipleChoiceAnswerA.getText().toString(),
                KeyMaps.LETTER[0]);
        RemoteTestMultipleChoiceCourseFragment.onAnswerClick(
                fragment,
                userAnswer
        );
        // Requires a tag to have been set on the answer view, since toString is called on it.
        // Progress is reported after the answer is handled.
        fragment.presenter.onProgressUpdate(R.id.tv_mulitple_choice_answer_a,
                fragment.tvMultipleChoiceAnswerA.getTag().toString());
    }
}
