/*
 * Handles the practice button on an intelligent paper row. Nothing happens unless ClassTimeUtils
 * reports that notifications are enabled for the activity. A per-student preference flag then
 * picks the route. Until the flag is set, the tap opens the knowledge video intro page. Once it is
 * set, the tap opens IntelligentResultActivity with the course id, paper name, course type and a
 * clazzType derived from the fragment's type.
 */
package app.ui.listener

import android.os.Bundle
import android.view.View
import app.util.ClassTimeUtils
import app.util.EventTracker
import app.ui.adapter.IntelligentPaperViewHolder
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.IntelligentCourseList
import com.alvodex.stu.model.ThroughProblems
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity
import com.alvodex.stu.ui.fragment.ResultReviewFragment

class ResultItemClickListener(private val fragment: ResultReviewFragment) : IntelligentPaperViewHolder.PaperClickListener {
    override fun onPracticeClick(view: View, data: IntelligentCourseList.PaperData) {
        if (ClassTimeUtils.isNotificationEnabled(fragment.activity)) {
            //判断是否已显示过知识精讲视频页面
            if (!PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)) {
                EventTracker.reportDebug("显示微课视频介绍页")
                // The intro page is started only while the host activity is still alive.
                if (fragment.isActivityAlive()) {
                    fragment.startActivity(KnowledgeIntensifyVideoActivity::class.java)
                }
            } else {
                val bundle = Bundle()
                val problems = ThroughProblems()
                problems.course_id = data.courseId
                problems.name = data.paperName
                // The knowledge points are joined with commas, for example [k1, k2] gives "k1,k2".
                problems.knowledge = data.nationalKnowledge.joinToString(",")
                bundle.putString("courseId", data.courseId)
                bundle.putString("courseName", data.paperName)
                bundle.putString("courseType", fragment.courseType)
                var clazz = ""
                // KNOWLEDGE maps to "sv5_lp" and READING maps to "sv10". Any other type sends an
                // empty clazzType.
                when (fragment.type) {
                    "KNOWLEDGE" -> {
                        clazz = "sv5_lp"
                    }
                    "READING" -> {
                        clazz = "sv10"
                    }
                    else -> {

                    }
                }
                bundle.putString("clazzType", clazz)
                fragment.startActivity(IntelligentResultActivity::class.java, bundle)
            }
        }
    }

}
