/*
 * Handles a choice in the textbook picker. The first index picks the grade, the second picks the
 * edition within that grade, and the third is ignored. The choice is saved to preferences under
 * keys tied to the student, then shown on the fragment's schedule view.
 */
package app.ui.listener

import android.view.View
import cn.selvonia.commons.tools.PreferenceU
import com.bigkoo.pickerview.OptionsPickerView
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.util.EventTracker

/**
 * 教材选择监听
 */
class TeachingMaterialPickerListener(private val famousCourseFragment: MainGuideFamousCourseSchoolFragment,
                                     private val gradeList: List<BasePreferenceModel>,
                                     private val teachingMaterialBooks: TeachingMaterialBooksList) : OptionsPickerView.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        //返回的分别是三个级别的选中位置
        EventTracker.reportDebug("当前选择的教材是：" + gradeList[options1].value + ",版本是：" + teachingMaterialBooks.text[options1][options2])
        // Each key is a fixed prefix plus the student id, so each student on the device keeps a
        // separate choice; text and value are read as parallel tables indexed by grade, then
        // edition.
        PreferenceU.getInstance(famousCourseFragment.context).saveString("grade" + StudentApplication.getStudentId(), gradeList[options1].value)
        PreferenceU.getInstance(famousCourseFragment.context).saveString("publication" + StudentApplication.getStudentId(), teachingMaterialBooks.text[options1][options2])
        // The edition's value, not its display text, is stored here; for example, options1 0 and
        // options2 2 store text[0][2] as publication and value[0][2] as publication_name.
        PreferenceU.getInstance(famousCourseFragment.context).saveString("publication_name" + StudentApplication.getStudentId(), teachingMaterialBooks.value[options1][options2])

        famousCourseFragment.scheduleView.showMessage(gradeList[options1].value, teachingMaterialBooks.text[options1][options2])
    }
}
