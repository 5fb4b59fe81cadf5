/*
 * Gives single-choice selection over the adapter's preferences: on a tap it deselects every
 * preference, selects the tapped one, tells the adapter's listener if one is set, and redraws the
 * list.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.SettingOnlineCourseAdapter;
import com.alvodex.stu.model.PreferenceData;

public class SettingCourseClickListener implements View.OnClickListener {
    public final SettingOnlineCourseAdapter adapter;
    public final PreferenceData preference;

    public SettingCourseClickListener(SettingOnlineCourseAdapter adapter, PreferenceData preference) {
        this.adapter = adapter;
        this.preference = preference;
    }

    @Override
    public void onClick(View v) {
        for (PreferenceData preferenceData : adapter.items) {
            preferenceData.setIsSelect(false);
        }
        preference.setIsSelect(true);
        if (adapter.listener != null) {
            adapter.listener.onCourseSelected(preference);
        }
        // Redrawing everything is needed because the previously selected row must also lose its
        // mark.
        adapter.notifyDataSetChanged();

    }
}
