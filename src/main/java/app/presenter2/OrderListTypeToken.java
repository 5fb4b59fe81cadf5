/*
 * Gson TypeToken subclass that captures List<OrderListItem> as a generic type, so a JSON array can
 * be parsed into that list.
 */
package app.presenter2;

import com.alvodex.stu.model.OrderListItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 订单列表里面做的TypeToken
 */
public class OrderListTypeToken extends TypeToken<List<OrderListItem>> {
    public final OrderListCallback2 presenter;

    public OrderListTypeToken(OrderListCallback2 presenter) {
        super();
        this.presenter = presenter;
    }
}
