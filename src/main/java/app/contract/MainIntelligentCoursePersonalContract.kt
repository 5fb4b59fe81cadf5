/*
 * Sets out a personal course screen. The presenter has separate loads for a report, language
 * items, task courses and more courses. The view has show methods for the report, the language
 * items and the task courses, plus hideLoading.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.CourseReportData
import com.alvodex.stu.model.LanguageSingleItem
import com.alvodex.stu.model.TaskCourse

interface MainIntelligentCoursePersonalContract {

    interface ContractView : ErrorView {

        fun showCourseReport(value: CourseReportData)

        /**
         * The list may be null.
         */
        fun showLanguageItems(value: List<LanguageSingleItem>?)

        /**
         * Task courses arrive split into three lists, in the order words, grammar, reading.
         */
        fun showTaskCourses(wordCourses: List<TaskCourse>, grammarCourses: List<TaskCourse>, readingCourses: List<TaskCourse>)

        fun hideLoading()

    }

    interface Presenter : EventTracker {

        fun loadReport()

        fun loadLanguageItems()

        fun loadTaskCourses()

        fun loadMoreCourses()

    }

}
