/*
 * Handles the practice button of a course row on the learning paper screen. Nothing happens unless
 * ClassTimeUtils.isNotificationEnabled returns true. Then a per-student preference flag chooses
 * between opening the intro video screen and opening the result screen for the clicked course. The
 * course's id, name, type and a derived clazzType travel to the result screen in the bundle.
 */
package app.ui.callback

import android.os.Bundle
import android.view.View
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.model.ThroughProblems
import com.alvodex.stu.ui.activity.AppLearnPaperActivity
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity
import app.util.ClassTimeUtils
import app.util.EventTracker
import app.ui.adapter.IntelligentCourseViewHolder

class KnowledgeCourseClickAction(val activity: AppLearnPaperActivity) : IntelligentCourseViewHolder.CourseClickListener {
    override fun onPracticeClick(view: View?, course: IntelligentPaperCourse?) {
        if( ClassTimeUtils.isNotificationEnabled(activity.activity)){
            // 每个学生首次进入时先显示微课视频介绍页
            val isIntroduced = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)
            if(!isIntroduced){
                EventTracker.reportDebug("显示微课视频介绍页")
                // The intro screen starts only while the activity is alive; otherwise the click is
                // dropped.
                if(activity.isActivityAlive()){
                  activity.startActivity(KnowledgeIntensifyVideoActivity::class.java)
                }
            }else {
                val bData = Bundle()
                val problems = ThroughProblems()
                // course must be non-null on this path, or the !! throws NullPointerException.
                problems.course_id = course!!.courseId
                problems.name = course.paperName
                // Knowledge points are comma-joined, e.g. ["a", "b"] becomes "a,b"; an empty list
                // leaves knowledge unset.
                if(ListU.notEmpty(course.nationalKnowledge)){
                    problems.knowledge = course.nationalKnowledge!!.joinToString(",")
                }
                bData.putString("courseId", course.courseId)
                bData.putString("courseName", course.paperName)
                bData.putString("courseType", course.paperType)
                // READING maps to sv10, KNOWLEDGE to sv5_lp, and any other paperType, null
                // included, to an empty string.
                val clazzType = when (course.paperType) {
                    "READING" -> "sv10"
                    "KNOWLEDGE" -> "sv5_lp"
                    else -> ""
                }
                bData.putString("clazzType", clazzType)
                activity.startActivity(IntelligentResultActivity::class.java, bData)

            }
        }
    }

}
