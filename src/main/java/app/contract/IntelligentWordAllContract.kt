/*
 * Pairs a view and a presenter for a word list screen. The presenter loads data, pages, selects,
 * queries, deletes and submits words. The view receives summaries, courses, empty and switch
 * states and a loading signal. Only signatures exist, so call order and threading are left to
 * implementations.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.model.TextBookSummaryList
import java.util.ArrayList

interface IntelligentWordAllContract {

    interface View :ErrorView {

        fun showTextBookSummary(summary: TextBookSummaryList?)

        fun showPaperBookCourses(summary: List<PaperBookCourse>?)

        fun showIntelligentCourse(course: IntelligentCourseBean)

        fun showEmptyState(show:Boolean)

        /**
         * Takes two separate flags: the current state, and whether switching is allowed at all.
         */
        fun showSwitchState(state:Boolean,switchable:Boolean)

        fun showLoading()

    }

    interface Presenter : EventTracker {

        fun loadData()

        fun loadMore()

        fun selectAll()

        fun queryWord(word:String)

        fun deleteWord(word:String)

        fun cancelRequests()

        fun submitWords(words: ArrayList<String>)

        /**
         * Extends submitWords with a content string and a first-word flag.
         */
        fun submitWordsWithOption(words: ArrayList<String>,content:String,isFirstWord: Boolean)

    }

}
