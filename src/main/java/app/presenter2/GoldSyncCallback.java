/*
 * Handles the reply of syncing a student's gold. On failure the unsent increment is stored on the
 * given profile and saved locally. On success the server's gold value replaces the current
 * student's local gold, and the pending increment is reset to zero.
 */
package app.presenter2;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

/**
 * 同步金币的回调：失败时保存未同步的增量，成功时更新本地金币。
 */

public class GoldSyncCallback extends StringCallback {
    public final KindergartenResultPresenter host;
    public final UserProfile student;
    public final long increment;


    public GoldSyncCallback(KindergartenResultPresenter host, UserProfile student, long increment) {
        this.host = host;
        this.student = student;
        this.increment = increment;
    }

    @Override
    public void failure(RetrofitError error) {
        // A null student skips the save, but the network error is still reported.
        if (student != null) {
            student.setGold_increment(increment);
            StudentInfoHelper.saveStudent(student);
        }
        KindergartenResultPresenter.getView(host).onNetworkError(error);
    }

    @Override
    public void success(String json) {
        String gold = BaseJson.getString(json,"gold");
        // An empty or missing "gold" leaves the stored profile untouched.
        if (StringUtils.isNotEmpty(gold)) {
            // The current student is loaded again here instead of using the field, so the update
            // goes to whichever profile is current when the reply arrives.
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student != null) {
                student.setGold(PriceFormatter.parseNumber(gold));
                // Zero marks that no unsynced increment is pending.
                student.setGold_increment(0L);
                StudentInfoHelper.saveStudent(student);
            }
        }
    }
}
