/*
 * Receives the student-identity config as raw JSON for ShareRewardPresenter2. It caches the text
 * in preferences under the student id followed by "student_identity_config", then shows the parsed
 * StudentIdentityInfo through the presenter's view. Failures go to the view's network-error
 * handler.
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

public class StudentIdentityCallback2 extends StringCallback {
    public final ShareRewardPresenter2 presenter;

    public StudentIdentityCallback2(ShareRewardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String t) {
        // An empty or null body does nothing, so the cached value and the view stay as they were.
        if (StringUtils.isNotEmpty(t)) {
            PreferenceU.getInstance(ShareRewardPresenter2.getBaseContext(presenter)).saveString(StudentApplication.getStudentId() + "student_identity_config", t);
            StudentIdentityInfo info = null;
            try {
                info = GsonU.convert(t, StudentIdentityInfo.class);
            } catch (JsonSyntaxException e) {
                // On a JSON syntax error showScanIdentity still runs, with null, even though the
                // raw text was already cached.
                e.printStackTrace();
            }
            this.presenter.view.showScanIdentity(info);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }
}
