/*
 * Filters the order list from the data field for ListPresenter2's view, by the order type given at
 * construction. Type 0 keeps unpaid orders, and type 1 keeps paid, chosen and finished ones. Both
 * types leave out orders whose pay channel equals the fixed pay-channel literal below, and orders
 * whose product snapshot is an experience product. A non-empty result is shown and an empty one is
 * reported as no orders; a network failure reports the error and then no orders.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理未付款和已付款订单
 */
public class OrdersCallback extends JsonCallback {

    public final ListPresenter2 presenter;
    public final int orderType;

    public OrdersCallback(ListPresenter2 presenter, int orderType) {
        this.presenter = presenter;
        this.orderType = orderType;
    }

    @Override
    public void failure(RetrofitError exception) {
        ListPresenter2.getView(presenter).onNetworkError(exception);
        ListPresenter2.getView(presenter).onOrdersEmpty();
    }

    @Override
    public void success(JsonObject t) {
        List<OrderData> list = GsonU.convert(t.getString("data"),
                new OrderDataListTypeToken(this).getType());
        // A null parse result is replaced by an empty list, so it ends in onOrdersEmpty rather
        // than reaching the view as null.
        if (list == null) {
            list = new ArrayList<OrderData>();
        }

        ArrayList<OrderData> unpaidList = null;
        ArrayList<OrderData> paidList = null;

        // An orderType other than 0 or 1 matches no case, so the view receives no callback at all.
        switch (orderType) {
            case 0: // 未付款
                unpaidList = new ArrayList<OrderData>();

                for (int i = 0; i < list.size(); i++) {
                    OrderData item = list.get(i);

                    // Status is compared with the app's localized string resource, so it matches
                    // only when the server sends the status in the same wording as that resource.
                    if (StringUtils.equals(ListPresenter2.getContext(presenter).getResources().getString(R.string.wait_pay), item.getOrderStatus())){
                        if (!StringUtils.equals(item.getPayChannel(), "免费体验")
                                && !(item.getProductSnapshot()!=null && item.getProductSnapshot().isExperience())){

                            unpaidList.add(item);
                        }

                    }

                }
                if (!ListU.isEmpty(unpaidList)) {
                    ListPresenter2.getView(presenter).showOrders(unpaidList);
                } else {
                    ListPresenter2.getView(presenter).onOrdersEmpty();
                }
                break;
            case 1:// 已付款
                paidList = new ArrayList<OrderData>();

                for (int i = 0; i < list.size(); i++) {
                    OrderData item = list.get(i);
                    // An order counts as paid when its status matches the paid, chose or finished
                    // string. A finished order with an experience snapshot is still dropped by the
                    // check below.
                    if ((StringUtils.equals(ListPresenter2.getAppContext(presenter).getResources().getString(R.string.paid), item.getOrderStatus()) || StringUtils
                            .equals(ListPresenter2.getResourceContext(presenter).getResources().getString(R.string.chose), item.getOrderStatus())) || StringUtils.equals(ListPresenter2.getStateContext(presenter).getResources()
                            .getString(R.string.finished), item.getOrderStatus())){
                        if (!StringUtils.equals(item.getPayChannel(), "免费体验")
                                && !(item.getProductSnapshot()!=null && item.getProductSnapshot().isExperience())){
                            paidList.add(item);
                        }
                    }
                }
                if (!ListU.isEmpty(paidList)) {
                    ListPresenter2.getView(presenter).showOrders(paidList);
                } else {
                    ListPresenter2.getView(presenter).onOrdersEmpty();
                }
                break;
        }

    }
}
