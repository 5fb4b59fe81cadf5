/*
 * Parses the reward-box claim response for ShareRewardPresenter and passes the result, together
 * with its project id, to the view. Return code 404 reports a null claim. Code 200 with non-empty
 * data reports the parsed ClaimAwardResult. Any other case shows nothing. Debug events are logged
 * for the request's success and failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class AwardBoxCallback extends JsonCallback {
    public final ShareRewardPresenter presenter;
    public final String projectId;

    public AwardBoxCallback(ShareRewardPresenter presenter, String projectId) {
        this.presenter = presenter;
        this.projectId = projectId;
    }

    @Override
    public void success(JsonObject jsonObject) {
        String data = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        // A 404 reaches the view as a null result, so showAwardResult must accept null; this early
        // return also skips the success debug event.
        if (returnCode == 404) {

            presenter.view.showAwardResult(null, projectId);
            return;
        }
        if (returnCode == 200 && StringUtils.isNotEmpty(data)) {
            ClaimAwardResult claim = GsonU.convert(data, ClaimAwardResult.class);

            presenter.view.showAwardResult(claim, projectId);

        }
        EventTracker.reportDebug("自主学习：ShareWithFriendActivity调取获取宝箱接口成功");
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // The error body is appended only when it is non-empty, so a null body adds no text.
        EventTracker.reportDebug("自主学习：ShareWithFriendActivity调取获取宝箱接口失败" +
                (StringUtils.isEmpty(error.getBody()) ? "" : error.getBody()));
    }
}
