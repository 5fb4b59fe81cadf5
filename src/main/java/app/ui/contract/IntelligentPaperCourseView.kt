/*
 * View callback contract that receives a nullable list of paper courses, with error reporting
 * inherited from ErrorView.
 */
package app.ui.contract

import app.core.speech.ErrorView
import com.alvodex.stu.model.IntelligentPaperCourse

interface IntelligentPaperCourseView : ErrorView {

    fun showPaperCourses(papers: List<IntelligentPaperCourse>?)
}
