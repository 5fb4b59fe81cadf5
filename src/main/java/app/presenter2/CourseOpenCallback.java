/*
 * Handles the reply to a course-claim request for QuestionSharePresenter's view. The loading
 * dialog closes on every outcome. On success it logs a button-click event, refreshes the share
 * view and clears the fragment's memberCanTry flag. A network error also reports the error and
 * shows the same retry tip as a rejected reply.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

import app.util.EventTracker;

public class CourseOpenCallback extends StringCallback {
    public final QuestionSharePresenter presenter;

    public CourseOpenCallback(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view24.hideLoadingDialog();
        presenter.view24.onNetworkError(error);
        presenter.view24.onTip("领取微课失败，请重试。");
    }

    @Override
    public void success(String data) {
        presenter.view24.hideLoadingDialog();
        int code = BaseJson.getInt(data, "returnCode");
        boolean openClass = BaseJson.getBoolean(data, "data");
        // Both checks must pass: a returnCode of 200 with "data" false still shows the retry tip.
        if (code == 200 && openClass) {
            EventTracker.reportButtonClick("get_5mcourse", "course");
            presenter.view24.refreshShare();
            ((LearnOpenQuestionFragment) presenter.view24).memberCanTry = false;
        } else {
            presenter.view24.onTip("领取微课失败，请重试。");
        }
    }
}
