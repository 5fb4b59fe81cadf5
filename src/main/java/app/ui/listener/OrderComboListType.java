/*
 * Gson TypeToken capturing List<OrderComboDetail>, so the element type survives erasure during
 * parsing; it also holds an OrderAllFragment.
 */
package app.ui.listener;

import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.ui.fragment.OrderAllFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrderComboListType extends TypeToken<List<OrderComboDetail>> {

    public final OrderAllFragment fragment;

    public OrderComboListType(OrderAllFragment fragment) {
        this.fragment = fragment;
    }
}
