/*
 * Handles a tap on a course-type row of the fragment's adapter. It first asks the presenter to
 * clear the row's fresh count, then opens either the one-to-one practice screen or the course list
 * screen with a bundle of grade and title data. Finally it hides the row's tip and redraws that
 * single row.
 */
package app.ui.listener

import android.os.Bundle

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.activity.PracticePutRightActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class MainSectionClickListener(val fragment: MainIntelligentCourseFragment) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Rejects -1 and any index past the last item; with a count of 5, positions 0 to 4 pass
        // and 5 returns early.
        if (-1 == position || position > this.fragment.adapter.getCount() - 1) {
            return
        }

        val bean = this.fragment.adapter.getItem(position)
        // Only rows with a positive amountFresh send a clearFresh request, with the grade list and
        // this row's course type.
        if (bean.amountFresh > 0) {
            this.fragment.presenter.clearFresh(
                this.fragment.gradeParamList,
                bean.courseTypeV3, false
            )
        }

        // KNOWLEDGE_1P1 rows go to PracticePutRightActivity, and is_completed is true whenever
        // finishedRate is non-empty, whatever its value.
        if (StringUtils.equals(bean.courseTypeV3, "KNOWLEDGE_1P1")) {
            EventTracker.reportDebug("三件套 跳转 外教1对1课")
            val bundle = Bundle()
            bundle.putBoolean("is_completed", StringUtils.isNotEmpty(bean.finishedRate))
            bundle.putString("intelligent_title", bean.typeDesc)
            bundle.putStringArrayList(
                "intelligent_course_grade",
                this.fragment.gradeParamList
            )
            this.fragment.startActivity(
                PracticePutRightActivity::class.java,
                bundle
            )
        } else {
            // Every other course type goes to IntelligentCourseListActivity with grade list,
            // semester, type and the row's fresh count as read before the update below.
            EventTracker.reportDebug("三件套 跳转 " + bean.courseTypeV3)
            val bundle = Bundle()
            bundle.putStringArrayList(
                "intelligent_course_grade",
                this.fragment.gradeParamList
            )
            bundle.putString(
                "grade_And_Semester",
                this.fragment.gradeAndSemester
            )
            // READING rows take the fragment's reading title; all other types share the fragment's
            // general title.
            if (StringUtils.equals(bean.courseTypeV3, "READING")) {
                bundle.putString(
                    "intelligent_title",
                    this.fragment.haveThreeGroupReadingTitle
                )
            } else {
                bundle.putString(
                    "intelligent_title",
                    this.fragment.title
                )
            }
            bundle.putString("intelligent_course_type", bean.courseTypeV3)
            bundle.putInt("intelligent_course_amountFresh", bean.amountFresh)
            this.fragment.startActivity(
                IntelligentCourseListActivity::class.java,
                bundle
            )
        }
        // After either navigation, the tip is hidden and only the row at position is redrawn.
        bean.setTipsIsGone(true)
        this.fragment.adapter.update(bean, position)
    }
}
