/*
 * Handles the award-claim reply for a TodayTaskSharePresenter and passes the source tag from
 * construction back with the result. A code of 404 is delivered as a null result, and a 200 with
 * non-empty data is parsed into a ClaimAwardResult. Network failures go to the view and to a debug
 * event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class ClaimAwardCallback extends JsonCallback {

    public final TodayTaskSharePresenter view;
    public final String source;

    public ClaimAwardCallback (TodayTaskSharePresenter view, String source) {
        super();
        this.view = view;
        this.source = source;
    }
    @Override
    public void failure (RetrofitError error) {
        TodayTaskSharePresenter.getView(view).onNetworkError(error);
        EventTracker.reportDebug("在线上课：ScoreResultActivity调用宝箱接口失败"+(StringUtils.isEmpty(error.getBody())?"":error.getBody()));
    }

    @Override
    public void success (JsonObject result) {

        String data = result.getString("data");
        int code = result.getInt("returnCode");
        // Only 404 returns early, so it is the one code that skips the success debug event. Any
        // code other than 200 or 404 reaches that event without any call on the view.
        if(code==404){
            TodayTaskSharePresenter.getView(view).onAwardClaimed(null,source);
            return;
        }
        if(code == 200 && StringUtils.isNotEmpty(data)){
            ClaimAwardResult claimAwardResult = GsonU.convert(data, ClaimAwardResult.class);
            TodayTaskSharePresenter.getView(view).onAwardClaimed(claimAwardResult,source);
        }
        EventTracker.reportDebug("在线上课：ScoreResultActivity调用宝箱接口成功");
    }
}
