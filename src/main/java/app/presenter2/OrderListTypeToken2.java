/*
 * Gson TypeToken subclass that captures the generic type List of OrderData and keeps the
 * OrderListCallback3 given to its constructor.
 */
package app.presenter2;

import com.alvodex.stu.model.OrderData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderListTypeToken2 extends TypeToken<List<OrderData>> {
    public final OrderListCallback3 presenter;

    public OrderListTypeToken2(OrderListCallback3 orderListPresenter) {
        presenter = orderListPresenter;
    }
}
