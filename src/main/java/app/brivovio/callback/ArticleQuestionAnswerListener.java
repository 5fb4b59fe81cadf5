/*
 * Handles the answer chosen for one question in the article quiz by reading and changing the
 * owning fragment's state through its static accessors. A position outside the question list only
 * posts a FlagEvent. A valid position advances the fragment's answered index. A correct answer is
 * also rewarded and recorded, and either way the fragment's listener is told. When the index
 * reaches the question count, the collected correct IDs and the total go onto the count bean, and
 * then the list is refreshed and scrolled past the answered item.
 */
package app.brivovio.callback;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.adapter.LearnQuestionAdapter;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleQuestionFragment;

import app.event.FlagEvent;
import app.event.RewardEvent;

import java.util.List;

public class ArticleQuestionAnswerListener implements LearnQuestionAdapter.QuestionListener {
    private final ArticleQuestionFragment fragment;

    public ArticleQuestionAnswerListener(ArticleQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerChosen(int position, boolean correct, String chosen) {
        // A position outside the list cannot be looked up, so the fragment only gets a FlagEvent
        // and no index, list or view changes.
        if (position < 0 || position >= ArticleQuestionFragment.getQuestionList(fragment).size()) {
            OttoManager.getInstance().post(new FlagEvent(true, true));
            return;
        }

        QuestionBean question = (QuestionBean) ArticleQuestionFragment.getQuestionList(fragment).get(position);
        // The increment must come before the completion check below, which reads the index through
        // getCurrentIndex. With 3 questions, answering the third moves it from 2 to 3, which
        // equals the size and triggers the summary.
        fragment.currentIndex++;

        SubmitTestDataBean data = new SubmitTestDataBean();
        data.setOptions(new String[]{chosen});
        data.setQuestion(question.getId());

        // Only a correct answer posts the reward, adds the question ID to the answer list and
        // sends the first right-answer word when that list is non-empty.
        if (correct) {
            OttoManager.getInstance().post(new RewardEvent(30, 9));
            ArticleQuestionFragment.getAnswerTexts(fragment).add(question.getId());
            List<String> rights = question.getRight();
            if (ListU.notEmpty(rights)) {
                fragment.postWord(rights.get(0), fragment.type);
            }
            fragment.postQuestionAnswers(position);
            data.setScore(3);
        } else {
            data.setScore(-3);
        }

        // The listener is optional, so a null one is skipped.
        if (ArticleQuestionFragment.getListener(fragment) != null) {
            ArticleQuestionFragment.getListener(fragment).onToggle(correct);
        }

        if (ArticleQuestionFragment.getCurrentIndex(fragment) == ArticleQuestionFragment.getQuestionList(fragment).size()) {
            fragment.postWord(question.getQuestion(), fragment.type);

            // Sizing the array to the list lets toArray fill it in place rather than allocating
            // another.
            String[] answerArray = new String[ArticleQuestionFragment.getAnswerTexts(fragment).size()];
            ArticleQuestionFragment.getAnswerTexts(fragment).toArray(answerArray);

            ArticleQuestionFragment.getCountBean(fragment).setRight(answerArray);
            ArticleQuestionFragment.getCountBean(fragment).setTotal(ArticleQuestionFragment.getQuestionList(fragment).size());
        }

        ArticleQuestionFragment.getAdapter(fragment).notifyDataSetChanged();

        // Scrolling is skipped for a single item. Otherwise the item after the answered one is
        // brought into view with the list stacked from the end.
        if (ArticleQuestionFragment.getAdapter(fragment).getItemCount() > 1
            && position < ArticleQuestionFragment.getAdapter(fragment).getItemCount()) {
            ArticleQuestionFragment.getLayoutManager(fragment).setStackFromEnd(true);
            ArticleQuestionFragment.getLayoutManager(fragment).scrollToPositionWithOffset(position + 1, 0);
        }
    }

    @Override
    public void onWordClicked(String word) {
        if (!ArticleQuestionFragment.isAttached(fragment)) return;
    }
}
