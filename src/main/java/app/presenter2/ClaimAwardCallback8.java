/*
 * Handles the reply to an award claim request made for the courseType given at construction. Both
 * outcomes are recorded as EventTracker debug events. The returnCode chooses what the view is
 * told.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class ClaimAwardCallback8 extends JsonCallback {
    public final OrderPresenter2 presenter;
    public final String courseType;

    public ClaimAwardCallback8(OrderPresenter2 presenter, String type) {
        this.presenter = presenter;
        this.courseType = type;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        // The error body is appended only when non-empty, so an absent body adds "" to the debug
        // text instead of the word "null".
        EventTracker.reportDebug("自主学习：课程类型介绍分享调取宝箱接口失败" + (StringUtils.isEmpty(retrofitError.getBody())? "":retrofitError.getBody()));
    }

    @Override
    public void success(JsonObject jsonObject) {
        EventTracker.reportDebug("自主学习：课程类型介绍分享调取宝箱接口成功");
        String data = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        if (returnCode == 403) {
            // A blank returnMsg falls back to the share_limit string resource, read through
            // OrderPresenter2.getResourceString.
            presenter.view.showError(StringUtils.isEmpty(returnMsg)?OrderPresenter2.getResourceString(presenter, R.string.share_limit):returnMsg);
            return;
        }else if (returnCode == 404) {
            // Code 404 passes a null result together with courseType, so showAwardResult must
            // accept null.
            presenter.view.showAwardResult(null, courseType);
            return;
        }
        // A 200 reply with empty data is dropped silently, as is any code other than 200, 403 and
        // 404.
        if (returnCode == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult result = GsonU.convert(data,ClaimAwardResult.class);
            presenter.view.showAwardResult(result, courseType);
        }
    }
}
