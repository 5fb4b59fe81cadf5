/*
 * Handles a tap on option C of a RemoteTestMultipleChoiceCourseFragment: it sends that option's
 * text as the answer, then reports progress to the fragment's presenter.
 */
package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;
import com.alvodex.stu.utils.config.KeyMaps;

public class AnswerCClickListener implements View.OnClickListener {
    public final RemoteTestMultipleChoiceCourseFragment fragment;

    public AnswerCClickListener(RemoteTestMultipleChoiceCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Strips the prefix held in KeyMaps.LETTER[2]; removeStart returns the text unchanged when
        // it does not start with that prefix.
        String tag = StringUtils.removeStart(fragment.tvMultipleChoiceAnswerC.getText().toString(), KeyMaps.LETTER[2]);
        fragment.sendTextAnswer(tag);
        // The option view must carry a non-null tag, since toString is called on it.
        fragment.presenter.onProgressUpdate(R.id.tv_mulitple_choice_answer_c, fragment.tvMultipleChoiceAnswerC.getTag().toString());
    }
}
