/*
 * Syncs gold with the server using the presenter's goldIncrement. A reply with a non-empty gold
 * value replaces the local total, while a failure keeps the increment on the profile for a later
 * sync.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;

public class GoldSyncCallback extends StringCallback {
    public final LearnPresenter presenter;
    /**
     * Profile captured at construction; failure saves the increment onto this object rather than
     * rereading the current student.
     */
    public final UserProfile account;

    public GoldSyncCallback(LearnPresenter presenter, UserProfile account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void success(String data) {
        String gold = BaseJson.getString(data, "gold");
        if (StringUtils.isNotEmpty(gold)) {
            LearnPresenter.setAcquiredGold(presenter, presenter.goldIncrement);
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student != null) {
                student.setGold(PriceFormatter.parseNumber(gold));
                // The pending increment is cleared once the server total is stored; a missing or
                // empty gold value skips this whole branch and changes nothing.
                student.setGold_increment(0L);
                StudentInfoHelper.saveStudent(student);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // 上报失败时保存未同步的金币增量
        if (account != null) {
            account.setGold_increment(presenter.goldIncrement);
            StudentInfoHelper.saveStudent(account);
        }
        LearnPresenter.getView(presenter).onNetworkError(error);
    }
}
