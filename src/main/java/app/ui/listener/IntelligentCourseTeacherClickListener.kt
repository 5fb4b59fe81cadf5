/*
 * Click listener that opens the teacher recommendation screen from the intelligent course
 * fragment, whatever view was clicked.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.activity.TeacherRecommendActivity
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class IntelligentCourseTeacherClickListener(private val fragment: IntelligentCourseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(TeacherRecommendActivity::class.java)
    }
}
