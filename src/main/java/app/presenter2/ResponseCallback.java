/*
 * Handles the reply to a purchase request for one item of the award-order view, which is
 * identified by index.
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

public class ResponseCallback extends JsonCallback {
    public final AwardOrderPresenter2 view;
    /**
     * Position of the item in the view, passed back unchanged to showItem.
     */
    public final int index;

    public ResponseCallback(AwardOrderPresenter2 view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void failure(RetrofitError error) {
        AwardOrderPresenter2.getView(view).hideLoadingDialog();
        AwardOrderPresenter2.getView(view).onNetworkError(error);
        // The toast appears only when the error has a body. It shows that body's "returnMsg" or,
        // if that is empty, the request_error string.
        if (error.getBody() != null) {
            String bodyMessage = BaseJson.getString(error.getBody().toString(), "returnMsg");
            if (StringUtils.isEmpty(bodyMessage)) {
                bodyMessage = AwardOrderPresenter2.getErrorString(view, R.string.request_error);
            }
            AwardOrderPresenter2.getView(view).showToast(bodyMessage);
        }
    }

    @Override
    public void success(JsonObject jsonObject) {
        AwardOrderPresenter2.getView(view).hideLoadingDialog();

        String data = jsonObject.getString("data");
        int returnCode = jsonObject.getInt("returnCode");
        String returnMessage = jsonObject.getString("returnMsg");
        if (returnCode == 200) {
            // Stays null when "data" is empty, so showItem can receive a null state even on code
            // 200.
            PurchaseState purchaseState = null;
            if (StringUtils.isNotEmpty(data)) {
                purchaseState = GsonU.convert(data, PurchaseState.class);
            }
            AwardOrderPresenter2.getView(view).showItem(index, purchaseState);
        } else {

            // The server's returnMsg is preferred, and request_error is the fallback.
            if (StringUtils.isNotEmpty(returnMessage)) {
                AwardOrderPresenter2.getView(view).showToast(returnMessage);
            } else {
                AwardOrderPresenter2.getView(view).showToast(AwardOrderPresenter2.getStringRes(view, R.string.request_error));
            }
        }
    }


}
