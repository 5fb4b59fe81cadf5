/*
 * Gson type token that captures List<OrderComboDetail> for deserialization; the adapter it holds
 * takes no part in the captured type.
 */
package app.adapter;

import com.alvodex.stu.model.OrderComboDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderComboDetailListType extends TypeToken<List<OrderComboDetail>> {
    public final OrderAllAdapter adapter;

    public OrderComboDetailListType(OrderAllAdapter adapter) {
        this.adapter = adapter;
    }
}
