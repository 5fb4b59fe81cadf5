/*
 * Handles the reply for a scanned order on VipMemberPresenter. With returnCode 200 and non-empty
 * data, it parses a PurchaseState, stores a per-order scan flag and passes the order to
 * onOrderScanned; code 200 with empty data does nothing. Other codes show returnMsg, or the
 * request_error string when that is empty. A failed request reports the network error and, when
 * there is a body, shows its returnMsg.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

import app.di.PurchaseState;

public class ScanOrderCallback extends JsonCallback {
    public final VipMemberPresenter presenter;

    public ScanOrderCallback(VipMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject json) {
        String dataStr = json.getString("data");
        int returnCode = json.getInt("returnCode");
        String returnMsg = json.getString("returnMsg");
        if (returnCode == 200) {
            if (StringUtils.isNotEmpty(dataStr)) {
                PurchaseState purchaseState = GsonU.convert(dataStr, PurchaseState.class);
                // remember that this order has been scanned
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + purchaseState.getOrder().getId(), true);
                // The flag is saved before onOrderScanned runs, so the presenter already sees it
                // set.
                presenter.onOrderScanned(purchaseState.getOrder());
            }
        } else {
            if (StringUtils.isNotEmpty(returnMsg)) {
                presenter.view.onTip(returnMsg);
            } else {
                presenter.view.onTip(VipMemberPresenter.contextOf(presenter).getString(R.string.request_error));
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        if (error.getBody() != null) {
            // The error body's text is parsed as JSON for returnMsg, and that value is passed to
            // onTip as is.
            String returnMsg = BaseJson.getString(error.getBody().toString(), "returnMsg");
            presenter.view.onTip(returnMsg);
        }
    }

}
