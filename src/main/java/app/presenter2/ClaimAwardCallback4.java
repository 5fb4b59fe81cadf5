/*
 * Handles the reply of the treasure-box claim request for MedalSharePresenter2. It turns the
 * server's return code into a call to the presenter's view, passing the parsed ClaimAwardResult
 * and the activity tag given at construction. A debug event is sent on failure and on most success
 * paths.
 */
package app.presenter2;

import app.util.EventTracker;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

public class ClaimAwardCallback4 extends JsonCallback {
    public final MedalSharePresenter2 presenter;
    public final String activityTag;

    public ClaimAwardCallback4(MedalSharePresenter2 presenter, String activityTag) {
        this.presenter = presenter;
        this.activityTag = activityTag;
    }
    @Override
    public void failure(RetrofitError e) {
        MedalSharePresenter2.getView(presenter).onNetworkError(e);
        // The failure event carries the error body only when it is non-empty.
        EventTracker.reportDebug("自主学习：MedalActivity调取获取宝箱接口失败"+(StringUtils.isEmpty(e.getBody())?"":e.getBody()));
    }
    @Override
    public void success(JsonObject entity) {
        String data = entity.getString("data");
        int code = entity.getInt("returnCode");
        // A 404 means an empty box: the view gets a null result, and returning here also skips the
        // success debug event below.
        if (code == 404) {//空宝箱
            MedalSharePresenter2.getView(presenter).onAwardClaimed(null, activityTag);
            return;
        }
        // Any other code, or a 200 with empty data, reaches no view callback, yet the success
        // event below is still sent.
        if (code == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult claimAwardResult = GsonU.convert(data, ClaimAwardResult.class);
            MedalSharePresenter2.getView(presenter).onAwardClaimed(claimAwardResult, activityTag);
        }
        EventTracker.reportDebug("自主学习：MedalActivity调取获取宝箱接口成功");
    }
}
