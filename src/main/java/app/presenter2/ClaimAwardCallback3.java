/*
 * Handles the claim-award reply for a MedalSharePresenter and passes the outcome to its view
 * together with the award id given at construction. A failure goes to onNetworkError and is also
 * reported as a debug event, with the error body appended when it is non-empty.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

public class ClaimAwardCallback3 extends JsonCallback {
    public final MedalSharePresenter presenter;
    public final String key;

    public ClaimAwardCallback3(MedalSharePresenter medalSharePresenter, String awardId) {
        this.presenter = medalSharePresenter;
        key = awardId;
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter.getView(presenter).onNetworkError(error);
        EventTracker.reportDebug("自主学习：LookEvaluationActivity调取获取宝箱接口失败" + (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }

    @Override
    public void success(JsonObject jsonObject) {
        String claimResult = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        // On 404 the view gets a null result, and the early return also skips the debug event
        // below.
        if (returnCode == 404) {
            MedalSharePresenter.getView(presenter).onAwardClaimed(null, key);
            return;
        }
        // Only a 200 with non-empty data is parsed into ClaimAwardResult. Any other code reaches
        // the view with nothing, but the debug event below is still reported.
        if (returnCode == 200 && StringUtils.isNotEmpty(claimResult)) {
            ClaimAwardResult awardResult = GsonU.convert(claimResult, ClaimAwardResult.class);
            MedalSharePresenter.getView(presenter).onAwardClaimed(awardResult, key);
        }
        EventTracker.reportDebug("自主学习：LookEvaluationActivity调取获取宝箱接口成功");
    }
}
