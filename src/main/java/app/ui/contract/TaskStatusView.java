/*
 * ErrorView callbacks that show a question list or a single question, and update a status by an
 * int and a flag.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import app.content.model.Question;

import java.util.List;

public interface TaskStatusView extends ErrorView {
    void showQuestions(List<Question> list);

    void showQuestion(Question question);

    void updateStatus(int i, boolean flag);
}
