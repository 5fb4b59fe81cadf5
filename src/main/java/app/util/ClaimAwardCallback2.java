/*
 * Handles the response to claiming the reward for finishing today's tasks in a row, updating the
 * AwardBoxDialog it was built with. A successful call stores the parsed award, opens the box and
 * reports tracking events. A failure shows the network error and, when the error has a body, also
 * shows a tip.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;

/**
 * 连续完成今日任务领取奖励回调。
 *
 */
public class ClaimAwardCallback2 extends JsonCallback {
    public final AwardBoxDialog presenter;
    public ClaimAwardCallback2(AwardBoxDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AwardBoxDialog.getActivity(presenter).onNetworkError(retrofitError);
        // Without a body only the network error is shown; with one, an empty returnMsg falls back
        // to the get_failed string.
        if (retrofitError.getBody() != null) {
            String msg = BaseJson.getString(retrofitError.getBody(), "returnMsg");
            AwardBoxDialog.getActivity(presenter).onTip(StringUtils.isEmpty(msg) ? AwardBoxDialog.getActivity(presenter).getString(R.string.get_failed) : msg);
            EventTracker.reportDebug("连续完成今日任务领取失败：" + msg);
        }
    }

    @Override
    public void success(JsonObject jsonObject) {
        String data = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        String returnMsg = jsonObject.getString("returnMsg");
        // Any other returnCode ends here with nothing shown and the box left closed.
        if (returnCode == 200) {
            if (StringUtils.isNotEmpty(data)) {
                AwardBoxDialog.setAward(presenter, GsonU.convert(data, ClaimAwardResult.class));
            } else {
                AwardBoxDialog.getActivity(presenter).onTip(AwardBoxDialog.getActivity(presenter).getString(R.string.get_failed));
            }
            // The box opens even when data was empty, so the award read below may be whatever the
            // dialog already held, or null, in which case an empty award code is reported.
            AwardBoxDialog.openBox(presenter);
            EventTracker.reportDebug("连续完成今日任务：" + (AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : ""));
            EventTracker.reportOpenTreasure(AwardBoxDialog.getGold(presenter), AwardBoxDialog.getScore(presenter), AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : "");
            EventTracker.reportGetPrize(AwardBoxDialog.getGold(presenter), AwardBoxDialog.getScore(presenter), true, AwardBoxDialog.getTag(presenter), AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : "");
        }
    }
}
