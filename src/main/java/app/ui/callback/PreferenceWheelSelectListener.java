/*
 * Handles a grade wheel selection. The chosen model's value and text become the activity's grade
 * and gradeText. The term wheel in the given view is then shown or hidden, the nav is rebuilt, and
 * the adapter is refreshed.
 */
package app.ui.callback;

import android.view.View;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.views.widgets.WheelView;

public class PreferenceWheelSelectListener extends WheelView.OnItemSelectedListener {
	public final PreferenceSettingActivity activity;
	public final View view;

	public PreferenceWheelSelectListener(PreferenceSettingActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onItemSelected(int selectedIndex, String text) {
		//滚轮下标减去偏移量 2 得到数据下标
		    selectedIndex -= 2;
		    // Out-of-range indices change nothing: index 3 picks model 1, while index 0 or 1 falls
		    // below zero and is skipped.
		    if (ListU.notEmpty(this.activity.preferenceModels) && (selectedIndex >= 0 && selectedIndex < this.activity.preferenceModels.size())) {
			    BasePreferenceModel model = this.activity.preferenceModels.get(selectedIndex);
			    this.activity.grade = model.getValue();
			    this.activity.gradeText = model.getText();

			    // When isTranslucent returns true the term wheel is hidden but keeps its layout
			    // space.
			    if (this.activity.isTranslucent()){
				    this.view.findViewById(R.id.view_wheel_term).setVisibility(View.INVISIBLE);
			    }else {
				    this.view.findViewById(R.id.view_wheel_term).setVisibility(View.VISIBLE);
			    }
			    PreferenceSettingActivity.buildNavFrom(this.activity);
			    this.activity.adapter.notifyDataSetChanged();
		    }
	}
}
