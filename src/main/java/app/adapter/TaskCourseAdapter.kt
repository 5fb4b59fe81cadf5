/*
 * Shows TaskCourse items as cards through RecyclerArrayAdapter. Each card is bound by
 * CourseViewHolder: setData looks up the views, and renderCourse picks one of three states (all
 * courses finished, request failed, or a normal course). In those states it fills the cover image,
 * result badge, practice action, name, knowledge and type labels. The adapter holds one optional
 * OnCourseClickListener and hands it to each holder when the holder is created. Visibilities are
 * set on every bind because recycled holders keep the state from their previous item.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.TaskCourse
import com.jakewharton.rxbinding.view.RxView

import app.util.CourseHelper
import app.util.ImageLoader
import app.util.Logger

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import java.util.concurrent.TimeUnit

class TaskCourseAdapter(context: Context): RecyclerArrayAdapter<TaskCourse>(context){

    /**
     * Stays null until setCourseListener is called; while null, clicks on the practice action do
     * nothing.
     */
    private var courseListener: OnCourseClickListener? = null

    /**
     * Only holders created after this call receive the listener, because it is copied into each
     * holder at construction.
     */
    fun setCourseListener(courseListener: OnCourseClickListener) {
        this.courseListener = courseListener
    }

    /**
     * Every view type gets the same holder and layout.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return CourseViewHolder(parent, courseListener)
    }

    class CourseViewHolder(viewGroup: ViewGroup, private var courseListener: OnCourseClickListener? = null)
        :BaseViewHolder<TaskCourse>(viewGroup, R.layout.item_main_intelligent_personal_ex_more_adapter) {

        /**
         * Views are looked up again on every bind and passed to renderCourse.
         */
        override fun setData(data: TaskCourse) {
            super.setData(data)
            val ivPersonalCover = itemView.findViewById(R.id.mIvPersonalCoverDefault) as ImageView
            val vResult = itemView.findViewById(R.id.mVPersonalResult) as RelativeLayout
            val rsNumTv = itemView.findViewById(R.id.mTvPersonaCompletionDefault) as TextView
            val reviewFailAction = itemView.findViewById(R.id.mTvPersonalLearnPractice) as TextView
            val courseNameTv = itemView.findViewById(R.id.mTvPersonalNameDefault) as TextView
            val knowledgeTv = itemView.findViewById(R.id.mTvPersonalKnowledgeDefault) as TextView
            val typeTv = itemView.findViewById(R.id.mTvPersonalCatalogDefault) as TextView
            renderCourse(data, ivPersonalCover, vResult, rsNumTv, reviewFailAction, courseNameTv, knowledgeTv, typeTv, courseListener)
        }

        private fun renderCourse(course: TaskCourse,
                          ivPersonalCover: ImageView,
                          vResult: RelativeLayout,
                          rsNumTv: TextView,
                          reviewFailAction: TextView,
                          courseNameTv: TextView,
                          knowledgeTv: TextView,
                          typeTv: TextView,
                          courseListener: OnCourseClickListener? = null){
            // These defaults undo what an earlier item may have hidden or shown on this recycled
            // holder.
            courseNameTv.visibility = View.VISIBLE
            reviewFailAction.visibility = View.GONE
            // This flag is checked before isRequestFail, so the finished placeholder wins when
            // both are set.
            if (course.isAllCourseFinish){//已经全部学完，后续没有新课程
                ImageLoader.loadResourcePlaceholder(context, R.drawable.bg_task_course_no_more_new, ivPersonalCover, R.drawable.bg_task_course_no_more_new, R.drawable.bg_task_course_no_more_new)
                hideResultViews(vResult, knowledgeTv, typeTv)
                courseNameTv.text = "新课即将上线，敬请期待"
            }else if (course.isRequestFail){//请求失败
                ImageLoader.loadResourcePlaceholder(context, R.drawable.course_default_no_course, ivPersonalCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course)
                hideResultViews(vResult, knowledgeTv, typeTv)
                courseNameTv.text = "点击重试，加载课程数据"
            }else{//加载课程封面
                course.cover.let {
                    if (!it.isNullOrBlank()) {
                        val uriObj = StudentApplication.getServerInfo()
                        // The cover URL is the server host, then this data path, then the cover
                        // id, then an access query holding the current token.
                        val baseUrl = uriObj.serverHost + "student/publication/data/data/"
                        val imgUrl = baseUrl + course.cover + "?access=" + StudentApplication.getToken()
                        ImageLoader.loadUrlDefault(context, imgUrl, ivPersonalCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course)
                    } else {
                        ImageLoader.loadResourcePlaceholder(context, R.drawable.course_default_no_course, ivPersonalCover, R.drawable.course_default_no_course, R.drawable.course_default_no_course)
                        hideResultViews(vResult, knowledgeTv, typeTv)
                        courseNameTv.visibility = View.GONE
                    }
                }
                // A result badge needs a finished course and a non-empty mark.
                if (course.isFinished) {
                    vResult.visibility = View.VISIBLE
                    val mark = course.mark
                    if (StringUtils.isNotEmpty(mark)) {
                        // A_PLUS is replaced by a localized string; any other mark, such as B, is
                        // shown as is.
                        rsNumTv.text = if (mark == "A_PLUS") context.getString(R.string.result_a_plus_desc) else mark
                        rsNumTv.visibility = View.VISIBLE
                        // A mark outside the five listed keeps whatever background the recycled
                        // view last had.
                        when (mark) {
                            "A"->
                                rsNumTv.background = context.resources.getDrawable(R.drawable.bg_complation_a)
                            "B"->
                                rsNumTv.background = context.resources.getDrawable(R.drawable.bg_complation_b)
                            "C"->
                                rsNumTv.background = context.resources.getDrawable(R.drawable.bg_complation_c)
                            "D"->
                                rsNumTv.background = context.resources.getDrawable(R.drawable.bg_complation_d)
                            "A_PLUS"->
                                rsNumTv.background = context.resources.getDrawable(R.drawable.bg_complation_a_plus)
                        }
                        //巩固训练需要放到课程完成之后展示
                        if (course.isFlagNotes && !course.isFinishedNotes) {
                            reviewFailAction.visibility = View.VISIBLE
                            // throttleFirst lets the first click through and drops further clicks
                            // for 1000 ms; errors go to Logger.reportThrowable.
                            RxView.clicks(reviewFailAction).throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe({ courseListener?.onCourseClick(course) }, { Logger.reportThrowable(it)})
                        } else {
                            reviewFailAction.visibility = View.GONE
                        }
                    } else {
                        // A finished course with an empty mark keeps vResult visible but without
                        // the badge.
                        rsNumTv.visibility = View.GONE
                    }
                } else {
                    // Unfinished courses hide both the result container and the badge.
                    vResult.visibility = View.GONE
                    rsNumTv.visibility = View.GONE
                }
                // The name text is set even when a blank cover has hidden the view.
                courseNameTv.text = course.courseName
                course.getNationalKnowledge().let {
                    knowledgeTv.visibility = if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
                    // The text is set even when the view is hidden, as the main_knowledge prefix
                    // followed by the value.
                    knowledgeTv.text = context.getString(R.string.main_knowledge) + it
                }
                val label = CourseHelper.getCourseTypeV22(course)
                typeTv.visibility = View.VISIBLE
                // The type label is always shown for a normal course, using the type label that
                // CourseHelper gives for the course.
                typeTv.text = CourseHelper.getCourseTypeLabel(label, false).toString()
            }
        }

        /**
         * Used by the finished, failed and blank-cover cases.
         */
        private fun hideResultViews(vResult: RelativeLayout, knowledgeTv: TextView, typeTv: TextView){
            vResult.visibility = View.GONE
            knowledgeTv.visibility = View.GONE
            typeTv.visibility = View.GONE
        }
    }

    /**
     * Called with the bound course when its practice action is clicked.
     */
    interface OnCourseClickListener {
        fun onCourseClick(course: TaskCourse)
    }
}
