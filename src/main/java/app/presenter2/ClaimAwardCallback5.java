/*
 * Handles the reply of a claim-award (treasure box) request for LimitClaimPresenter's view, and
 * logs a debug event for each outcome. The reply's returnCode picks the branch: 403 shows an error
 * message, 404 reports that there is no award, and 200 converts "data" into a ClaimAwardResult
 * with Gson. awardId goes back to the view with the result.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import app.util.EventTracker;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;

public class ClaimAwardCallback5 extends JsonCallback {
    public final LimitClaimPresenter presenter;
    public final String awardId;

    public ClaimAwardCallback5(LimitClaimPresenter presenter, String awardId) {
        this.presenter = presenter;
        this.awardId = awardId;
    }

    @Override
    public void failure(RetrofitError error) {
        // The error body is appended when present and an empty string otherwise, so a null body
        // adds nothing to the event text.
        EventTracker.reportDebug("自主学习：AdvertisementDetailActivity调取获取宝箱接口失败" + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(JsonObject response) {
        String data = response.getString("data");
        int code = response.getInt("returnCode");
        String msg = response.getString("returnMsg");
        EventTracker.reportDebug("自主学习：AdvertisementDetailActivity调取获取宝箱接口成功");
        if (code == 403) {
            // An empty or missing returnMsg falls back to the share_limit string resource.
            presenter.view.showError(StringUtils.isEmpty(msg) ? LimitClaimPresenter.getText(presenter, R.string.share_limit) : msg);
        } else if (code == 404) {
            // A 404 is reported to the view as a null result for this awardId.
            presenter.view.showAwardResult(null , awardId);
        } else if (code == 200) {
            // A 200 reply with empty data calls no view method, and neither does any code other
            // than 403, 404 or 200.
            if (StringUtils.isNotEmpty(data)) {
                ClaimAwardResult result = GsonU.convert(data, ClaimAwardResult.class);
                presenter.view.showAwardResult(result , awardId);
            }
        }
    }
}
