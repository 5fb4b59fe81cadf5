/*
 * Handles the reply to the gold-and-score request for an AwardBoxDialog. On success it opens the
 * box and reports the open and prize events; on failure it shows the network error and reports a
 * failed prize with zero amounts.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

/**
 * 金币和积分请求回调。
 *
 */
public class GoldScoreCallback extends StringCallback {
    public final AwardBoxDialog presenter;
    public GoldScoreCallback(AwardBoxDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("获得金币和积分失败");
        AwardBoxDialog.getActivity(presenter).onNetworkError(retrofitError);
        EventTracker.reportGetPrize(0, 0, false, AwardBoxDialog.getTag(presenter), AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : "");
    }

    @Override
    public void success(String s) {
        // Gold and score are only updated when the body is non-empty and msg is "success";
        // otherwise the dialog's earlier values are kept, yet the box still opens and a successful
        // prize is reported.
        if (StringUtils.isNotEmpty(s) && "success".equals(BaseJson.getString(s, "msg"))) {
            AwardBoxDialog.setGold(presenter, BaseJson.getInt(s, "gold"));
            AwardBoxDialog.setScore(presenter, BaseJson.getInt(s, "score"));
        }
        EventTracker.reportDebug("获得金币和积分成功 addGold = " + AwardBoxDialog.getGold(presenter) + "  addScore= " + AwardBoxDialog.getScore(presenter));
        AwardBoxDialog.openBox(presenter);
        EventTracker.reportOpenTreasure(AwardBoxDialog.getGold(presenter), AwardBoxDialog.getScore(presenter), AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : "");
        EventTracker.reportGetPrize(AwardBoxDialog.getGold(presenter), AwardBoxDialog.getScore(presenter), true, AwardBoxDialog.getTag(presenter), AwardBoxDialog.getAward(presenter) != null ? AwardBoxDialog.getAward(presenter).getAwardCode() : "");
        EventTracker.reportButtonClick("open_treasure_box", "");
    }
}
