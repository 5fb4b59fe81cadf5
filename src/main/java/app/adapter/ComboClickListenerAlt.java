/*
 * Gives single-choice selection over the adapter's combos: on a tap it clears every checked flag,
 * checks the tapped combo, tells the adapter's listener if one is set, and redraws the list.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.MemberBuyOnlineCourseAwardAdapter;
import com.alvodex.stu.model.Combo;

public class ComboClickListenerAlt implements View.OnClickListener {
    public final MemberBuyOnlineCourseAwardAdapter adapter;
    public final Combo combo;

    public ComboClickListenerAlt(MemberBuyOnlineCourseAwardAdapter adapter, Combo combo) {
        this.adapter = adapter;
        this.combo = combo;
    }

    @Override
    public void onClick(View v) {
        for (Combo comboDetail : adapter.items) {
            comboDetail.setChecked(false);
        }
        combo.setChecked(true);
        if (adapter.listener != null) {
            adapter.listener.onItemChecked(combo);
        }
        // The redraw is what updates all rows, the previously checked one included, to the new
        // state.
        adapter.notifyDataSetChanged();

    }
}
