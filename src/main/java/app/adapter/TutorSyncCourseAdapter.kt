/*
 * Binds each course entry of a course plan to one card row in a list. The adapter only creates
 * CourseViewHolder rows and hands them its Context. The holder's setData first fills the unit and
 * title texts. It then sorts the course into one of three states: locked, finished, or open and
 * unfinished. That state decides which extra views show, the text sizes and colours, and the card
 * height. Last, the same height sizes the card and the cover image, and the course-type label is
 * coloured.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.CoursePlanBean
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.ext.setVisible
import app.util.FrescoImageLoader
import app.util.ImageLoader
import kotlinx.android.synthetic.main.item_tutor_sync_course.view.*
import org.jetbrains.anko.CustomViewPropertiesKt
import org.jetbrains.anko.Sdk15PropertiesKt

/**
 * The Context is handed to every view holder this adapter creates, where it supplies dimensions,
 * drawables and the cover-URL string resource.
 */
class TutorSyncCourseAdapter(mContext: Context) : RecyclerArrayAdapter<CoursePlanBean.PlanBean.CoursesBean>(mContext) {
    /**
     * Assigned once in init and only read when new view holders are created.
     */
    private var mContext: Context

    init {
        this.mContext = mContext
    }

    /**
     * Called by RecyclerArrayAdapter for each new row; viewType is not read, so every row uses the
     * same item_tutor_sync_course layout.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return CourseViewHolder(viewGroup, mContext)
    }

    /**
     * One inflated row; setData rebinds it each time the recycled row shows a different course, so
     * views set in one branch can carry over unless another branch resets them.
     */
    class CourseViewHolder : BaseViewHolder<CoursePlanBean.PlanBean.CoursesBean> {
        var viewContext: Context

        constructor(viewGroup: ViewGroup, mContext: Context): super(viewGroup, R.layout.item_tutor_sync_course) {
            viewContext = mContext
        }

        /**
         * Texts are filled through safe calls, so a null entry gets that far, but data!! below
         * throws a NullPointerException for it.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(data: CoursePlanBean.PlanBean.CoursesBean?) {
            super.setData(data)
            itemView.tv_unit.text = data?.unit
            // Matching here is case-sensitive: "KNOWLEDGE" puts the knowledge text on top and the
            // name below, while any other value, including null or "knowledge", swaps them with a
            // different label prefix.
            when(data?.course_type_group_type){
                "KNOWLEDGE" -> {
                    itemView.tvFourSessionKnowledge.text = "知识点 " + data?.knowledge
                    itemView.tvFourSessionTitle.text = "课程名：" + data?.name
                }
                else -> {
                    itemView.tvFourSessionKnowledge.text = data?.name
                    itemView.tvFourSessionTitle.text = "核心知识点：" + data?.knowledge
                }
            }

            // Assigned in each of the three branches and read later for both the card's layout
            // height and the cover image height: d106 for locked or finished, d148 for open
            // unfinished.
            var topHeight: Int
            // Locked is checked before finished, so a locked course never shows grade, statistics
            // or practice result whatever isFinished holds.
            if (data!!.isLocked) {   //course 被锁住--->  未开启
                topHeight = viewContext.resources.getDimensionPixelOffset(R.dimen.d106)
                itemView.ivLock.visibility = View.VISIBLE
                itemView.tvTodayStudy.visibility = View.GONE
                itemView.rlGrade.visibility = View.GONE
                itemView.ll_result_statistic.visibility = View.GONE
                itemView.rl_practice_result.setVisible(false)

                //遮罩
                itemView.viewBg.setBackgroundResource(R.drawable.course_cover_round_corner_black20)
                // Locked cards get the black20 cover; finished cards use black30, and unfinished
                // ones hide it.
                itemView.viewBg.setVisible(true)
                itemView.iv_course_status.setImageResource(R.drawable.icon_course_lock)
                itemView.tv_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_10))
                itemView.tvFourSessionKnowledge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_13))
                itemView.tvFourSessionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_9))
                Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionKnowledge, context.resources.getColor(R.color.c_e6e6e6))
                Sdk15PropertiesKt.setTextColor(itemView.tv_unit, context.resources.getColor(R.color.c_e6e6e6))
                Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionTitle, context.resources.getColor(R.color.c_e6e6e6))
                // The free badge can appear on locked and unfinished cards; the finished branch
                // always hides it.
                itemView.iv_free.setVisible(data.isFree)
            } else { //没有被锁 -> 看是否未完成，完成与未完成显示不同
                itemView.ivLock.visibility = View.GONE

                if (data.isFinished) { //如果已经完成
                    itemView.iv_course_status.setImageResource(R.drawable.icon_course_done)
                    itemView.tv_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_10))
                    itemView.tvFourSessionKnowledge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_13))
                    itemView.tvFourSessionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_9))
                    Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionKnowledge, context.resources.getColor(R.color.c_e6e6e6))
                    Sdk15PropertiesKt.setTextColor(itemView.tv_unit, context.resources.getColor(R.color.c_e6e6e6))
                    Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionTitle, context.resources.getColor(R.color.c_e6e6e6))
                    topHeight = viewContext.resources.getDimensionPixelOffset(R.dimen.d106)
                    itemView.tvTodayStudy.visibility = View.GONE
                    itemView.viewBg.setBackgroundResource(R.drawable.course_cover_round_corner_black30)
                    itemView.viewBg.setVisible(true)
                    itemView.rlGrade.setVisible(true)
                    itemView.ll_result_statistic.setVisible(true)
                    itemView.iv_free.setVisible(false)

                    // Counts are copied into the three summary texts as given, with no formatting.
                    itemView.tv_knowledge_summary.text = data.knowledge_count
                    itemView.tv_read_summary.text = data.phrase_count
                    itemView.tv_listen_summary.text = data.opening_count
                    // With a review, the practice row shows and its comment picks a label; a
                    // comment outside the three cases leaves the label text as this row last had
                    // it.
                    if (null != data.user_review_class) {
                        itemView.rl_practice_result.setVisible(true)
                        when(data.user_review_class?.comment){
                            "GREAT" -> itemView.tv_practice_result.text = "流利掌握"
                            "EXCELLENT" -> itemView.tv_practice_result.text = "标准应用"
                            "KEEP_TRYING" -> itemView.tv_practice_result.text = "完成练习"
                        }
                        val teacherFigureUrl = data.user_review_class!!.teacher_figure_url
                        // A non-empty figure URL is loaded cropped with icon_alex as placeholder
                        // and error image; an empty or null URL shows icon_alex directly.
                        if (StringUtils.isNotEmpty(teacherFigureUrl)) {
                            ImageLoader.loadUrlCropped(context, teacherFigureUrl!!,itemView.ivAvatar, R.drawable.icon_alex, R.drawable.icon_alex)
                        } else {
                            ImageLoader.loadResource(context, R.drawable.icon_alex,itemView.ivAvatar, R.drawable.icon_alex, R.drawable.icon_alex)
                        }
                    } else {
                        itemView.rl_practice_result.setVisible(false)
                    }

                    // Known grade codes pick a large grade drawable; null or unknown codes leave
                    // ivGrade's previous image.
                    when (data.completion_grade) {
                        "A_PLUS" -> itemView.ivGrade.setImageResource(R.drawable.big_a_plus)
                        "A" -> itemView.ivGrade.setImageResource(R.drawable.big_a)
                        "B" -> itemView.ivGrade.setImageResource(R.drawable.big_b)
                        "C" -> itemView.ivGrade.setImageResource(R.drawable.big_c)
                        "D" -> itemView.ivGrade.setImageResource(R.drawable.big_d)
                    }
                } else { //未完成
                    // Open but unfinished: no overlay, grade, statistics or practice row, and the
                    // free badge follows isFree.
                    itemView.iv_free.setVisible(data.isFree)

                    itemView.iv_course_status.setImageResource(R.drawable.icon_course_doing)
                    itemView.viewBg.setVisible(false)
                    itemView.rlGrade.setVisible(false)
                    itemView.ll_result_statistic.setVisible(false)
                    itemView.rl_practice_result.setVisible(false)

                    // This state gets the taller d148 card, a yellow card background, d3 root
                    // padding and larger white text.
                    topHeight = viewContext.resources.getDimensionPixelOffset(R.dimen.d148)
                    itemView.tvTodayStudy.visibility = View.VISIBLE
                    itemView.cvFourSession.setBackgroundResource(R.drawable.course_cover_round_corner_ffd857)
                    CustomViewPropertiesKt.setPadding(itemView.rlRoot, viewContext.resources.getDimensionPixelOffset(R.dimen.d3))
                    itemView.tv_unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_12))
                    itemView.tvFourSessionKnowledge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_16))
                    itemView.tvFourSessionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_10))
                    Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionKnowledge, context.resources.getColor(R.color.white))
                    Sdk15PropertiesKt.setTextColor(itemView.tv_unit, context.resources.getColor(R.color.white))
                    Sdk15PropertiesKt.setTextColor(itemView.tvFourSessionTitle, context.resources.getColor(R.color.white))
                }
            }

            // 调整课程卡片高度,根据所获取到的高度设置显示
            var practiceCardParams: ViewGroup.LayoutParams = itemView.cvFourSession.layoutParams
            // The card's existing layout params are changed and assigned back so the new height
            // takes effect on the next layout pass.
            practiceCardParams.height = topHeight
            itemView.cvFourSession.layoutParams = practiceCardParams

            //设置课程课型
            if (null != data.course_type_group_type) {
                // c_9B88C0 is used for any type outside the four cases; unlike the text check
                // above, the type is upper-cased first, so "reading" still gets c_F0B800.
                var color = R.color.c_9B88C0
                when (data.course_type_group_type!!.toUpperCase()) {
                    "KNOWLEDGE" -> color = R.color.c_F46C0E
                    "READING" -> color = R.color.c_F0B800
                    "WORD" -> color = R.color.c_82B11F
                    "TEST" -> color = R.color.c_57A4FE
                }
                itemView.tv_course_type.text = data.course_type_group_name
                Sdk15PropertiesKt.setTextColor(itemView.tv_course_type, ContextCompat.getColor(context, color))
            } else {
                // Clears the label so a recycled row does not keep the previous course's type.
                itemView.tv_course_type.text = ""
            }

            //设置图片
            val width = StudentApplication.screenWidth/10*9
            // Width above divides before multiplying, so a screen width of 1080 gives 108 * 9 =
            // 972, and 1085 also gives 972; height equals the chosen card height.
            val height = topHeight
            // Built again on every bind: a 300 ms fade, d17 rounded corners, a sync-class overlay,
            // and a centre-cropped placeholder shown until the cover loads.
            val hierarchy = GenericDraweeHierarchyBuilder(viewContext.resources)
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.fromCornersRadius(viewContext.resources.getDimension(R.dimen.d17)))
                    .setOverlay(viewContext.resources.getDrawable(R.drawable.course_cover_round_corner_sync_class))
                    .setPlaceholderImage(viewContext.resources.getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                    .build()

            val cover = data.cover
            if (StringUtils.isNotEmpty(cover)) {  //课程封面图
                // The full cover URL joins the server host, a path from the student_data_data
                // string, the cover value and the token as the access query parameter.
                val coverUrl = StudentApplication.serverInfo().serverHost + viewContext.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken()
                itemView.sdvFourSession.hierarchy = hierarchy
                // The controller is given the computed width and height along with the URL.
                itemView.sdvFourSession.controller = FrescoImageLoader.buildSizedController(coverUrl, width, height)
                // Fixes the view's width-to-height ratio at 1.78, about 16:9.
                itemView.sdvFourSession.setAspectRatio(1.78f)
            } else {
                val cover = data.cover
                if (StringUtils.isNotEmpty(cover)) {
                    val coverUrl = StudentApplication.serverInfo().serverHost + viewContext.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken()
                    itemView.sdvFourSession.hierarchy = hierarchy
                    itemView.sdvFourSession.controller = FrescoImageLoader.buildSizedController(coverUrl, width, height)
                    itemView.sdvFourSession.setAspectRatio(1.78f)
                } else {
                    // With no cover, the row falls back to the local no-course drawable at the
                    // same height.
                    setupImage(R.drawable.course_default_no_course, height)
                }
            }
        }

        /**
         * Same width, height, fade and rounding as the cover path, but with
         * main_image_default_overlay and no placeholder, and the image comes from a drawable
         * resource through buildResourceController.
         */
        private fun setupImage(defaultResId: Int, imgHeight: Int) {
            val width = StudentApplication.screenWidth / 10 * 9
            val height = imgHeight
            val hierarchy = GenericDraweeHierarchyBuilder(viewContext.resources)
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.fromCornersRadius(viewContext.resources.getDimension(R.dimen.d17)))
                    .setOverlay(viewContext.resources.getDrawable(R.drawable.main_image_default_overlay))
                    .build()
            itemView.sdvFourSession.hierarchy = hierarchy
            itemView.sdvFourSession.controller = FrescoImageLoader.buildResourceController(defaultResId, width, height)
            // Keeps the fallback image at the same 1.78 ratio as a loaded cover, so the card's
            // shape does not change.
            itemView.sdvFourSession.setAspectRatio(1.78f)
        }
    }
}
