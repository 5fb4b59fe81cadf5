/*
 * Click handler for answer option B of a remote multiple-choice test. It strips the option's
 * letter label using KeyMaps.LETTER[1], hands the rest to onAnswerClick, and then reports progress
 * with the B view id and that view's tag.
 */
package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

public class MultipleChoiceAnswerBClickListener implements View.OnClickListener {

    public final RemoteTestMultipleChoiceCourseFragment fragment;

    public MultipleChoiceAnswerBClickListener(final RemoteTestMultipleChoiceCourseFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(final View view) {
        // Text that does not start with the letter label is passed through unchanged by
        // removeStart.
        final String userAnswer = StringUtils.removeStart(
                fragment.tvMultipleChoiceAnswerB.getText().toString(),
                KeyMaps.LETTER[1]);
        RemoteTestMultipleChoiceCourseFragment.onAnswerClick(
                fragment,
                userAnswer
        );
        // The tag must be set on the B answer view, because toString is called on it, and this
        // call follows the answer handling.
        fragment.presenter.onProgressUpdate(R.id.tv_mulitple_choice_answer_b,
                fragment.tvMultipleChoiceAnswerB.getTag().toString());
    }
}
