/*
 * Extends SpeechListener, adding callbacks for a learn video bean and a question answer.
 */
package app.ui.contract;

import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.QuestionAnswer;

public interface LearnVideoView extends SpeechListener {
    public void showLearnVideo(LearnVideoBean learnVideoBean );

    public void showQuestionAnswer(QuestionAnswer questionAnswer);

}
