/*
 * Handles clicks from the online course list adapter. A course click stores the chosen class and
 * its schedule entry on the fragment, then asks the fragment's presenter to check that course. A
 * teacher click creates the intro sheet once, keeps it on the fragment and reuses it.
 */
package app.brivovio.callback

import com.alvodex.stu.adapter.TrainInteractCourseAdapter
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import app.guide.shade.TeacherIntroSheet
import app.util.EventTracker

/**
 * 线上课程列表的点击处理：课程校验与老师介绍
 */
class BrivoVioCourseListener(val fragment: BrivoVioOnlineCourseFragment) : TrainInteractCourseAdapter.CourseClickListener {
    override fun onCourseClick(detailBean: ClassInfo) {
        fragment.classInfo = detailBean
        // Throws if detailBean.index is null. A null classScheduleList leaves classSchedule null,
        // which then throws at the !! below.
        fragment.classSchedule = fragment.classScheduleList?.get(detailBean.index!!)

        EventTracker.reportDebug("在线课程 线上课程进行课程校验")
        fragment.presenter.checkOnlineAndOfflineCourseIn(fragment.classInfo, fragment.classSchedule!!)
    }

    override fun onTeacherClick(classInfoTeacherInfo: ClassInfo) {
        if (fragment. showCourseTeacherIntroduceView == null) {
            fragment. showCourseTeacherIntroduceView = TeacherIntroSheet.create()
        }
        fragment. showCourseTeacherIntroduceView!!.bind(fragment.activity as BaseActivity, classInfoTeacherInfo)
        fragment. showCourseTeacherIntroduceView!!.show()
    }
}
