/*
 * Handles the member tryout reply for ClaimPresenter2. A 200 converts data into MemberTryout and
 * shows it, and any other code passes returnMsg to the tryout notice.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberTryout;

public class MemberTryoutCallback extends JsonCallback {
    public final ClaimPresenter2 presenter;

    public MemberTryoutCallback(ClaimPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject object) {
        presenter.view.hideLoadingDialog();
        int code = object.getInt("returnCode");
        // returnMsg is read before the code check, so it is ready for the non-200 notice.
        String message = object.getString("returnMsg");
        if (code == 200) {
            MemberTryout memberTryout = GsonU.convert(object.getString("data"), MemberTryout.class);
            presenter.view.showTryout(memberTryout);
        } else {
            presenter.view.showTryoutNotice(message);
        }
    }

    @Override
    public void failure(RetrofitError failure) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(failure);
        // On failure the notice is shown with null after the network error, because no server
        // message is available on this path.
        presenter.view.showTryoutNotice(null);
    }
}
