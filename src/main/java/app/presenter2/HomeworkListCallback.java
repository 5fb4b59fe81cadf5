/*
 * Parses the homework list reply for OwnerGroupPresenter and shows the days with the page count,
 * or a parse-error tip when status is not SUCCESS or the day list is empty. All view access goes
 * through OwnerGroupPresenter.viewOf, and the loading dialog is hidden on every path, success or
 * failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import app.util.EventTracker;

import java.util.List;

public class HomeworkListCallback extends StringCallback {
    public final OwnerGroupPresenter presenter;

    public HomeworkListCallback(OwnerGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        if (StringUtils.equals(BaseJson.getString(s, "status"), "SUCCESS")) {
            int totalPage = BaseJson.getInt(s, "totalPages");
            // The day array is read as a raw List, with its element type taken from
            // TeacherRecommendTypeToken.
            List homeworks = (List) GsonU.getListByKey(s, "day", new TeacherRecommendTypeToken(this).getType());
            if (ListU.isEmpty(homeworks)) {
                EventTracker.reportDebug("新接口获取作业 获取成功没有数据");
                // A successful reply with no days is treated as an error and shown as a tip, not
                // as an empty page.
                OwnerGroupPresenter.viewOf(presenter).onTip(OwnerGroupPresenter.localizedString(presenter, R.string.parse_json_error));
            } else {
                OwnerGroupPresenter.viewOf(presenter).showRecommendDays(homeworks, totalPage);
            }
        } else {
            EventTracker.reportDebug("新接口获取作业 获取成功的状态错误");
            OwnerGroupPresenter.viewOf(presenter).onTip(OwnerGroupPresenter.localizedText(presenter, R.string.parse_json_error));
        }
        // Runs after either branch, so the dialog closes whether or not data was shown.
        OwnerGroupPresenter.viewOf(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        OwnerGroupPresenter.viewOf(presenter).onNetworkError(retrofitError);
        OwnerGroupPresenter.viewOf(presenter).hideLoadingDialog();
    }
}
