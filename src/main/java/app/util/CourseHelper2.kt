/*
 * Course helpers that each read their inputs fresh and keep no state between calls. Two methods
 * check whether a TaskCourse list is fully finished. getCourseTypeKeys builds a Preference from
 * the current student, then turns the grade and the textbook or term into keys of the form
 * GRADE_<index>_<A|B>. The two open methods fill a CourseCheck and a CourseInfo and serialize both
 * to JSON. They put that JSON in a Bundle under "CHECK" and "INFO" and start CourseCheckActivity
 * from the given activity.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.ScanCourseInfoTag
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.WeekPaperBean
import com.alvodex.stu.ui.activity.CourseCheckActivity

import app.config.CourseUpdateManager
import app.util.StaticResources as ResourceU

object CourseHelper2 {

    /**
     * The result is true only for a non-empty list in which every course isFinished; the loop
     * stops at the first unfinished one. For example, [finished, unfinished] gives false, and an
     * empty list also gives false.
     */
    fun areAllCoursesFinished(courseList: MutableList<TaskCourse>) : Boolean {
        if(courseList.isEmpty()) return false

        var found = false
        for(course in courseList){
            if(!course.isFinished) {
                found = true
                break
            }
        }

        return !found
    }

    /**
     * This gives the same answer as areAllCoursesFinished but always scans the whole list instead
     * of stopping early.
     */
    fun areCoursesFinished(courseList: MutableList<TaskCourse>) : Boolean {
        if(courseList.isEmpty()) return false

        var found = false
        for(course in courseList){
            if(!course.isFinished) found = true
        }

        return !found
    }

    /**
     * 获取当前配置
     */
    private fun buildPreference(): Preference? {
        val currentStudent = StudentInfoHelper.getCurrentStudent()

        // Without a current student an empty Preference is returned, so this method never actually
        // returns null.
        if(currentStudent == null) return Preference()

        val goalInfo = currentStudent.goal
        val preference = Preference()
        var courseLevel = currentStudent.courseLevel
        if(StringUtils.isNotEmpty(courseLevel)) preference.courseLevel = courseLevel
        // If the student has a goal whose id is null, the !! throws a NullPointerException.
        if(goalInfo != null) preference.goal = goalInfo.id!!
        preference.publication = currentStudent.publication
        preference.grade = currentStudent.grade
        preference.rate = currentStudent.rate
        preference.trem = currentStudent.term
        preference.purchase = currentStudent.purchase
        preference.schedule = currentStudent.schedule
        preference.purchase_v2 = currentStudent.purchase_v2
        return preference
    }

    /**
     * 根据年级、教材和学期生成课程类型键，如 GRADE_1_A
     */
    fun getCourseTypeKeys(): ArrayList<String> {
        val array = ArrayList<String>()
        array.clear()

        var grade = ""
        var publication = ""
        var term  = ""
        val preference = buildPreference()
        if(preference == null){
            return array
        }

        // Missing values become empty strings. A student with no grade gets an empty key list
        // before any resource lookup happens.
        grade = preference.grade ?: ""
        publication = preference.publication ?: ""
        term = preference.trem ?: ""
        if(grade.isEmpty()) return array

        // 取匹配年级在列表中的下标
        val grades = ResourceU.getGradeData()
        // The index comes from matching the grade against the list's values, and the last match
        // wins. If nothing matches, the index stays 0, so an unknown grade produces keys such as
        // GRADE_0_A.
        var gradeIndex = 0
        for((index, _grade) in grades.withIndex()){
            if(StringUtils.equals(_grade.value, grade)){
                gradeIndex = index
            }
        }

        var editionV2s = ResourceU.loadBookEditionV2()

        // With no textbook chosen, the term decides the key: "FIRST" gives GRADE_n_A and "SECOND"
        // gives GRADE_n_B. Any other term gives an empty list.
        if(publication.isEmpty()){// 未选择教材时，按学期添加
            if(term.isNotEmpty()){
                 when(term){
                    "FIRST" -> {
                        array.add("GRADE_" + gradeIndex + "_" + "A")
                    }
                    "SECOND" -> {
                        array.add("GRADE_" + gradeIndex + "_" + "B")
                    }
                }
            }
            return array
        }

        // Every edition whose text equals the chosen publication adds its keys, so several
        // matching editions can add duplicates. An edition whose semester is neither FIRST nor
        // SECOND adds both halves. For example, gradeIndex 2 gives ["GRADE_2_A", "GRADE_2_B"].
        for(_edition in editionV2s){
            if(StringUtils.equals(_edition.text, publication)){
                when(_edition.semester){
                    "FIRST" -> {
                        array.add("GRADE_" + gradeIndex + "_" + "A")
                    }
                    "SECOND" -> {
                        array.add("GRADE_" + gradeIndex + "_" + "B")
                    }
                    else -> {
                        EventTracker.reportDebug("选择这教材，没有上下学期，给服务器传 AB获取三件套")
                        array.add("GRADE_" + gradeIndex + "_" + "A")
                        array.add("GRADE_" + gradeIndex + "_" + "B")
                    }
                }
            }
        }

        return array
    }



    fun openCourseCheck(taskCourse: ScanCourseInfoTag, courseTypeV3: String, paperName: String, activity: Activity){
        val courseTypeDisplay = CourseHelper.getCourseTypeDisplay(taskCourse)
        val courseCheck = CourseCheck().apply {
            this.courseID = taskCourse.courseId
            this.type = courseTypeDisplay
            courseType = "FOUR_SESSIONS"
            // needsUpdate receives this CourseCheck after courseID, type and courseType have been
            // set above. Moving this line earlier would hand it a partly filled object.
            isUpdated = CourseUpdateManager.getInstance()
                .needsUpdate(this)
        }

        val bundle = Bundle().apply {
            putString("CHECK", GsonU.string(courseCheck))
            putString(
                "INFO",
                GsonU.string(CourseInfo().apply {
                    courseID = courseCheck.courseID
                    name = paperName
                    type = courseTypeDisplay
                    cover = taskCourse.cover
                    diff = taskCourse.difficulty
                    // The scanned tag's price is widened to Double. "COURSE_SCAN" marks that this
                    // screen was opened from a scan.
                    price = taskCourse.price.toDouble()
                    finish = taskCourse.isFinished
                    paperType = courseTypeV3
                    from = "COURSE_SCAN"
                })
            )
        }
        val intent = Intent(activity, CourseCheckActivity::class.java).apply {
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }

    /**
     * This follows the same flow as openCourseCheck, but for a week-paper course. No type is set,
     * paperType is left empty, and the origin is marked as "COURSE_GRADING_INTERACTION".
     */
    fun openCourse(course: WeekPaperBean.CoursesBean, activity: Activity) {
        val courseCheck = CourseCheck().apply {
            courseID = course.id
            courseType = "FOUR_SESSIONS"
            isUpdated = CourseUpdateManager.getInstance().needsUpdate(this)
        }
        val bundle = Bundle().apply {
            putString("CHECK", GsonU.string(courseCheck))
            putString("INFO", GsonU.string(CourseInfo().apply {
                courseID = course.id
                name = course.name
                cover = course.cover
                finish = course.isFinished
                paperType = ""
                from = "COURSE_GRADING_INTERACTION"
            }))
        }
        activity.startActivity(Intent(activity, CourseCheckActivity::class.java).apply { putExtras(bundle) })
    }
}
