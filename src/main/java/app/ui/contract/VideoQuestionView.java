/*
 * Extends SpeechListener with a learn video dialog and a question answer, the second shared in
 * shape with LearnVideoView.
 */
package app.ui.contract;

import com.alvodex.stu.model.LearnVideoDialog;
import com.alvodex.stu.model.QuestionAnswer;

public interface VideoQuestionView extends SpeechListener {
    public void showVideoDialog(LearnVideoDialog learnVideoDialog);

    public void showQuestionAnswer(QuestionAnswer questionAnswer);
}
