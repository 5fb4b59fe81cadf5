/*
 * Loads the student's identity info for the oral test screen. It caches the raw reply in
 * preferences under a key made of the student id plus student_identity_config, then shows the
 * parsed result.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;

public class StudentIdentityCallback extends StringCallback {
    public final OralTestPresenter2 presenter;

    public StudentIdentityCallback(OralTestPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String data) {
        StudentIdentityInfo identityInfo = null;
        // An empty reply is neither cached nor parsed, so identityInfo stays null.
        if (StringUtils.isNotEmpty(data)){
            PreferenceU.getInstance(OralTestPresenter2.getContext(presenter)).saveString(StudentApplication.getStudentId() +
                    "student_identity_config", data);
            try {
                identityInfo = GsonU.convert(data, StudentIdentityInfo.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The view is always called, with null when the reply was empty or did not parse.
        presenter.view.showOralIdentity(identityInfo);
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        EventTracker.reportDebug("获取新的微课次数接口失败");
    }
}
