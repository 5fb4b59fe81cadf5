/*
 * Gives single-choice selection over the adapter's member combos: on a tap it unchecks every
 * combo, checks the tapped one, tells the adapter's listener if one is set, and redraws the list.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.MemberBuyOnlineCourseAdapter;
import com.alvodex.stu.model.MemberComboDetail;

public class MemberComboClickListenerAlt implements View.OnClickListener {
    public final MemberBuyOnlineCourseAdapter adapter;
    public final MemberComboDetail combo;

    public MemberComboClickListenerAlt(MemberBuyOnlineCourseAdapter adapter, MemberComboDetail combo) {
        this.adapter = adapter;
        this.combo = combo;
    }

    @Override
    public void onClick(View v) {
        for (MemberComboDetail comboDetail : adapter.items) {
            comboDetail.setChecked(false);
        }
        combo.setChecked(true);
        if (adapter.listener != null) {
            adapter.listener.onItemChecked(combo);
        }
        // The full redraw is needed because the previously checked row changes as well as the
        // tapped one.
        adapter.notifyDataSetChanged();

    }
}
