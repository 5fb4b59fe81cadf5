/*
 * Binds each BookCatalog item of a RecyclerView list into one of two layouts, chosen by
 * FeatureGate.isBlocked() both when a holder inflates its layout and again on every setData call,
 * so the gate has to give the same answer for a holder's whole life for the view ids to match. The
 * blocked layout shows cover, title, type, level, price and a finished or learning flag. The other
 * layout shows cover, title, type label, completion grade, knowledge rows, point count and a
 * decoration view. Finished state comes from the model or CourseFinishedManager, and the current
 * course from a per-student preference, while applyFreeCourseFlag writes its result back into the
 * model.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.config.CourseFinishedManager
import app.util.AppCache
import app.util.CourseIntroRepository
import app.util.FeatureGate
import app.util.FontLoader
import app.util.FrescoImageLoader
import app.util.Logger
import app.util.StudentIdentityChecker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BookCatalog
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 类描述：课程目录适配器
 */
class BookCatalogAdapter(context: Context) : RecyclerArrayAdapter<BookCatalog>(context) {

    /**
     * Every row uses the same holder type; viewType is not consulted.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return BookCatalogViewHolder(viewGroup)
    }

    /**
     * The layout is fixed once, at inflation, from FeatureGate, so a holder stays tied to the
     * layout it was created with.
     */
    class BookCatalogViewHolder(viewGroup: ViewGroup) : BaseViewHolder<BookCatalog>(viewGroup, if (FeatureGate.isBlocked()) R.layout.item_course_lesson_catalog else R.layout.inc_course_detail) {
        override fun setData(bookCatalog: BookCatalog) {
            super.setData(bookCatalog)
            // In the blocked layout the image is requested at full screen width and four elevenths
            // of the screen height, dividing first in integers: a 2200-pixel screen gives 2200 /
            // 11 * 4 = 800; otherwise both sides use the d85 dimension.
            val width = if (FeatureGate.isBlocked()) StudentApplication.getScreenWidth() else context.resources.getDimensionPixelOffset(R.dimen.d85)
            val height = if (FeatureGate.isBlocked()) StudentApplication.getScreenHeight() / 11 * 4 else context.resources.getDimensionPixelOffset(R.dimen.d85)
            val coverUrl: String? = bookCatalog.cover
            val courseName: String? = bookCatalog.name
            val courseLevel: String? = bookCatalog.level
            // The view ids used in this branch are looked up in item_course_lesson_catalog, the
            // layout inflated when the gate is blocked.
            if (FeatureGate.isBlocked()) {
                // With no cover, the image controller and aspect ratio are left as they were.
                if (StringUtils.isNotEmpty(coverUrl)) {
                    val serverUrl = AppCache.getPublicationDataUrl(coverUrl)
                    itemView.findViewById<SimpleDraweeView>(R.id.iv_course_background).controller = FrescoImageLoader.buildSizedController(serverUrl, width, height)
                    itemView.findViewById<SimpleDraweeView>(R.id.iv_course_background).aspectRatio = 1.78f
                }

                itemView.findViewById<TextView>(R.id.tv_course_item_title).typeface = FontLoader.getArialFont()
                if (StringUtils.isNotEmpty(courseName)) {
                    itemView.findViewById<TextView>(R.id.tv_course_item_title).text = courseName
                }

                val courseType = CourseIntroRepository.getCourseTypeDisplay(bookCatalog)
                if (StringUtils.isNotEmpty(courseType)) {
                    itemView.findViewById<TextView>(R.id.tv_course_item_type).text = "类型" + "  " + courseType
                }
                // INVISIBLE rather than GONE keeps the level's space in the row.
                if (StringUtils.isNotEmpty(courseLevel)) {
                    itemView.findViewById<TextView>(R.id.tv_course_level).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_course_level).text = "Level $courseLevel"
                } else {
                    itemView.findViewById<TextView>(R.id.tv_course_level).visibility = View.INVISIBLE
                }
                // Only the text before the first dot is kept: a price rendered as 12.5 shows 12,
                // and 0.0 becomes 0, which hides both the price text and the pay icon.
                val price = bookCatalog.price.toString()
                val split = price.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val priceStr = split[0]

                if (StringUtils.equals(priceStr, "0")) {
                    itemView.findViewById<TextView>(R.id.tv_course_pay).visibility = View.INVISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_pay_icon).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_course_pay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_pay_icon).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_course_pay).text = priceStr
                }
                // Both flags are reset on every bind because holders are reused across rows;
                // finished takes precedence, so at most one of the two flags is visible.
                itemView.findViewById<ImageView>(R.id.iv_item_course_finish_flag).visibility = View.GONE
                val isFinished = bookCatalog.isFinished
                // A course counts as finished if the model says so or its id is a key in
                // CourseFinishedManager.
                if (isFinished || CourseFinishedManager.getInstance().hasKey(bookCatalog.id)) {
                    itemView.findViewById<ImageView>(R.id.iv_item_course_finish_flag).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_item_course_learning_flag).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_item_course_learning_flag).visibility = View.GONE
                    val studentId = StudentApplication.getStudentId()
                    // The current course id is stored per student under "current_learning_course"
                    // followed by the student id; with no entry the lookup returns null.
                    val currentLearningCourseId = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course$studentId", null)
                    // StringUtils.equals is null-safe and treats two nulls as equal.
                    if (StringUtils.equals(bookCatalog.id, currentLearningCourseId)) {
                        itemView.findViewById<ImageView>(R.id.iv_item_course_learning_flag).visibility = View.VISIBLE
                    }
                }

            } else {
                // The cover URL is built by hand from the server host, the cover path and the
                // session token as the access parameter, not through the AppCache helper the
                // blocked branch uses; the cover is shown square.
                if (StringUtils.isNotEmpty(coverUrl)) {
                    val serverInfo = StudentApplication.serverInfo()
                    val url = serverInfo.getServerHost() + "student/publication/data/data/" + coverUrl + "?access=" + StudentApplication.getToken()
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).controller = FrescoImageLoader.buildSizedController(url, width, height)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).aspectRatio = 1f
                }
                // Recomputes and stores the model's showFree field; the returned value is not used
                // here.
                applyFreeCourseFlag(bookCatalog)
                itemView.findViewById<ImageView>(R.id.iv_micro_free).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_title).typeface = FontLoader.getArialFont()
                // An empty title is hidden but keeps its space.
                itemView.findViewById<TextView>(R.id.tv_title).visibility = if (StringUtils.isNotEmpty(courseName)) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_title).text = courseName
                val courseTypeV22 = CourseIntroRepository.getCourseTypeV22(bookCatalog)
                itemView.findViewById<TextView>(R.id.tv_level).visibility = if (StringUtils.isEmpty(courseTypeV22)) View.INVISIBLE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_level).text = CourseIntroRepository.getCourseTypeLabel(courseTypeV22, false)
                //是否学过（完成过）
                val isFinished = bookCatalog.isFinished
                //判断当前课程ID是否在已完成课程ID列表
                val isFinished2 = if (StringUtils.isNotEmpty(bookCatalog.id)) CourseFinishedManager.getInstance().hasKey(bookCatalog.id) else false

                // isRefresh is true only when neither the model nor CourseFinishedManager marks
                // the course finished; it selects grade versus learning tag and the point-count
                // colour below.
                val isRefresh = !isFinished && !isFinished2

                // Both tags start hidden on every bind, so a reused holder keeps nothing from its
                // previous row.
                itemView.findViewById<TextView>(R.id.tv_completion).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_learning_tag).visibility = View.GONE
                if (!isRefresh) {
                    val courseType = bookCatalog.completion_grade
                    if (StringUtils.isEmpty(courseType)) {
                        // An empty grade on a finished course keeps the grade hidden. The knowledge
                        // rows, point count, free flag and v_shape below are still set for this
                        // item.
                        itemView.findViewById<TextView>(R.id.tv_completion).visibility = View.GONE
                    } else {
                        // A_PLUS is shown through a string resource; any other grade text is shown
                        // as it is.
                        if (courseType == "A_PLUS") {
                            itemView.findViewById<TextView>(R.id.tv_completion).text = context.getString(R.string.result_a_plus_desc)
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_completion).text = courseType
                        }
                        itemView.findViewById<TextView>(R.id.tv_completion).visibility = View.VISIBLE
                        // Grades other than A_PLUS, A, B, C and D get no new background and keep
                        // whatever the view already had.
                        when (courseType) {
                            "A_PLUS" -> itemView!!.findViewById<TextView>(R.id.tv_completion).setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_complation_a_plus))
                            "A" -> itemView!!.findViewById<TextView>(R.id.tv_completion).setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_complation_a))
                            "B" -> itemView!!.findViewById<TextView>(R.id.tv_completion).setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_complation_b))
                            "C" -> itemView!!.findViewById<TextView>(R.id.tv_completion).setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_complation_c))
                            "D" -> itemView!!.findViewById<TextView>(R.id.tv_completion).setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_complation_d))
                        }
                    }
                } else {
                    val studentId = StudentApplication.getStudentId()
                    val currentLearningCourseId = PreferenceU.getInstance(CommApplication.getAppContext()).getString("current_learning_course$studentId", null)
                    if (StringUtils.equals(bookCatalog.id, currentLearningCourseId)) {
                        itemView.findViewById<ImageView>(R.id.iv_learning_tag).visibility = View.VISIBLE
                    }
                }

                val knowledge = bookCatalog.nationalKnowledge
                val internationalKnowledge = bookCatalog.internationalKnowledge
                itemView!!.findViewById<TextView>(R.id.tv_today_task_knowledge).visibility = if (StringUtils.isEmpty(knowledge)) View.INVISIBLE else View.VISIBLE
                itemView!!.findViewById<TextView>(R.id.tv_today_task_international_knowledge).visibility = if (StringUtils.isEmpty(internationalKnowledge)) View.INVISIBLE else View.VISIBLE

                // The text is set even when the value is empty or null; in that case the
                // visibility lines above have already made the row INVISIBLE.
                itemView!!.findViewById<TextView>(R.id.tv_today_task_knowledge).text = context.resources.getString(R.string.main_knowledge) + knowledge
                itemView!!.findViewById<TextView>(R.id.tv_today_task_international_knowledge).text = context.resources.getString(R.string.main_international_knowledge) + internationalKnowledge
                val knowledgePoint = bookCatalog.knowledgePoint
                applyFreeCourseFlag(bookCatalog)
                // A count of zero or less hides the whole knowledge-point group while keeping its
                // space.
                if (knowledgePoint > 0) {
                    itemView!!.findViewById<LinearLayout>(R.id.ll_knows).visibility = View.VISIBLE
                    itemView!!.findViewById<TextView>(R.id.tv_knows_number).text = knowledgePoint.toString()
                } else {
                    itemView!!.findViewById<LinearLayout>(R.id.ll_knows).visibility = View.INVISIBLE
                }
                // Finished courses draw the count in red, unfinished ones in black_222.
                itemView!!.findViewById<TextView>(R.id.tv_knows_number).setTextColor(context.resources.getColor(if (!isRefresh) R.color.red else R.color.black_222))
                // v_shape shows only if the grade, the medal container or the learning tag is
                // visible, so this check must run after those are set; rl_medal's visibility is
                // not changed in this method and comes from the layout or other code.
                if (!(itemView!!.findViewById<TextView>(R.id.tv_completion).visibility == View.VISIBLE
                                || itemView!!.findViewById<RelativeLayout>(R.id.rl_medal).visibility == View.VISIBLE
                                || itemView!!.findViewById<ImageView>(R.id.iv_learning_tag).visibility == View.VISIBLE)) {
                    itemView!!.findViewById<View>(R.id.v_shape).visibility = View.GONE
                } else {
                    itemView!!.findViewById<View>(R.id.v_shape).visibility = View.VISIBLE
                }
            }
        }

        /**
         * 应用免费课程标识和逻辑
         */
        private fun applyFreeCourseFlag(bookCatalog: BookCatalog): Boolean {
            // The free badge needs all five conditions at once: a free course, not an old paid
            // member, no basic-knowledge flag, a new V2 member, and isCourseAvailable false for
            // this course.
            val isFreeCourse = bookCatalog.isFree
            val isOldPayUser = StudentIdentityChecker.isMemberOldPaid(null)
            val haveBasicKnowledge = StudentIdentityChecker.hasBasicKnowledgeFlag(null)
            val newMember = StudentIdentityChecker.isMemberV2New(null)
            val isFinish = StudentIdentityChecker.isCourseAvailable(bookCatalog)
            val showFree = isFreeCourse && !isOldPayUser && !haveBasicKnowledge && newMember && !isFinish
            Logger.reportDebug(" isFreeCourse -> $isFreeCourse 是否是老付费用户 -> $isOldPayUser isNewMember -> $newMember haveBasicKnowledge -> $haveBasicKnowledge isFinish -> $isFinish" + "是否显示免费体验: $showFree")
            // The result is stored on the model itself, so it is overwritten every time this item
            // is bound.
            bookCatalog.showFree = showFree
            return showFree
        }
    }
}
