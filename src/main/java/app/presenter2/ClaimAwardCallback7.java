/*
 * Handles the box-claim reply for one box code and routes the server's returnCode to the view of
 * the LimitClaimPresenter2. A 403 shows an error. A 404 shows an empty award. A 200 with data
 * shows the parsed ClaimAwardResult. Network failures go to the view's network error handler and
 * to the debug report.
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

/**
 * 领取宝箱接口
 */
public class ClaimAwardCallback7 extends JsonCallback {
    public final LimitClaimPresenter2 presenter;
    public final String boxCode;

    public ClaimAwardCallback7(LimitClaimPresenter2 limitClaimPresenter, String code) {
        presenter = limitClaimPresenter;
        boxCode = code;
    }

    @Override
    public void success(JsonObject object) {
        // This is logged for every server reply before returnCode is checked, so a 403 or 404 is
        // also reported here as a success.
        EventTracker.reportDebug("自主学习：AlvoDexActivity分享调取宝箱接口成功");
        String returnData = object.getString("data");
        int returnCode = object.getInt("returnCode");
        String returnMsg = object.getString("returnMsg");
        // For 403, an empty returnMsg is replaced by the share_limit string, resolved through
        // LimitClaimPresenter2.textOf.
        if (returnCode == 403) {
            if (StringUtils.isEmpty(returnMsg)) {
                returnMsg = LimitClaimPresenter2.textOf(presenter, R.string.share_limit);
            }
            presenter.view.showClaimError(returnMsg);
        } else if (returnCode == 404) {
            // A 404 passes a null result with the box code, which leaves the no-award case to the
            // view.
            presenter.view.showClaimAward(null, boxCode);
        } else {
            // Any code other than 200, 403 or 404 is dropped without touching the view, and a 200
            // with empty data also shows nothing.
            if (returnCode != 200) {
                return;
            }
            if (StringUtils.isNotEmpty(returnData)) {
                ClaimAwardResult result = GsonU.convert(returnData, ClaimAwardResult.class);
                presenter.view.showClaimAward(result, boxCode);
            }
        }
    }

    @Override
    public void failure(RetrofitError failure) {
        presenter.view.onNetworkError(failure);
        // The error body is added to the debug report only when it is non-empty.
        String error = failure.getBody();
        EventTracker.reportDebug("自主学习：AlvoDexActivity分享调取宝箱接口失败" + (StringUtils.isEmpty(error) ? "" : error));
    }
}
