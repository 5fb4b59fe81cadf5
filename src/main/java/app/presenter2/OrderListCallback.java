/*
 * Parses the order list for StudyStatsPresenter from a string reply. With a returnCode of 200, the
 * data field is converted into MicroClazzOrderList entries, which are shown if there are any. Any
 * other code, an empty list or a network failure shows the empty-orders state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.MicroClazzOrderList;

import java.util.List;

public class OrderListCallback extends StringCallback {
    public final StudyStatsPresenter presenter;

    public OrderListCallback(StudyStatsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String response) {
        int returnCode = BaseJson.getInt(response, "returnCode");
        if (returnCode == 200) {
            String data = BaseJson.getString(response, "data");
            // The TypeToken subclass supplies the generic List type that Gson needs, because a
            // class literal cannot carry the element type.
            List<MicroClazzOrderList> list = GsonU.convert(data, new MicroClazzOrderListToken2(this).getType());
            if (ListU.notEmpty(list) && list.size() > 0) {
                presenter.view.showOrderList(list);
            } else {
                presenter.view.showEmptyOrders();
            }
        } else {
            presenter.view.showEmptyOrders();
        }


    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.onNetworkError(retrofitError);
        presenter.view.showEmptyOrders();
    }
}
