/*
 * Handles the reply to a member-info request made by MemberOrderPresenter and reports to that
 * presenter's view. Both outcomes first hide the loading dialog when showLoading is set. A
 * returnCode of 200 parses the data field into MemberInfo for showPaymentMember. Any other code,
 * and any network failure, calls setPaymentEnabled with the silent flag.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoCallback3 extends JsonCallback {
    public final MemberOrderPresenter presenter;
    public final boolean showLoading;
    public final boolean silent;

    public MemberInfoCallback3(MemberOrderPresenter presenter, boolean showLoading, boolean silent) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.silent = silent;
    }

    @Override
    public void failure(RetrofitError error) {
        if (this.showLoading) {
            this.presenter.view.hideLoadingDialog();
        }
        this.presenter.view.onNetworkError(error);
        this.presenter.view.setPaymentEnabled(this.silent);
    }

    @Override
    public void success(JsonObject t) {
        if (this.showLoading) {
            this.presenter.view.hideLoadingDialog();
        }
        int code = t.getInt("returnCode");
        String message = t.getString("returnMsg");
        if (code == 200) {
            String data = t.getString("data");
            // The data field holds JSON text that GsonU converts into MemberInfo;
            // showPaymentMember also receives the silent flag.
            MemberInfo memberInfo = GsonU.convert(data, MemberInfo.class);
            this.presenter.view.showPaymentMember(this.silent, memberInfo);
            return;
        } else {
            // The server message appears as a tip only for non-silent requests, and only when it
            // is non-empty.
            if (!this.silent && !StringUtils.isEmpty(message)) {
                this.presenter.view.onTip(message);
            }
            this.presenter.view.setPaymentEnabled(this.silent);
            return;
        }
    }
}
