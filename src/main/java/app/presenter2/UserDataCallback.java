/*
 * When a reply's returnCode is 200, shows its "data" field as the location name in
 * WalletPresenter's view. Other codes and failed requests leave the view unchanged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class UserDataCallback extends StringCallback {

    public final WalletPresenter owner;

    public UserDataCallback(WalletPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void success(String commonRes) {
        int result = BaseJson.getInt(commonRes, "returnCode");
        if (result == 200) {
            String data = BaseJson.getString(commonRes, "data");
            WalletPresenter.getView(owner).showLocationName(data);
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}
