/*
 * Requests a treasure-box award for a ShareMedalPresenter and passes the result, with its type, to
 * showCertificateClaim. The view gets null when the server answers 404, and the parsed
 * ClaimAwardResult when it answers 200 with data.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class TreasureBoxCallback extends JsonCallback {
    public final ShareMedalPresenter presenter;
    public final String type;

    public TreasureBoxCallback(ShareMedalPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.getView(presenter).onNetworkError(error);
        // The failure log appends the error body only when that body is non-empty.
        EventTracker.reportDebug("自主学习：LookEvaluationActivity调取获取宝箱接口失败"
                + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }

    @Override
    public void success(JsonObject response) {
        String json = response.getString("data");
        int returnCode = response.getInt("returnCode");
        // A 404 returns before the success log. Any other code, or a 200 with empty data, updates
        // nothing on the view but is still logged as a success.
        if (returnCode == 404) {
            presenter.getView(presenter).showCertificateClaim(null, type);
            return;
        }
        if (returnCode == 200 && StringUtils.isNotEmpty(json)) {
            ClaimAwardResult data = GsonU.convert(json, ClaimAwardResult.class);
            presenter.getView(presenter).showCertificateClaim(data, type);
        }
        EventTracker.reportDebug("自主学习：LookEvaluationActivity调取获取宝箱接口成功");
    }
}
