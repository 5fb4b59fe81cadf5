/*
 * Captures the generic type List<OrderData> so Gson can read it through getType, which a plain
 * class literal cannot express.
 */
package app.presenter2;

import com.alvodex.stu.model.OrderData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderDataListTypeToken extends TypeToken<List<OrderData>> {
    public final OrdersCallback presenter;

    public OrderDataListTypeToken(OrdersCallback presenter) {
        this.presenter = presenter;
    }
}
