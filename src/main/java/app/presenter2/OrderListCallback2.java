/*
 * Loads a page of orders for ListPresenter2's view and filters it on the client by order state.
 * orderType picks which state to keep, and pageIndex is passed unchanged to showOrderListItems. A
 * network failure shows the error and the empty state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderListItem;

import java.util.ArrayList;
import java.util.List;

public class OrderListCallback2 extends cn.selvonia.commons.converter.StringCallback {
    public final ListPresenter2 presenter;
    public final int orderType;
    public final int pageIndex;

    public OrderListCallback2(ListPresenter2 presenter, int orderType, int pageIndex) {
        this.presenter = presenter;
        this.orderType = orderType;
        this.pageIndex = pageIndex;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ListPresenter2.getView(presenter).onNetworkError(retrofitError);
        ListPresenter2.getView(presenter).onOrdersEmpty();
    }

    @Override
    public void success(String data) {
        // Only returnCode 200 is handled; any other code leaves the view as it is, with no empty
        // state and no tip.
        if (BaseJson.getInt(data, "returnCode") == 200) {
            List<OrderListItem> data1 = GsonU.convert(BaseJson.getString(data, "data"), new OrderListTypeToken(this).getType());
            // A null parse becomes an empty list, so for order types 0 and 1 the loops run zero
            // times and the empty state is shown.
            if (data1 == null) {
                data1 = new ArrayList<>();
            }
            // orderType 0 keeps items with state 0, and orderType 1 keeps state 1; any other
            // orderType shows nothing. For example, states [0, 1, 0] pass two items for orderType
            // 0 and one for orderType 1.
            switch (orderType) {
                case 0:
                    ArrayList<OrderListItem> unpaid = new ArrayList<>();
                    for (int i = 0; i < data1.size(); i++) {
                        OrderListItem orderListItem = data1.get(i);
                        if (orderListItem.getOrderState() == 0) {
                            unpaid.add(orderListItem);
                        }
                    }
                    // A page whose items all have the other state counts as empty even when the
                    // server sent items.
                    if (unpaid.size() > 0) {
                        ListPresenter2.getView(presenter).showOrderListItems(unpaid, pageIndex);
                    } else {
                        ListPresenter2.getView(presenter).onOrdersEmpty();
                    }
                    break;
                case 1:
                    ArrayList<OrderListItem> paid = new ArrayList<>();
                    for (int i = 0; i < data1.size(); i++) {
                        OrderListItem orderListItem = data1.get(i);
                        if (orderListItem.getOrderState() == 1) {
                            paid.add(orderListItem);
                        }
                    }
                    if (paid.size() > 0) {
                        ListPresenter2.getView(presenter).showOrderListItems(paid, pageIndex);
                    } else {
                        ListPresenter2.getView(presenter).onOrdersEmpty();
                    }
                    break;
            }
        }
    }
}
