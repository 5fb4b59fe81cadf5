/*
 * Turns the order-list reply for a StudyStatsPresenter into view calls. The raw body must carry
 * returnCode 200, and its data field is then converted to a list of MicroClazzOrderList. A
 * non-empty list is shown; every other outcome, a network failure included, ends in
 * showEmptyOrders.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.MicroClazzOrderList;
import java.util.List;

public class BookListCallback extends StringCallback {
    public final StudyStatsPresenter presenter;

    public BookListCallback (StudyStatsPresenter presenter) { this.presenter = presenter; }

    @Override
    public void failure (RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.showEmptyOrders();
    }

    @Override
    public void success (String jsonString) {
        if (BaseJson.getInt(jsonString, "returnCode") == 200) {
            // The token object supplies the generic List<MicroClazzOrderList> type, so the
            // conversion builds typed elements rather than plain maps.
            List<MicroClazzOrderList> pieces = GsonU.convert(
                    BaseJson.getString(jsonString, "data"),
                    new MicroClazzOrderListToken(this).getType()
            );
            if (ListU.notEmpty(pieces) && pieces.size() > 0) {
                presenter.view.showOrderList(pieces);
            } else { presenter.view.showEmptyOrders(); }
        } else { presenter.view.showEmptyOrders(); }
    }
}
