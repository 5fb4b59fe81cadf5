/*
 * Handles the reply to the limited award claim issued by ClaimBoxPresenter. It passes either a
 * parsed ClaimAwardResult or null to the view's claim record display, with the caller's source
 * tag, and logs debug events for both outcomes.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class ClaimBoxCallback extends JsonCallback {
    public final ClaimBoxPresenter presenter;
    public final String source;

    public ClaimBoxCallback(ClaimBoxPresenter presenter, String source) {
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
        // An empty or null error body adds nothing to the logged message.
        EventTracker.reportDebug("RankFragment分享调取宝箱接口失败" + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }

    /**
     * Handle a successful response
     *
     * @param response the parsed response
     */
    @Override
    public void success(JsonObject response) {
        // Success is logged before the code is checked, so the event fires even for codes that
        // show nothing.
        EventTracker.reportDebug("RankFragment分享调取宝箱接口成功");
        String data = response.getString("data");
        int returnCode = response.getInt("returnCode");
        String returnMsg = response.getString("returnMsg");
        // A 404 gives the view null, and a 200 with non-empty data is parsed with GsonU. Other
        // codes, and a 200 with empty data, leave the view untouched.
        if(returnCode == 404){
            presenter.view.showClaimRecord(null, source);
        }else if (returnCode == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult result = GsonU.convert(data, ClaimAwardResult.class);
            presenter.view.showClaimRecord(result, source);
        }
    }
}
