/*
 * Handles the JSON reply to a treasure box claim for ClaimPresenter. It keeps the award key so the
 * view gets it back with the result. Failures go to the view's network handler and are logged with
 * the error body. On success, the returnCode field selects the view call.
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
 * 调取领取宝箱的接口
 */
public class ClaimAwardCallback6 extends JsonCallback {
    public final String awardKey;
    public final ClaimPresenter presenter;

    public ClaimAwardCallback6(ClaimPresenter presenter, String key) {
        super();
        this.presenter = presenter;
        awardKey = key;
    }

    @Override
    public void failure(RetrofitError err) {
        presenter.view.onNetworkError(err);
        // A null or empty body is logged as an empty string.
        final String detail = StringUtils.isEmpty(err.getBody()) ? "" : err.getBody();
        EventTracker.reportDebug("RankFragment分享调取宝箱接口失败" + detail);
    }

    @Override
    public void success(JsonObject response) {
        EventTracker.reportDebug("RankFragment分享调取宝箱接口成功");
        String jsonData = response.getString("data");
        int returnCode = response.getInt("returnCode");
        String returnMsg = response.getString("returnMsg");
        // 403 shows returnMsg, or the daily share limit text when returnMsg is empty. 404 reports
        // a claim with a null result. 200 with data parses a ClaimAwardResult. Any other code, or
        // 200 with empty data, leaves the view untouched.
        if (returnCode == 403) {//分享次数限制
            String tip = StringUtils.isEmpty(returnMsg) ? ClaimPresenter.getStringById(presenter, R.string.share_limit_one_day) : returnMsg;
            presenter.view.showUserClassError(tip);
        } else if (returnCode == 404) {
            presenter.view.showUserClassClaim(null, awardKey);
        } else if (returnCode == 200 && StringUtils.isNotEmpty(jsonData)) {
            ClaimAwardResult result = GsonU.convert(jsonData, ClaimAwardResult.class);
            presenter.view.showUserClassClaim(result, awardKey);
        }
    }
}
