/*
 * Opens the course list for a tapped section of the intelligent course grid, passing the grades,
 * grade and semester, course type and fresh count. It then marks the section's tip as gone and
 * redraws that row.
 */
package app.ui.listener

import android.os.Bundle
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class IntelligentCourseItemClickListener(private val fragment: IntelligentCourseFragment) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val sectionBean : IntelligentCourseBean.SectionListBean = fragment.adapter.getItem(position)
        // Only sections with a positive amountFresh make the presenter save course IDs for the
        // selected grades and course type.
        if (sectionBean.amountFresh > 0){
            fragment.presenter.saveCourseIds(
                    fragment.gradeParamList,
                    sectionBean.courseTypeV3)
        }

        val data = Bundle()
        data.putStringArrayList(
                "intelligent_course_grade",
                fragment.gradeParamList)
        data.putString(
                "grade_And_Semester",
                fragment.gradeAndSemester)
        data.putString(
                "intelligent_course_type",
                sectionBean.courseTypeV3)
        data.putInt(
                "intelligent_course_amountFresh",
                sectionBean.amountFresh)
        fragment.startActivity(IntelligentCourseListActivity::class.java, data)
        // The flag is set after the activity starts, and the row at the same position is refreshed
        // so the tip disappears.
        sectionBean.isTipsIsGone=true
        fragment.adapter.update(sectionBean, position)
    }
}
