/*
 * Handles a response whose "data" field holds a JSON list. The string is converted with the type
 * from a ProvinceListType token, and the resulting ArrayList is passed to the view's
 * showProvinces. On failure only the view's network-error handler runs.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import java.util.ArrayList;

/**
 * 兑换课时数据回调
 * */
public class CourseListCallback extends JsonCallback {
    public final ExchangeCashPresenter presenter;

    public CourseListCallback(ExchangeCashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void success(JsonObject json) {
        String youbiList = json.getString("data");
        // The cast is unchecked; the element type is whatever the token's type describes.
        ArrayList list = (ArrayList) GsonU.convert(youbiList, new ProvinceListType(this).getType());
        presenter.view.showProvinces(list);
    }
    @Override public void failure(RetrofitError ex) {
        presenter.view.onNetworkError(ex);
    }
}
