/*
 * Handles the reply to a box claim for MedalSharePresenter3 and reports the outcome to that
 * presenter's view, along with the box id the callback was built with.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class MedalBoxCallback extends JsonCallback {
    public final String boxId;
    public final MedalSharePresenter3 owner;

    public MedalBoxCallback(MedalSharePresenter3 owner, String boxId) {
        this.owner = owner;
        this.boxId = boxId;
    }

    @Override
    public void success(JsonObject jsonObject) {
        String data = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        // A 404 is passed on as a claim with a null result, still tagged with the box id.
        if (returnCode == 404) {
            MedalSharePresenter3.getView(owner).onAwardClaimed(null, boxId);
            return;
        }
        // Other codes, or a 200 with empty data, reach no view call; the debug event below is
        // logged for every reply that is not a 404.
        if (returnCode == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult awardResult = GsonU.convert(data, ClaimAwardResult.class);
            MedalSharePresenter3.getView(owner).onAwardClaimed(awardResult, boxId);
        }
        EventTracker.reportDebug("自主学习：MedalActivity调取获取宝箱接口成功");
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter3.getView(owner).onNetworkError(error);
        String body = error.getBody();
        EventTracker.reportDebug("自主学习：MedalActivity调取获取宝箱接口失败" + (StringUtils.isEmpty(body) ? "" : body));
    }

}
