/*
 * Gives a duration list single-choice behaviour: each tap unchecks every duration in the adapter's
 * list, checks the one bound to this listener, then redraws all rows.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.ChoseDurationAdapter;
import com.alvodex.stu.model.MemberComboDuration;

public class ChoseDurationClickListener implements View.OnClickListener {

    public final ChoseDurationAdapter adapter;
    public final MemberComboDuration duration;

    public ChoseDurationClickListener(ChoseDurationAdapter adapter, MemberComboDuration duration) {
        this.adapter = adapter;
        this.duration = duration;
    }

    @Override
    public void onClick(View v) {
        for (MemberComboDuration memberComboDuration : adapter.durations) {
            memberComboDuration.setChecked(false);
        }
        duration.setChecked(true);
        // The listener is optional and is called after the flags change, so it sees this duration
        // as the only checked one.
        if (adapter.listener != null) {
            adapter.listener.onDurationChecked(duration);
        }
        adapter.notifyDataSetChanged();
    }

}
