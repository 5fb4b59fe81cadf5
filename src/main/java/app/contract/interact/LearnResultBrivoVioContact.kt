/*
 * Sets out the contract for a learning-result screen. View2, an ErrorView, shows result details,
 * an article result and a rank list, and can hide its loading state. Presenter, an EventTracker,
 * requests course, page, word, article, share and rank results and submits a course answer.
 */
package app.contract.interact

import app.core.speech.ErrorView
import app.core.speech.EventTracker
import app.core.speech.LearningStatistics
import com.alvodex.stu.model.ArticleResultBean
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.ResultRankModel

interface LearnResultBrivoVioContact {

    interface View2 : ErrorView {

        fun showResultDetails(details: ArrayList<Map<String, String>>)

        fun showArticleResult(articleResultBean: ArticleResultBean)

        /**
         * The list is nullable, so implementations must handle null as well as an empty list.
         */
        fun showRankList(list: List<ResultRankModel>?)

        fun hideLoading()
    }

    interface Presenter : EventTracker {

        fun requestCourseResult(info: CourseInfo, lstDuration: Long)

        fun requestShareResult(statistics: LearningStatistics, shareUserId: String)

        fun requestRankList(taskId: String, statistics: LearningStatistics)

        fun requestPageResult(courseId: String, taskId: String, statistics: LearningStatistics)

        fun submitCourseAnswer(taskId: String, course: CourseInfo, isPass: Boolean, answer: String)

        fun requestArticleDetail(motherTongueId: String)

        fun requestCourseRank(ansisskey: String, courseType: String)

        /**
         * Unlike requestCourseRank, this method also takes the LearningStatistics.
         */
        fun requestPageRank(ansisskey: String, courseType: String, statistics: LearningStatistics)

        fun requestWordResult(ansisskey: String, courseType: String, courseId: String)

        fun refreshResult()

    }
}
