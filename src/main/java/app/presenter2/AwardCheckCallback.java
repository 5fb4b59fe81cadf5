/*
 * Handles the award code lookup for KindergartenResultPresenter and turns each outcome into a view
 * call. Every failure ends by asking the view for the web page, after it either records a flag or
 * reports the error. A non-empty reply yields the awardCode field; an empty reply falls back to
 * the web page.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import app.util.Logger;

/**
 * 查询奖励码的回调
 */

public class AwardCheckCallback extends StringCallback {
    public final KindergartenResultPresenter presenter;

    public AwardCheckCallback(KindergartenResultPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError err) {
        if (err != null) {
            // Code 204 stores true under a per-student key, the constant prefix plus the student
            // id, and reports no error. Codes 403 and 404 are not reported at all.
            if (err.getCode() == 204) {
                PreferenceU preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
                preferenceU.saveBoolean("HAVE_USED_SCHORASHIP" + StudentApplication.getStudentId(), true);
            } else if (err.getCode() != 404 && err.getCode() != 403) {
                KindergartenResultPresenter.getView(presenter).onNetworkError(err);
            }
        } else {
            KindergartenResultPresenter.getView(presenter).onNetworkError(err);
        }
        // Runs for every failure, null included, so the web page is requested whichever branch ran
        // above.
        KindergartenResultPresenter.getView(presenter).onWebPageRequested();
    }

    @Override
    public void success(String response) {
        Logger.logInfo("  response " + response);
        if (StringUtils.isNotEmpty(response)) {
            final String code = BaseJson.getString(response, "awardCode");
            KindergartenResultPresenter.getView(presenter).onCodeReceived(code);
        } else {
            KindergartenResultPresenter.getView(presenter).onWebPageRequested();
        }
    }
}
