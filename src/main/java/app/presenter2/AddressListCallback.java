/*
 * Receives the address list for CoursePresenter4's view and hides the loading dialog whichever way
 * the request ends. On success it gives the view the server's list plus one placeholder entry. On
 * failure it passes the error to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.AddressInfo;
import com.alvodex.stu.model.AddressListData;

import java.util.List;

public class AddressListCallback extends GsonCallback<AddressListData> {

    public final CoursePresenter4 presenter;

    public AddressListCallback(CoursePresenter4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(AddressListData jsonObject) {
        CoursePresenter4.getView(presenter).hideLoadingDialog();
        List<AddressInfo> list = jsonObject.getData();
        // extra entry of type 2 appended after the real addresses
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setType(2);
        // getData must return a non-null, mutable list, because the placeholder is added to the
        // server's own list in place rather than to a copy.
        list.add(addressInfo);
        CoursePresenter4.getView(presenter).showAddresses(list);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        CoursePresenter4.getView(presenter).hideLoadingDialog();
        CoursePresenter4.getView(presenter).onNetworkError(retrofitError);
    }
}
