/*
 * Handles a picker selection. options1 picks a grade and the matching outer list of materials, and
 * options2 picks an entry inside that list. The value entry is shown in tv_select_name. The grade
 * and the text entry are then logged, saved under per-student preference keys, and passed to the
 * schedule view.
 */
package app.ui.callback

import android.view.View
import android.widget.TextView
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import app.util.EventTracker
import com.bigkoo.pickerview.OptionsPickerView

class TextbookPickerListener(
        val activity: BasicIntelligentSchoolActivity,
        val teachingMaterials: TeachingMaterialBooksList,
        val grades: List<Any>
) : OptionsPickerView.OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val tvSelectName = activity.findCachedViewById(R.id.tv_select_name) as TextView
        // value and text are parallel nested lists indexed the same way; an out-of-range index
        // throws, and this cast needs the value entry to be a CharSequence or null.
        tvSelectName.text = (teachingMaterials.value[options1] as List<*>)[options2] as CharSequence?
        EventTracker.reportDebug("当前选择的教材是：${(grades[options1] as BasePreferenceModel).getValue()},版本是：${(teachingMaterials.text[options1] as List<*>)[options2] as String?}")
        // Keys end with the student id, e.g. "grade" plus 42 gives "grade42", so each student
        // keeps a separate choice.
        PreferenceU.getInstance(activity.context)
                .saveString("grade" + StudentApplication.getStudentId(), (grades[options1] as BasePreferenceModel).getValue())
        PreferenceU.getInstance(activity.context)
                .saveString("publication" + StudentApplication.getStudentId(), (teachingMaterials.text[options1] as List<*>)[options2] as String?)
        // This cast is to a non-null String, so a null text entry throws here even though the save
        // above accepted it.
        BasicIntelligentSchoolActivity.getScheduleView(activity).showMessage((grades[options1] as BasePreferenceModel).getValue(), (teachingMaterials.text[options1] as List<*>)[options2] as String)
    }
}
