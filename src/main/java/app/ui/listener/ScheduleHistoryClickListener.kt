/*
 * Opens the learning-result screen for a tapped finished-course row. After the position check, it
 * builds two descriptions of the row's courseInfo: a CourseCheck sent as JSON and a serializable
 * CourseInfo. Both take their type from CourseHelper.getCourseTypeDisplay. Rows without courseInfo
 * are ignored. The extra flags tell the result screen that nothing is uploaded, that the course
 * did not come from offline, and that the avatar back button is shown.
 */
package app.ui.listener

import android.os.Bundle
import app.config.CourseUpdateManager
import app.util.CourseHelper
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleFinishedFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class ScheduleHistoryClickListener(private val fragment: ThreeTeacherScheduleFinishedFragment) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Positions below 0 or above adapter.getCount() - 1 are ignored; if h() is 5, only 0 to 4 pass.
        if (position < 0 || position > fragment.adapter.getCount() - 1) {
            return
        }
        val history = fragment.adapter.getItem(position)
        val item = history.courseInfo
        if (item != null) {
            val courseType = CourseHelper.getCourseTypeDisplay(item)
            val courseCheck = CourseCheck()
            courseCheck.courseID = item.courseId
            courseCheck.type = courseType
            // courseType is fixed to FOUR_SESSIONS for every history row, while type carries the
            // display type of each course.
            courseCheck.courseType = "FOUR_SESSIONS"
            // needsUpdate receives the whole CourseCheck, so it must run after courseID, type and
            // courseType are set, or it would see blank fields.
            courseCheck.isUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)

            val info = CourseInfo()
            info.courseID = item.courseId
            info.classType = history.classType
            // Paper fields win over course fields when they are non-empty. A paperName of "Unit 1"
            // is used even if courseName is set, and an empty paperName falls back to courseName.
            // The cover is chosen the same way.
            info.name = if (StringUtils.isNotEmpty(item.paperName)) item.paperName else item.courseName
            info.type = courseType
            info.cover = if (StringUtils.isNotEmpty(item.paperCover)) item.paperCover else item.cover
            info.diff = item.difficulty
            info.price = item.price
            // from tags the opened screen's source as the global course training history.
            info.from = "global_course_training_history"
            // Knowledge points are joined with commas, for example [k1, k2] gives "k1,k2".
            info.nationalKnowledge = item.nationalKnowledge.joinToString(",")
            info.englishName = item.englishName
            info.paperId = item.paperId
            info.setIs_paper(item.isIs_paper)
            info.flagNotes = item.isFlagNotes

            val bundle = Bundle()
            bundle.putString("courseId", info.courseID)
            // The CourseCheck travels as a JSON string made by GsonU, while the CourseInfo goes as
            // a Serializable.
            bundle.putString("CHECK", GsonU.string(courseCheck))
            bundle.putSerializable("INFO", info)
            bundle.putBoolean("TRAIN_RESULT_UPLOAD_PRACTICE", false)
            bundle.putBoolean("TRAIN_COURSE_FROM_OFFLINE", false)
            bundle.putBoolean("TRAIN_RESULT_NEED_SHOW_AVATAR_BACK", true)
            fragment.startActivity(LearnResultMicroOnlineBrivoVioActivity::class.java, bundle)
        }
    }
}
