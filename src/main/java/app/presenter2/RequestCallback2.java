/*
 * Handles a pay request reply for AwardPresenter2, and both paths hide the loading dialog first. A
 * 200 reply passes the PurchaseState parsed from "data" to showPayResponse. Other codes and
 * failures show a tip built from "returnMsg" or from the request_error resource.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;

import app.di.PurchaseState;

public class RequestCallback2 extends JsonCallback {
    public final AwardPresenter2 presenter;

    public RequestCallback2(AwardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AwardPresenter2.getView(presenter).hideLoadingDialog();
        AwardPresenter2.getView(presenter).showPayNetworkError(retrofitError);
        // With no error body, only showPayNetworkError runs and no tip is shown.
        if ( retrofitError.getBody() != null) {
            String body = retrofitError.getBody().toString();
            String message = BaseJson.getString(body, "returnMsg");
            if (StringUtils.isEmpty(message)) {
                message = AwardPresenter2.getResStringAlt(presenter, R.string.request_error);
            }
            AwardPresenter2.getView(presenter).showPayTip(message);
        }
    }

    @Override
    public void success(JsonObject data) {
        AwardPresenter2.getView(presenter).hideLoadingDialog();
        String map = data.getString("data");
        int returnCode = data.getInt("returnCode");
        String returnMsg = data.getString("returnMsg");

        if (returnCode == 200) {
            PurchaseState info = null;
            // An empty "data" leaves info null, so showPayResponse must accept null; a null parse
            // also arrives as null.
            if (StringUtils.isNotEmpty(map)) {
                info = GsonU.convert(map, PurchaseState.class);
            }
            AwardPresenter2.getView(presenter).showPayResponse(info);
        } else {
            // The server's returnMsg wins. The fallback text here comes from getResString, while
            // failure uses getResStringAlt.
            if (StringUtils.isNotEmpty(returnMsg)) {
                AwardPresenter2.getView(presenter).showPayTip(returnMsg);
            } else {
                AwardPresenter2.getView(presenter).showPayTip(AwardPresenter2.getResString(presenter, R.string.request_error));
            }
        }
    }
}
