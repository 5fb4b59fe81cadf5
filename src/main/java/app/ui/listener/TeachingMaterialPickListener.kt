/*
 * Applies a grade and textbook chosen in the options picker of MainGuideTeachingMaterialsFragment,
 * but only while isSelectable is true. The first picker index picks the grade from gradeList and
 * the row in bookList. The second index picks the book within that row. The choice is shown in
 * tv_select_name, logged, saved to per-student preferences and passed to the presenter's
 * saveCatalog.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import app.util.EventTracker
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment
import com.bigkoo.pickerview.OptionsPickerView

class TeachingMaterialPickListener(val fragment: MainGuideTeachingMaterialsFragment,
                                   val bookList: TeachingMaterialBooksList,
                                   val gradeList: List<Any>) : OptionsPickerView.OnOptionsSelectListener {
    override fun onOptionsSelect(options: Int, option2: Int, options3: Int, v: View?) {
        if (MainGuideTeachingMaterialsFragment.isSelectable(fragment)) {
            (fragment.findCachedViewById(R.id.tv_select_name) as TextView).text = bookList.getValue().get(options).get(option2)
            // gradeList and bookList must share the same first-level order, because one index
            // addresses both lists.
            EventTracker.reportDebug("当前选择的教材是：" + (gradeList.get(options) as BasePreferenceModel).getValue() + ",版本是：" + bookList.getText().get(options).get(option2))
            // Each key ends with the student id, so every student keeps separate grade,
            // publication and publication_name values.
            PreferenceU.getInstance(fragment.context).saveString("grade" + StudentApplication.getStudentId(), (gradeList.get(options) as BasePreferenceModel).getValue())
            PreferenceU.getInstance(fragment.context).saveString("publication" + StudentApplication.getStudentId(), bookList.getText().get(options).get(option2))
            PreferenceU.getInstance(fragment.context).saveString("publication_name" + StudentApplication.getStudentId(), bookList.getValue().get(options).get(option2))
            MainGuideTeachingMaterialsFragment.getPresenter(fragment).saveCatalog((gradeList.get(options) as BasePreferenceModel).getValue(),
                    bookList.getText().get(options).get(option2))
        }
    }
}
