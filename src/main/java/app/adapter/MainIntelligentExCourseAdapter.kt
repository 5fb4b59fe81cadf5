/*
 * Shows TaskCourse items in a RecyclerView, with each row drawn by the nested ViewHolder. The
 * adapter stores an optional OnPracticeClick and gives it to each ViewHolder when the holder is
 * created, so holders created before setCourseListener is called keep a null listener. On every
 * bind, setData looks up the row's views and passes them to renderCourse. renderCourse picks one
 * of three states: all courses finished, request failed, or a normal course whose badge, grade,
 * note button and labels follow the course's fields. A click on the learning-note view is
 * throttled and sent through CourseClickAction to the listener.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.CourseHelper
import app.util.ImageLoader
import app.guide.shade.RoundedCornersTransform
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.TaskCourse
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.concurrent.TimeUnit

/**
 * 课程Adapter
 */
class MainIntelligentExCourseAdapter(context: Context): RecyclerArrayAdapter<TaskCourse>(context) {
    interface OnPracticeClick {
        fun onCourseClick(taskCourse: TaskCourse)
    }

    /**
     * Stays null until setCourseListener is called, and it is read only in OnCreateViewHolder.
     */
    private var practiceClick:OnPracticeClick? = null

    fun setCourseListener(courseListener: OnPracticeClick) {
        practiceClick = courseListener
    }
    /**
     * 实例化用于填充每个Item的ViewHolder
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The current listener value is copied into the holder here, and the adapter never updates
        // it afterwards.
        return ViewHolder(parent, practiceClick)
    }

    /**
     * 课程ViewHolder
     */
    class ViewHolder(viewGroup: ViewGroup, var listener: OnPracticeClick? = null) : BaseViewHolder<TaskCourse>(viewGroup, R.layout.item_main_intelligent_personal_ex_adapter){

        /**
         * The views are looked up again on every bind rather than cached, and then all of them are
         * handed to renderCourse together with the listener.
         */
        override fun setData(data: TaskCourse) {
            super.setData(data)
            //封面
            val coverView = itemView.findViewById<ImageView>(R.id.mIvPersonalCoverDefault)
            //复习
            val mTvReview = itemView.findViewById<TextView>(R.id.mTvReview)
            val mVPersonalResult = itemView.findViewById<RelativeLayout>(R.id.mVPersonalResult)
            val mTvPersonaCompletion = itemView.findViewById<TextView>(R.id.mTvPersonaCompletionDefault)
            //学习笔记
            val mTvPersonalLearnPractice = itemView.findViewById<TextView>(R.id.mTvPersonalLearnPractice)
            //课程名称
            val nameView = itemView.findViewById<TextView>(R.id.mTvPersonalNameDefault)
            //知识点
            val knowledgeView = itemView.findViewById<TextView>(R.id.mTvPersonalKnowledgeDefault)
            //课程种类
            val catalogView = itemView.findViewById<TextView>(R.id.mTvPersonalCatalogDefault)
            renderCourse(data, coverView, mTvReview, mVPersonalResult, mTvPersonaCompletion, mTvPersonalLearnPractice, nameView, knowledgeView, catalogView, listener)
        }

        /**
         * 渲染课程
         */
        private fun renderCourse(
                course: TaskCourse, coverView: ImageView, mTvReview: TextView, mVPersonalResult: RelativeLayout,
                mTvPersonaCompletion: TextView, mTvPersonalLearnPractice: TextView,
                nameView: TextView, knowledgeView: TextView, catalogView: TextView, listener: MainIntelligentExCourseAdapter.OnPracticeClick? = null) {
            // The name is made visible first because holders are reused, and the branch for a
            // course without a cover hides it.
            nameView.visibility = View.VISIBLE
            // The all-finished state is checked before isRequestFail, so it wins when both flags
            // are set.
            if (course.isAllCourseFinish) {
                ImageLoader.loadRoundedResourceWithCorner(context, R.drawable.bg_task_course_no_more_new, coverView, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_task_course_no_more_new, R.drawable.bg_task_course_no_more_new)
                hideResultViews(mVPersonalResult, knowledgeView, catalogView)
                mTvReview.visibility = View.GONE
                nameView.text = "新课即将上线，敬请期待"
            } else {
                // A failed load shows the default cover and a retry prompt in place of the course
                // details.
                if (course.isRequestFail) {
                    ImageLoader.loadRoundedResourceWithCorner(context, R.drawable.course_default_no_course, coverView, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.course_default_no_course, R.drawable.course_default_no_course)
                    hideResultViews(mVPersonalResult, knowledgeView, catalogView)
                    mTvReview.visibility = View.GONE
                    nameView.text = "点击重试，加载课程数据"
                } else {
                    // The URL joins the server host, a fixed data path, the cover id and the
                    // access token with no extra separators added, so the host value is used
                    // exactly as it is.
                    if (!course.cover.isNullOrBlank()) {
                        val serverInfo = StudentApplication.serverInfo()
                        val url = serverInfo.serverHost +
                                "student/publication/data/data/" +
                                course.cover +
                                "?access=" + StudentApplication.getToken()
                        ImageLoader.loadRoundedUrl(
                                context, url,
                                coverView, 5f, RoundedCornersTransform.CornerType.ALL,
                                R.drawable.course_default_no_course,
                                R.drawable.course_default_no_course)
                    } else {
                        // When there is no cover, the result group, knowledge and catalog views
                        // are hidden here, but the steps below set their visibility again. Only
                        // the hidden name stays hidden.
                        ImageLoader.loadRoundedResourceWithCorner(
                                context,
                                R.drawable.course_default_no_course,
                                coverView, 5f,
                                RoundedCornersTransform.CornerType.ALL,
                                R.drawable.course_default_no_course,
                                R.drawable.course_default_no_course)
                        hideResultViews(mVPersonalResult, knowledgeView, catalogView)
                        nameView.visibility = View.GONE
                    }
                    // StringUtils.equals accepts a null origin, and the review badge is shown only
                    // when origin is exactly "REVIEW".
                    if (StringUtils.equals(course.origin, "REVIEW")) {
                        mTvReview.visibility = View.VISIBLE
                    } else {
                        mTvReview.visibility = View.GONE
                    }
                    // The result group appears only for finished courses.
                    if (course.isFinished) {
                        mVPersonalResult.visibility = View.VISIBLE
                        // For "A_PLUS", a localized description is shown. Any other non-empty mark
                        // is shown as its raw text.
                        if (StringUtils.isNotEmpty(course.mark)) {
                            if (course.mark.equals("A_PLUS")) {
                                mTvPersonaCompletion.text = context.getString(R.string.result_a_plus_desc)
                            } else {
                                mTvPersonaCompletion.text = course.mark
                            }
                            mTvPersonaCompletion.visibility = View.VISIBLE
                            // Each of the marks A_PLUS, A, B, C and D gets its own background. Any
                            // other mark leaves the view's current background unchanged.
                            when (course.mark) {
                                "A_PLUS" -> {
                                    mTvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_a_plus_today_word)
                                }
                                "A" -> {
                                    mTvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_a_today_word)
                                }
                                "B" -> {
                                    mTvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_b_today_word)
                                }
                                "C" -> {
                                    mTvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_c_today_word)
                                }
                                "D" -> {
                                    mTvPersonaCompletion.background = context.resources.getDrawable(R.drawable.bg_complation_d_today_word)
                                }
                            }
                            // The note button is offered only when notes are flagged for the
                            // course and have not been finished yet.
                            if (course.isFlagNotes && !course.isFinishedNotes) {
                                mTvPersonalLearnPractice.visibility = View.VISIBLE
                                // With throttleFirst, the first click passes through and any
                                // further clicks within the next 1000 ms are dropped. For example,
                                // taps at 0 ms, 400 ms and 1200 ms deliver the first and the
                                // third.
                                RxView.clicks(mTvPersonalLearnPractice).throttleFirst(1000, TimeUnit.MILLISECONDS)
                                        .subscribe(CourseClickAction(this, course, coverView, mVPersonalResult,
                                                knowledgeView, catalogView,
                                                mTvReview, nameView,
                                                mTvPersonaCompletion,
                                                mTvPersonalLearnPractice, listener), ErrorLogger)
                            } else {
                                mTvPersonalLearnPractice.visibility = View.GONE
                            }
                        } else {
                            // When a course is finished but has no mark, the result group stays
                            // visible while the grade and the note button are hidden.
                            mTvPersonaCompletion.visibility = View.GONE
                            mTvPersonalLearnPractice.visibility = View.GONE
                        }
                    } else {
                        mVPersonalResult.visibility = View.GONE
                        mTvPersonaCompletion.visibility = View.GONE
                    }
                    // In the normal state the name always comes from the course, including when
                    // there is no cover.
                    nameView.text = course.courseName
                    val nationalKnowledge = course.getNationalKnowledge()
                    // The knowledge view is shown only when the text is non-empty, but its text is
                    // set either way, with the main_knowledge prefix in front.
                    knowledgeView.visibility = if (StringUtils.isNotEmpty(nationalKnowledge)) View.VISIBLE else View.GONE
                    knowledgeView.text = context.getString(R.string.main_knowledge) + nationalKnowledge
                    // CourseHelper works out the course type from the course, then maps it to a
                    // label, and the catalog view is always shown in this state.
                    val type = CourseHelper.getCourseTypeV22(course)
                    val label = CourseHelper.getCourseTypeLabel(type, false)
                    catalogView.visibility = View.VISIBLE
                    catalogView.text = label.toString()
                }
            }
        }

        /**
         * Hides the result group, the knowledge view and the catalog view. Callers set the review
         * badge and the name themselves.
         */
        private fun hideResultViews(mVPersonalResult: RelativeLayout,
                                    knowledgeView: TextView,
                                    catalogView: TextView
        ) {
            mVPersonalResult.visibility = View.GONE
            knowledgeView.visibility = View.GONE
            catalogView.visibility = View.GONE
        }
    }
}
