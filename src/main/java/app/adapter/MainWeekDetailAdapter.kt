/*
 * Fills each row of a week plan list with one course entry. The adapter builds a ViewHolder for
 * every row and hands it the context and the optional click listener. The holder's setData sets
 * the title, type badge colour, knowledge line, lock icon, cover, grade badge and diamond markers.
 * When the entry carries supervisor verification data, it also fills the verify panel and wires
 * the voice click.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import org.apache.commons.lang3.StringUtils

import app.ext.setInvisible
import app.ext.setVisible
import app.guide.shade.RoundedCornersTransform
import app.util.ImageLoader
import app.util.StaticResources as ResourceU
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.android.synthetic.main.item_main_week_detail.view.*
import org.jetbrains.anko.backgroundResource

/**
 * The listener may be null; each holder copies it when created, so reassigning this property later
 * only reaches holders created afterwards.
 */
class MainWeekDetailAdapter(mContext: Context, listener: WeekPlanAdapter.OnItemClick?) : RecyclerArrayAdapter<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean>(mContext) {
    private val context = mContext
    var listener = listener
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, context,listener)
    }

    /**
     * Inflates item_main_week_detail for each row and keeps its own copies of the context and
     * listener.
     */
    class ViewHolder(viewGroup: ViewGroup, context: Context, listener: WeekPlanAdapter.OnItemClick?) : BaseViewHolder<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean>(viewGroup, R.layout.item_main_week_detail) {
        var mContext = context
        var listener = listener

        // completion grade -> result badge
        @SuppressLint("SetTextI18n")
        private val gradeIcons = mapOf(
                "A_PLUS" to R.drawable.icon_week_a_plus,
                "A" to R.drawable.icon_week_a,
                "B" to R.drawable.icon_week_b,
                "C" to R.drawable.icon_week_c,
                "D" to R.drawable.icon_week_d
        )

        @SuppressLint("SetTextI18n")
        override fun setData(bean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean?) {
            super.setData(bean)
            itemView.tvTitle.text = bean?.ability
            itemView.tvCourseType.text = bean?.type_name
            // WORDS and SMART_WORDS share a colour, and a null or unrecognised type gets the same
            // badge as FUNCTION and DIALOG.
            when (bean?.type) {
                "SENTENCES" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_57a4fe_3
                "FUNCTION", "DIALOG" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_e4af0a_3
                "WORDS" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_82b11f_3
                "SMART_WORDS" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_82b11f_3
                "GRAMMAR" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_28bfb3_3
                "LEVELED_READING", "READING" -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_f46c0e_3
                else -> itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_e4af0a_3
            }
            // The text is cleared when there is no knowledge, so a recycled row does not keep the
            // previous course's line.
            if (StringUtils.isNotEmpty(bean?.knowledge)) {
                itemView.tvKnowledge.text = "核心语言点：${bean?.knowledge}"
            } else {
                itemView.tvKnowledge.text = ""
            }
            itemView.tvTopic.text = "课名：${bean?.name}"
            // Up to here a null bean only yields null texts, but from this point a null bean
            // throws, so every item must be non-null.
            if (bean?.isLocked!!) {
                itemView.ivLock.setVisible(true)
            } else {
                itemView.ivLock.setInvisible(true)
            }
            val cover = bean?.cover
            if (StringUtils.isNotEmpty(cover)) {
                // The cover value is turned into a small-image URI before loading; the default
                // course drawable is passed for both of the last two image arguments.
                ImageLoader.loadRoundedUrl(context, ResourceU.getSmallImageUriByMd5(cover!!), itemView.sdvBg, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course)
            } else {
                ImageLoader.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course, itemView.sdvBg, 5f, RoundedCornersTransform.CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course)
            }
            if (bean?.isFinished!!) {
                itemView.llResult.setVisible(true)
                // getValue throws for a missing key, so a finished course must have
                // completion_grade equal to A_PLUS, A, B, C or D.
                itemView.ivResult.setImageResource(gradeIcons.getValue(bean!!.completion_grade))
            } else {
                itemView.llResult.setVisible(false)
            }
            // A gem of 1 shows only the second marker, a gem of 2 shows both, and any other value
            // hides the whole diamond group.
            if (bean!!.gem == 1) {
                itemView.llDiamond.setVisible(true)
                itemView.tvDiamondTwo1.setInvisible(true)
                itemView.tvDiamondTwo2.setVisible(true)
            } else if (bean.gem == 2) {
                itemView.llDiamond.setVisible(true)
                itemView.tvDiamondTwo1.setVisible(true)
                itemView.tvDiamondTwo2.setVisible(true)
            } else {
                itemView.llDiamond.setInvisible(true)
            }
            // Verification writes to the same llDiamond group, so its gem overrides the course's.
            // For example, a course gem of 2 with a verify gem of 0 leaves the group hidden.
            if (bean.course_verify_info != null) {
                itemView.rlVerify.setVisible(true)
                val course_verify_info = bean.course_verify_info
                // The red dot is shown only while the verification has not been dealt with.
                if (course_verify_info.isDeal ) {
                    itemView.ivRedDot.setInvisible(true)
                } else {
                    itemView.ivRedDot.setVisible(true)
                }
                itemView.tvName.text = course_verify_info.supervise_username
                if (StringUtils.isNotEmpty(course_verify_info.supervise_figure_url)) {
                    ImageLoader.loadUrl(context, course_verify_info.supervise_figure_url, itemView.ivAvatar, R.drawable.avatar_teacher, R.drawable.avatar_teacher)
                } else {
                    ImageLoader.loadResource(context, R.drawable.avatar_teacher, itemView.ivAvatar, R.drawable.avatar_teacher, R.drawable.avatar_teacher)
                }
                if (course_verify_info.gem == 1) {
                    itemView.llDiamond.setVisible(true)
                    itemView.tvDiamondVerify1.setInvisible(true)
                    itemView.tvDiamondVerify2.setVisible(true)
                } else if (course_verify_info.gem == 2) {
                    itemView.llDiamond.setVisible(true)
                    itemView.tvDiamondVerify1.setVisible(true)
                    itemView.tvDiamondVerify2.setVisible(true)
                } else {
                    itemView.llDiamond.setInvisible(true)
                }
                // The duration is divided by 1000 and followed by a double quote; with an integer
                // field, 2500 shows as 2".
                itemView.tvDuring.text = (course_verify_info.supervise_voice_duration / 1000).toString() + "\""
                if (StringUtils.isNotEmpty(course_verify_info.supervise_voice)) {
                    // The click gets this holder, the verify info and the course, so the voice can
                    // be handled along with the row.
                    itemView.rlBg.setOnClickListener(
                            CourseVerifyClickListener(this, course_verify_info,bean)
                    )
                } else {
                    // The listener is removed and clicking is turned off, so a recycled row cannot
                    // play another course's voice.
                    itemView.rlBg.setOnClickListener(null)
                    itemView.rlBg.isClickable = false
                }
            } else {
                // Rows without verification data hide the panel, but the listener already set on
                // rlBg by an earlier bind is not touched here.
                itemView.rlVerify.setVisible(false)
            }
        }

    }

}
