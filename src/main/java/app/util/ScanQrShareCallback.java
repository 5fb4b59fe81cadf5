/*
 * Network callback for an ExperienceShareFlow. On failure it hides the loading dialog, reports the
 * error and logs the body. On success, if the activity is still alive, it hides the loading dialog
 * and hands the url to shareOrderOf only when msg equals success.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;

public class ScanQrShareCallback extends JsonCallback {

    public final ExperienceShareFlow owner;

    public ScanQrShareCallback(ExperienceShareFlow owner) {
        this.owner = owner;
    }

    @Override
    public void failure(RetrofitError error) {
        ExperienceShareFlow.getV(owner).hideLoadingDialog();
        ExperienceShareFlow.getV(owner).onNetworkError(error);
        Logger.logInfoTagged("getScanQRShareH5Url++++++", error.getBody());
    }

    @Override
    public void success(JsonObject result) {
        if (!owner.isActivityAlive()) {
            return;
        }
        ExperienceShareFlow.getV(owner).hideLoadingDialog();
        String msg = result.getString("msg");
        String url = result.getString("url");
        // Any other msg leaves the flow idle with the loading dialog already hidden.
        if (StringUtils.equals("success", msg)) {
            ExperienceShareFlow.shareOrderOf(owner, url);
        }
    }
}
