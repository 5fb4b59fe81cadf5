/*
 * Loads the wallet list for the award-order view. Both outcomes hide the loading dialog. A failure
 * or a non-200 return code ends in a tip plus the no-wallet state, while code 200 parses the list
 * and shows it.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DataListCallback extends JsonCallback {
    public final AwardOrderPresenter2 view;

    public DataListCallback(AwardOrderPresenter2 view) {
        this.view = view;
    }

    @Override
    public void failure(RetrofitError error) {
        AwardOrderPresenter2.getView(view).hideLoadingDialog();
        AwardOrderPresenter2.getView(view).onNetworkError(error);
        // The network-error tip text is read from the presenter's context resources.
        AwardOrderPresenter2.getView(view).onTip(AwardOrderPresenter2.getContext(view).getResources().getString(R.string.net_error));
        AwardOrderPresenter2.getView(view).showNoWallet();
    }

    @Override
    public void success(JsonObject response) {
        AwardOrderPresenter2.getView(view).hideLoadingDialog();

        int returnCode = response.getInt("returnCode");
        if(returnCode == 200){

            String json = response.toString();

            WalletListType typeToken = new WalletListType(this);
            Type type = typeToken.getType();
            // The "data" array of the whole response is parsed into a list, using the type built
            // by WalletListType.
            ArrayList awards = GsonU.getListByKey(json, "data", type);

            AwardOrderPresenter2.getView(view).showWallets(awards);
        }else {
            AwardOrderPresenter2.getView(view).onTip(AwardOrderPresenter2.getString(view,R.string.request_error));
            AwardOrderPresenter2.getView(view).showNoWallet();
        }
    }


}
