/*
 * Makes a tap on a duration row select it exclusively: it clears the checked flag on every
 * duration in the adapter's list, checks the bound one, then redraws every row.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.ChoseDurationAdapter;
import com.alvodex.stu.model.MemberComboDuration;

public class ChoseDurationTapListener implements View.OnClickListener {

    public final ChoseDurationAdapter adapter;
    public final MemberComboDuration duration;

    public ChoseDurationTapListener(ChoseDurationAdapter adapter, MemberComboDuration duration) {
        this.adapter = adapter;
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        for (MemberComboDuration memberComboDuration : adapter.durations) {
            memberComboDuration.setChecked(false);
        }
        duration.setChecked(true);
        // The callback is optional and runs after the flags are updated, so the listener sees only
        // this duration checked.
        if (adapter.listener != null) {
            adapter.listener.onDurationChecked(duration);
        }
        adapter.notifyDataSetChanged();
    }

}
