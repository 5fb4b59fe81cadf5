/*
 * Resolves a scanned QR course code for the share-reward view. A returnCode of 200 converts the
 * data field into QRCourseInfo and shows it; any other code shows nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.QRCourseInfo;

public class QRCourseCallback extends JsonCallback {
    public final ShareRewardPresenter2 presenter;

    public QRCourseCallback(ShareRewardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        int returnCode = jsonObject.getInt("returnCode");
        if ( returnCode == 200){
            String data = jsonObject.getString("data");
            QRCourseInfo qrCourseInfo = GsonU.convert(data, QRCourseInfo.class);
            presenter.view.showScanCourse(qrCourseInfo);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // For a 400 error, returnMsg is read from the body and shown as a scan hint. Any other
        // error code shows the generic net_error string.
        if (error.getCode() == 400) {
            String body = error.getBody().toString();
            presenter.view.showScanHint(BaseJson.getString(body, "returnMsg"));
        } else {
            presenter.view.onTip(ShareRewardPresenter2.getOwnerContext(presenter).getResources().getString(R.string.net_error));
        }
    }
}
