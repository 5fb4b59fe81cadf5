package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;
import cn.selvonia.commons.tools.GsonU;

import java.util.ArrayList;

public class ListDataCallback  extends XsonCallback{

    public final MemberPresenter presenter;

    public ListDataCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.view.hideLoadingDialog();
        this.presenter.view.onNetworkError(error);

        this.presenter. view.showPayFailure();
    }

    @Override
    public void success(final XsonObject xsonObject) {
        this.presenter.view.hideLoadingDialog();
        // The "data" list is parsed before returnCode is checked, using the type from
        // MemberProductListToken2.
        ArrayList productBeanList = (ArrayList) GsonU.getListByKey(xsonObject.toString(), "data", new MemberProductListToken2(this).getType());
        int returnCode = xsonObject.getInt("returnCode");
        xsonObject.getString("returnMsg");
        // Only returnCode 200 passes the list to d(). Other codes call _a(), just as a failed
        // request does.
        if (returnCode == 200) {
            this.presenter. view.showProducts(productBeanList);
        } else {
            this.presenter.  view.showPayFailure();
        }

    }
}
