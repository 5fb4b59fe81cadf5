/*
 * Callback for a gold update. On success, it stores the server's gold total in the current
 * student's profile and clears the pending increment. On failure, it writes the owner's
 * goldIncrement onto the profile given at construction, saves it and reports the error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;

public class GoldUpdateCallback extends StringCallback {
    public final CoursePresenter10 owner;
    public final UserProfile userInfo;

    public GoldUpdateCallback(CoursePresenter10 owner, UserProfile userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    public void failure(RetrofitError error) {
        if (userInfo != null) {
            userInfo.setGold_increment(owner.goldIncrement);
            StudentInfoHelper.saveStudent(userInfo);
        }
        owner.view.onNetworkError(error);

    }

    @Override
    public void success(final String json) {

        String gold = BaseJson.getString(json, "gold");
        if (StringUtils.isNotEmpty(gold)) {
            // The profile is fetched again here rather than taken from the field, which this local
            // shadows. An empty or absent gold value saves nothing.
            UserProfile userInfo = StudentInfoHelper.getCurrentStudent();
            if (userInfo != null) {
                userInfo.setGold(PriceFormatter.parseNumber(gold));
                userInfo.setGold_increment(0L);
                StudentInfoHelper.saveStudent(userInfo);
            }
        }

    }
}
