/*
 * Renders one wallet group as its title plus a horizontal list of award cards fed to an
 * AwardCardAdapter. Awards without a code are dropped before display. A tap on a card opens one of
 * three WalletFragment views, chosen by the feature gate and by whether the code ends in KG.
 */
package app.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.AwardCardAdapter;
import com.alvodex.stu.model.WalletModel;
import com.alvodex.stu.ui.fragment.WalletFragment;

import app.util.FeatureGate;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletItem extends BaseViewHolder<WalletModel> {

    public final AwardCardAdapter awardAdapter;
    public final TextView groupNameView;
    public final RecyclerView recyclerView;
    public WalletFragment fragment;

    public WalletItem(WalletFragment fragment, ViewGroup parent) {
        super(parent, R.layout.item_wallet);
        this.fragment = fragment;
        groupNameView = (TextView) $(R.id.tv_group_name);
        recyclerView = (RecyclerView) $(R.id.recycler_view);

        // The nested list and its adapter are built once per holder, and each bind only swaps the
        // award data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        awardAdapter = new AwardCardAdapter(getContext());
        recyclerView.setAdapter(awardAdapter);
    }

    @Override
    public void setData(WalletModel model) {
        groupNameView.setText(model.getGroupTitle());
        List<WalletModel.GroupAwardEntity> list = model.getGroupAwardList();
        // Keeps only awards whose code is non-empty. The group award list must not be null,
        // because size() is called on it.
        List<WalletModel.GroupAwardEntity> bean = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WalletModel.GroupAwardEntity entity = list.get(i);
            if (StringUtils.isNotEmpty(entity.getAwardCode())) {
                bean.add(entity);
            }
        }
        awardAdapter.setAwards(bean);
        // When the gate is blocked, KG codes show share success and other codes show the adult
        // tip. When it is open, KG codes show the K tip and other codes show share success. Codes
        // are non-empty here because of the filter above.
        awardAdapter.setOnAwardClickListener(award -> {
            if (FeatureGate.isBlocked()) {
                if (award.getAwardCode().endsWith("KG")) {
                    fragment.showShareSuccess(award);
                } else {
                    fragment.showAdultTipDialog();
                }
            } else {
                if (award.getAwardCode().endsWith("KG")) {
                    fragment.showKTipDialog();
                } else {
                    fragment.showShareSuccess(award);
                }
            }
        });
    }
}
