/*
 * Applies a choice from a two-level options picker to the logged-out fragment, and does nothing
 * once the fragment is inactive. options1 indexes the grade list and the first level of both book
 * tables; options2 picks the version within that grade. The value table feeds the label and the
 * event. The text table feeds the stored version and the upload.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.R
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment
import app.event.RefreshLearnPlanUnloginSpecialEvent
import app.util.EventTracker
import com.bigkoo.pickerview.OptionsPickerView

class TeachingMaterialsPickerListener(val fragment: MainGuideTeachingMaterialsUnloginFragment, val booksList: TeachingMaterialBooksList, val gradeList: List<BasePreferenceModel>) : OptionsPickerView.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        if (!MainGuideTeachingMaterialsUnloginFragment.isFragmentActive(fragment)) {
            return
        }
        (fragment.findCachedViewById(R.id.tv_select_name) as TextView).text = booksList.value[options1][options2]
        EventTracker.reportDebug("当前选择的教材是：" + gradeList[options1].value + ",版本是：" + booksList.text[options1][options2])
        MainGuideTeachingMaterialsUnloginFragment.setGrade(fragment, gradeList[options1].value)
        MainGuideTeachingMaterialsUnloginFragment.setBookVersion(fragment, booksList.text[options1][options2])
        MainGuideTeachingMaterialsUnloginFragment.getPresenter(fragment).uploadTeachingMaterial(gradeList[options1].value, booksList.text[options1][options2])
        // The event's first and third arguments are both the chosen book value. Its grade is read
        // from the fragment after the setGrade call above.
        OttoManager.getInstance().post(RefreshLearnPlanUnloginSpecialEvent(booksList.value[options1][options2], MainGuideTeachingMaterialsUnloginFragment.getGrade(fragment), booksList.value[options1][options2]))
    }

}
