/*
 * Extends ErrorView with callbacks that show a SchoolMentor or separate phone, email and label
 * text, plus empty, loading and error states.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.SchoolMentor;

public interface MentorView extends ErrorView {
    void showPhone(String phone);

    void showEmail(String email);

    void showLabel(String mentorText);

    void showMentor(SchoolMentor mentor);

    void showMentorEmpty();

    void showMentorLoading();

    void showMentorError();
}
