/*
 * Contract for a teacher work screen: a caller pushes the teacher name and info, the page index,
 * work data and messages, and signals when work is loaded or submitted.
 */
package app.ui.contract

import app.core.speech.ErrorView
import com.alvodex.stu.model.TeacherInfo
import com.alvodex.stu.model.WorkData

interface TeacherWorkView : ErrorView {

    fun showTeacherName(teacherName: String)

    fun setPageIndex(pageIndex: Int)

    fun showTeacherInfo(teacherInfo: TeacherInfo)

    fun showWorkData(wordData: WorkData)

    fun showWorkMessage(workMessage: String)

    fun onWorkSubmitted()

    fun onWorkLoaded()
}
