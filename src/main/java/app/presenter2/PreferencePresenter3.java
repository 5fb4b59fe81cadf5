/*
 * Sends the chosen level through PreferenceApi.getExamLevel2 when showNotice is called. A
 * set_preference loading dialog stays up until SetPreferenceCallback hides it and updates the
 * reminder.
 */
package app.presenter2;

import com.alvodex.stu.R;

import app.api.PreferenceApi;
import app.core.speech.BasePresenter;
import app.presenter.NoticeCallback;
import app.ui.contract.ReminderView;

public class PreferencePresenter3 extends BasePresenter implements NoticeCallback{
    public ReminderView view;
    public PreferenceApi model;

    public PreferencePresenter3(ReminderView view) {
        this.view = view;
        model = new PreferenceApi();
    }

    @Override
    public void showNotice(String level) {
        view.showLoadingDialog(getString2(R.string.set_preference));
        model.getExamLevel2(level, new SetPreferenceCallback(this));
    }

}
