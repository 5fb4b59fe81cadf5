/*
 * Answer review contract that extends ErrorView. It renders the review, shows or hides it, shows
 * an empty state, and enables controls based on data.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;
import java.util.Map;

public interface AnswerReviewView extends ErrorView {
    /**
     * Takes the fragment list, separate positions for word, cxPosition and grammar, a dictionary
     * id, and answers keyed by string.
     */
    void showAnswerReview(List<BaseCourseFragment> courseFragmentList, int wordPosition, int cxPosition, int grammarPosition, int dictionaryId, Map<String, DeterMineToReviewAnswer> answers);

    void showAnswerEmpty();

    void hideAnswerReview();

    void setAnswerEnabled(boolean hasData);
}
