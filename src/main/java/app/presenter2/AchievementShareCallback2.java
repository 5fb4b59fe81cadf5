/*
 * Handles the reply to the award claim sent when today's achievement is shared. It forwards the
 * outcome to the presenter's view, tagged with the share source, and logs a debug event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class AchievementShareCallback2 extends JsonCallback {
    public final AchievementPresenter2 presenter;
    /**
     * Passed back unchanged with each result so the view can tell which share triggered the claim.
     */
    public final String source;

    public AchievementShareCallback2(AchievementPresenter2 presenter, String source) {
        this.presenter = presenter;
        this.source = source;
    }

    /**
     * Handle error for the API call
     *
     * @param error A {@link RetrofitError} object containing error info
     */
    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // The server's error body is appended to the debug event only when it is present. A null
        // or empty body adds nothing.
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口失败" + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }

    /**
     * Handle a successful response
     *
     * @param response the parsed response
     */
    @Override
    public void success(JsonObject response) {
        String data = response.getString("data");
        int returnCode = response.getInt("returnCode");
        // A 404 gives the view a null result and returns before the success event is logged. A 200
        // with non-empty data is parsed into ClaimAwardResult. Any other code, or a 200 with empty
        // data, shows nothing but still logs success.
        if(returnCode == 404){
            presenter.view.showShareClaim(null, source);
            return;
        }else if (returnCode == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult result = GsonU.convert(data, ClaimAwardResult.class);
            presenter.view.showShareClaim(result, source);
        }
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口成功");
    }
}
