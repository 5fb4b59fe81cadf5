package app.ui.listener;

import com.alvodex.stu.model.OrderComboDetailNew;
import com.alvodex.stu.ui.fragment.OrderAllFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the full List<OrderComboDetailNew> type readable at runtime.
 */
public class OrderComboDetailNewTypeToken extends TypeToken<List<OrderComboDetailNew>> {

    public final OrderAllFragment fragment;

    public OrderComboDetailNewTypeToken(OrderAllFragment fragment) {
        this.fragment = fragment;
    }
}
