/*
 * Maps a term wheel selection back to the activity's termData and stores the chosen item's value
 * in the activity's term field.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.PreferenceData;
import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.views.widgets.WheelView;

public class PreferenceDataWheelListener extends WheelView.OnItemSelectedListener {
	public final PreferenceSettingActivity activity;

	public PreferenceDataWheelListener(PreferenceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int selectedIndex, String text) {
		    //滚轮下标减去偏移量 2 得到数据下标
		    selectedIndex -= 2;
		    // Out-of-range indices leave term unchanged: wheel index 1 becomes -1 and is skipped,
		    // while index 2 picks termData item 0.
		    if (ListU.notEmpty(this.activity.termData) &&  (selectedIndex >= 0 && selectedIndex < this.activity.termData.size())) {
			    PreferenceData data = this.activity.termData.get(selectedIndex);
			    this.activity.term = data.getValue();
		    }
	}
}
