/*
 * Applies a grade and textbook chosen in a two-level options picker. books.value and books.text
 * are nested lists indexed first by grade, then by edition, and gradeList supplies the grade at
 * the first index. The selection updates tv_select_name and logs a debug line. It then stores the
 * grade, the publication and the publication name under per-student keys and passes the grade and
 * publication to the presenter.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import com.bigkoo.pickerview.OptionsPickerView
import app.util.EventTracker

class TeachingMaterialPickListener2(
    private val fragment: MainIntelligentCourseFragment,
    private val books: TeachingMaterialBooksList,
    private val gradeList: List<BasePreferenceModel>
) :
    OptionsPickerView.OnOptionsSelectListener {
    override fun onOptionsSelect(
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
    ) {
        if (!fragment.isActivityAlive())
            return
        // The view lookup is forced with a cast, so tv_select_name must exist in the fragment's
        // layout.
        val gradePublicationBuilder = fragment.view?.findViewById<View>(R.id.tv_select_name) as TextView
        // The text view shows books.value for the pick, the same string that is stored as
        // publication_name below.
        gradePublicationBuilder.setText(
            books
                .value
                .get(options1)
                .get(option2)
        )
        EventTracker.reportDebug(
            "当前选择的教材是："
                    + gradeList.get(options1).value
                    + ",版本是："
                    + books.text[options1][option2]
        )
        // Each key is a fixed prefix followed by the student id, so student 42 gets "grade42",
        // "publication42" and "publication_name42".
        PreferenceU.getInstance(fragment.context).saveString(
            "grade" + StudentApplication.getStudentId(),
            gradeList.get(options1).value
        )
        PreferenceU.getInstance(fragment.context).saveString(
            "publication" + StudentApplication.getStudentId(),
            books.text[options1][option2]
        )
        PreferenceU.getInstance(fragment.context).saveString(
            "publication_name" + StudentApplication.getStudentId(),
            books.value[options1][option2]
        )
        // The presenter receives the same grade value and books.text entry that were just saved.
        fragment.presenter.showMessage(
            gradeList[options1].value,
            books.text[options1][option2]
        )
    }
}
