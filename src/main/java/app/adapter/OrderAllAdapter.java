/*
 * List adapter for the all-orders screen. It loads the combo details once from a bundled JSON
 * config and hands that same list to every order row holder it creates.
 */
package app.adapter;

import android.view.ViewGroup;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.ui.fragment.OrderAllFragment;

import app.ui.adapter.OrderItemHolder;
import app.util.StaticResources;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class OrderAllAdapter extends RecyclerArrayAdapter<Serializable>{
    public OrderAllFragment fragment;
    public List<OrderComboDetail> comboDetails;

    public OrderAllAdapter(OrderAllFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        // When the config text is missing, the constructor returns early and comboDetails stays
        // null. That null is then passed as-is to every holder.
        String json = StaticResources.readConfigText("order/order_combo_detail_V3.json");
        if (json == null)
            return;
        // The TypeToken subclass carries the full List<OrderComboDetail> type, so the converter
        // can build typed elements instead of raw maps.
        comboDetails = GsonU.convert(json, new OrderComboDetailListType(this).getType());
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OrderItemHolder(fragment,viewGroup,comboDetails);
    }

}
