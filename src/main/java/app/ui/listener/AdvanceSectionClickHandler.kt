/*
 * Row click handler for the advance course list. It reads the tapped section from the fragment's
 * adapter, loads course ids when the section has fresh items, and opens the course list with
 * grade, semester, title, type and fresh count. It then clears the item's new tip.
 */
package app.ui.listener

import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class AdvanceSectionClickHandler(private val advanceCourseFragment: AdvanceIntelligentCourseFragment) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val bean = advanceCourseFragment.adapter.getItem(position)
        if (bean.amountFresh > 0) {
            advanceCourseFragment.presenter.loadCourseIdsByGroup(advanceCourseFragment.gradeParamList, bean.courseTypeV3)
        }

        val bundle = Bundle()
        bundle.putStringArrayList("intelligent_course_grade", advanceCourseFragment.gradeParamList)
        bundle.putString("grade_And_Semester", advanceCourseFragment.gradeAndSemester)
        // Only type WORD gets the word title; every other type gets the knowledge title, and
        // StringUtils.equals returns false for a null type rather than throwing.
        if (StringUtils.equals(bean.courseTypeV3, "WORD")) {//词汇
            bundle.putString("intelligent_title", advanceCourseFragment.haveThreeGroupWordTitle)
        } else {
            bundle.putString("intelligent_title", advanceCourseFragment.haveThreeGroupKnowledgeTitle)
        }
        bundle.putString("intelligent_course_type", bean.courseTypeV3)
        // The fresh count is passed even when it is zero, so the list screen always receives it.
        bundle.putInt("intelligent_course_amountFresh", bean.amountFresh)
        advanceCourseFragment.startActivity(IntelligentCourseListActivity::class.java, bundle)

        //如果是new 点击之后去掉new的小红点
        bean.setTipsIsGone(true)
        advanceCourseFragment.adapter.update(bean, position)
    }
}
