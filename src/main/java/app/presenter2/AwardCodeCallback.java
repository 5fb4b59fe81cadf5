/*
 * Handles the reply of an award code request and passes the result to the view held by a
 * ResultPresenter. On success, a non-empty body has its awardCode JSON field read and passed to
 * setPendingUrl. On failure, the error code decides whether to store a per-student flag, stay
 * silent, or report a network error.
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

public class AwardCodeCallback extends StringCallback {
    public final ResultPresenter presenter;

    public AwardCodeCallback(ResultPresenter presenterImpl) {
        presenter = presenterImpl;
    }


    @Override
    public void success(String response) {
        Logger.logInfo("  response " + response);
        // An empty or null body leaves the view untouched.
        if (StringUtils.isNotEmpty(response)) {
            String awardCode = BaseJson.getString(response, "awardCode");
            ResultPresenter.getView(presenter).setPendingUrl(awardCode);
        }
    }

    @Override
    public void failure(RetrofitError e) {
        // 204 时记下已使用的标记，404 和 403 不提示
        if (e != null) {
            if (e.getCode() == 204){
                // The preference key joins a fixed prefix with the current student id, so the flag
                // is kept separately for each student.
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("HAVE_USED_SCHORASHIP" + StudentApplication.getStudentId(),true);
            }else if (e.getCode() != 404 && e.getCode() != 403) {
                ResultPresenter.getView(presenter).onNetworkError(e);
            }
        }else {
            // A null error still reaches onNetworkError, which receives null.
            ResultPresenter.getView(presenter).onNetworkError(e);
        }

    }
}
