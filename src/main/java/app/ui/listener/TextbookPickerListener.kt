/*
 * Applies a textbook picker selection, where the first option picks the grade and the second picks
 * the book within that grade. The chosen book's value is shown in the selection label. Grade, book
 * text and book value are saved to per-student preferences, and the fragment's schedule view gets
 * the grade and the book text.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView

import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import app.util.EventTracker

import com.bigkoo.pickerview.OptionsPickerView

class TextbookPickerListener(private val fragment: MainIntelligentCourseNoThreeGroupFragment, private val booksList: TeachingMaterialBooksList, private val gradeList: List<BasePreferenceModel>)
    : OptionsPickerView.OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        //返回的分别是三个级别的选中位置
        val select = fragment.view!!.findViewById<TextView>(R.id.tv_select_name)
        // The option indices point straight into nested lists, so options1 = 1 and options2 = 0
        // shows value[1][0]; an index out of range throws.
        select.text = booksList.value[options1][options2]
        EventTracker.reportDebug("当前选择的教材是：${gradeList[options1].value},版本是：${booksList.text[options1][options2]}")
        // Each key ends with the student id, so a student with id 42 writes to grade42, and every
        // student keeps separate choices.
        PreferenceU.getInstance(fragment.context).saveString("grade" + StudentApplication.getStudentId(), gradeList[options1].value)
        PreferenceU.getInstance(fragment.context).saveString("publication" + StudentApplication.getStudentId(), booksList.text[options1][options2])
        PreferenceU.getInstance(fragment.context).saveString("publication_name" + StudentApplication.getStudentId(), booksList.value[options1][options2])
        fragment.scheduleView.showMessage(gradeList[options1].value, booksList.text[options1][options2])
    }

}
