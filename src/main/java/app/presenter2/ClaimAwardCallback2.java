/*
 * Receives the JSON reply of the award-claim request started by
 * LearnRankPresenter.directClaimResult and turns it into a claim dialog on that presenter's view,
 * tagged with the source string given at construction.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import app.util.EventTracker;

import com.alvodex.stu.model.ClaimAwardResult;

public class ClaimAwardCallback2 extends JsonCallback {
    public final LearnRankPresenter presenter;
    public final String source;

    public ClaimAwardCallback2(LearnRankPresenter presenter, String source) {
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        // The error body is appended to the debug event only when it is non-empty, so a missing
        // body yields the bare message.
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口失败" + (StringUtils.isEmpty(retrofitError.getBody()) ? "" : retrofitError.getBody()));
    }

    @Override
    public void success(JsonObject jsonObject) {
        String result = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        // A 404 still opens the dialog, but with a null result, and returns early so no success
        // event is reported.
        if (returnCode == 404) {
            presenter.view.showClaimDialog(null, source);
            return;
        }
        // Any other code, or a 200 with empty data, shows no dialog, yet the success debug event
        // below is still sent.
        if (returnCode == 200 && StringUtils.isNotEmpty(result)) {
            ClaimAwardResult claimResult = GsonU.convert(result, ClaimAwardResult.class);
            presenter.view.showClaimDialog(claimResult, source);
        }
        EventTracker.reportDebug("自主学习：今日成就分享调用宝箱接口成功");

    }
}
