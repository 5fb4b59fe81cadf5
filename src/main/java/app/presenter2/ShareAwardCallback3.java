/*
 * Claims an award box after a share for KindergartenResultPresenter and passes the result, with
 * the type given at construction, to onAwardClaimed. Network failures go to the view and to a
 * debug report that appends the error body when it is not empty.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class ShareAwardCallback3 extends cn.selvonia.commons.converter.JsonCallback {
    public final KindergartenResultPresenter presenter;
    public final String type;

    public ShareAwardCallback3(KindergartenResultPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void failure(RetrofitError error) {
        KindergartenResultPresenter.getView(presenter).onNetworkError(error);
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口失败" + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }

    @Override
    public void success(JsonObject data) {
        String map = data.getString("data");
        int returnCode = data.getInt("returnCode");

        // A 404 reports onAwardClaimed with null and returns before the success report is sent.
        if (returnCode == 404) {
            KindergartenResultPresenter.getView(presenter).onAwardClaimed(null, type);
            return;
        }
        // Other codes, or a 200 with empty "data", deliver nothing but still send the success
        // report below.
        if (returnCode == 200 && StringUtils.isNotEmpty(map)) {
            ClaimAwardResult awardResult = GsonU.convert(map, ClaimAwardResult.class);
            KindergartenResultPresenter.getView(presenter).onAwardClaimed(awardResult, type);
        }
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口成功");
    }
}
