/*
 * Handles the response to a treasure box claim request for its owning dialog. On failure it passes
 * the error to the dialog's activity. When that error carries a body, it also shows the body's
 * returnMsg as a tip and logs it. On success with returnCode 200 it converts the data field to a
 * ClaimAwardResult, stores it on the dialog and logs the award code.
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

public class ClaimAwardCallback extends JsonCallback {
    public final TreasureBoxDialog owner;

    public ClaimAwardCallback(TreasureBoxDialog owner) {
        this.owner = owner;
    }

    @Override
    public void failure(RetrofitError error) {
        TreasureBoxDialog.getActivityOf(owner).handleError(error);
        if (error.getBody() != null) {
            String msg = BaseJson.getString(error.getBody().toString(), "returnMsg");
            // An empty or missing returnMsg falls back to the get_failed string resource.
            TreasureBoxDialog.getActivityOf(owner).onTip(StringUtils.isEmpty(msg) ? TreasureBoxDialog.getActivityOf(owner).getString(R.string.get_failed) : msg);
            EventTracker.reportDebug("点击宝箱领取失败：" + msg);
        }
    }

    @Override
    public void success(JsonObject result) {
        String data = result.getString("data");
        int returnCode = result.getInt("returnCode");
        result.getString("returnMsg");
        // Any return code other than 200 is ignored, with no tip and no log.
        if (returnCode == 200) {
            if (StringUtils.isNotEmpty(data))
                TreasureBoxDialog.setClaimResult(owner, GsonU.convert(data, ClaimAwardResult.class));
            else
                TreasureBoxDialog.getActivityOf(owner).onTip(TreasureBoxDialog.getActivityOf(owner).getString(R.string.get_failed));
            // Reads back whatever result the dialog currently holds, which this callback sets only
            // when data was non-empty.
            EventTracker.reportDebug("自主学习抽中宝箱打开：" + TreasureBoxDialog.getClaimResultOf(owner).getAwardCode());
        }
    }


}
