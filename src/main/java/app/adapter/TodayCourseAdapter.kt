/*
 * Binds each planned course of the day to one card in a RecyclerArrayAdapter list. The adapter
 * makes a CourseViewHolder for each card and hands it the context and click listener.
 * CourseViewHolder.setData then fills the card from one CoursesBean: cover and blurred background
 * images, completion grade, a coloured type tag, optional text rows, the diamond count and an
 * optional verify panel. Holders are reused, so every optional view is set both ways on each bind,
 * and no state from an earlier item is relied on.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.selvonia.commons.fresco.BlurPostprocessor
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.alvodex.stu.views.imageview.CircleImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.guide.shade.RoundedCornersTransform
import app.ext.setInvisible
import app.ext.setVisible
import app.util.AppCache
import app.util.FrescoImageLoader
import app.util.ImageLoader
import org.jetbrains.anko.backgroundResource

/**
 * Adapter over CoursesBean items; the shared listener is the item-click type from WeekPlanAdapter
 * and may be null.
 */
class TodayCourseAdapter(mContext: Context, listener: WeekPlanAdapter.OnItemClick?) : RecyclerArrayAdapter<CoursesBean>(mContext) {

    /**
     * Kept so that OnCreateViewHolder can pass it into each holder.
     */
    private var context = mContext
    /**
     * Read only when a holder is created, so a new value reaches only holders made after the
     * change.
     */
    var listener = listener

    /**
     * Every view type gets the same holder and layout; viewType is not used.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return CourseViewHolder(
            viewGroup,
            context,
            listener
        )
    }

    /**
     * A nested class, not an inner one, so it cannot reach the adapter's fields and takes context
     * and listener through its constructor.
     */
    class CourseViewHolder(viewGroup: ViewGroup, mContext: Context, listener: WeekPlanAdapter.OnItemClick?) : BaseViewHolder<CoursesBean> (viewGroup, R.layout.item_main_week_today_detail) {

        var mContext = mContext
        var listener = listener

        @SuppressLint("SetTextI18n")
        override fun setData(bean: CoursesBean?) {
            super.setData(bean)

            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            // A null bean or a null ability gives empty title text here rather than an exception.
            tvTitle.text = bean?.ability
            val cover: String? = bean?.cover
            if (StringUtils.isNotEmpty(cover)) {
                // Both branches draw with a 7F radius on all corners and bg_default_course as
                // placeholder and error image, so a card with a cover and one without look alike
                // in shape.
                ImageLoader.loadRoundedUrl(
                    context,
                    AppCache.getSmallPictureUrl(cover),
                    itemView.findViewById<ImageView>(R.id.sdvCover),
                    7F,
                    RoundedCornersTransform.CornerType.ALL,
                    R.drawable.bg_default_course,
                    R.drawable.bg_default_course)
            } else {
                ImageLoader.loadRoundedResourceWithCorner(
                    context,
                    R.drawable.bg_default_course,
                    itemView.findViewById<ImageView>(R.id.sdvCover),
                    7F,
                    RoundedCornersTransform.CornerType.ALL,
                    R.drawable.bg_default_course,
                    R.drawable.bg_default_course)
            }

            // The background layer is a Fresco controller over the small-picture URL of the cover,
            // passed through a BlurPostprocessor(80).
            if (StringUtils.isNotEmpty(cover)) {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBg)
                    .setController(
                        FrescoImageLoader.buildBlurredStringController(
                            AppCache.getSmallPictureUrl(cover),
                            BlurPostprocessor(80)
                        )
                    )
            } else {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvBg)
                    .setController(
                        FrescoImageLoader.buildBlurredStringController(
                            AppCache.getSmallPictureUrl(cover),
                            BlurPostprocessor(80)
                        )
                    )
            }

            // A null bean or a null isFinished throws here. After this line the compiler treats
            // bean as non-null, which is why later lines use bean without safe calls.
            when (bean?.isFinished!!){
                true -> {
                    itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(true)
                    // getValue throws NoSuchElementException for any completion_grade not in
                    // gradeIcons, for example "E" or null.
                    itemView.findViewById<ImageView>(R.id.ivResult).setImageResource(gradeIcons.getValue(bean.completion_grade))
                }
                false -> itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
            }

            itemView.findViewById<TextView>(R.id.tvCourseType).text = bean.type_name

            // Colours the type tag by type. Type names not listed fall to the same drawable as
            // FUNCTION and DIALOG.
            when (bean.type) {
                "FUNCTION", "DIALOG" -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_e4af0a_3
                "SMART_WORDS", "WORDS" -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_82b11f_3
                "SENTENCES" -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_57a4fe_3
                "GRAMMAR" -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_28bfb3_3
                "LEVELED_READING","READING" -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_f46c0e_3
                else -> itemView.findViewById<TextView>(R.id.tvCourseType).backgroundResource = R.drawable
                    .shape_corner_e4af0a_3
            }

            // Each text row below is shown only when its field is non-empty and is hidden
            // otherwise. The hide branch clears text a reused holder showed for an earlier item.
            if (StringUtils.isNotEmpty(bean.topic)){
                itemView.findViewById<LinearLayout>(R.id.llTopic).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvTopic).text = bean.topic
            } else {
                itemView.findViewById<LinearLayout>(R.id.llTopic).setVisible(false)
            }

            if (StringUtils.isNotEmpty(bean.name)){
                itemView.findViewById<LinearLayout>(R.id.llCourse).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvCourse).text = bean.name
            } else {
                itemView.findViewById<LinearLayout>(R.id.llCourse).setVisible(false)
            }

            if (StringUtils.isNotEmpty(bean.sentence)){
                itemView.findViewById<LinearLayout>(R.id.llSentence).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvSentence).text = bean.sentence
            } else {
                itemView.findViewById<LinearLayout>(R.id.llSentence).setVisible(false)
            }

            if (StringUtils.isNotEmpty(bean.grammar)){
                itemView.findViewById<LinearLayout>(R.id.llGrammar).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvGrammar).text = bean.grammar
            } else {
                itemView.findViewById<LinearLayout>(R.id.llGrammar).setVisible(false)
            }

            if (StringUtils.isNotEmpty(bean.expression)){
                itemView.findViewById<LinearLayout>(R.id.llExpression).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvExpression).text = bean.expression
            } else {
                itemView.findViewById<LinearLayout>(R.id.llExpression).setVisible(false)
            }

            if (StringUtils.isNotEmpty(bean.vocabulary)){
                itemView.findViewById<LinearLayout>(R.id.llVo).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvVo).text = bean.vocabulary
            } else {
                itemView.findViewById<LinearLayout>(R.id.llVo).setVisible(false)
            }

            // Posted rather than run at once, so the runnable runs after setData returns, when
            // every row visibility set above is in place.
            itemView.findViewById<RelativeLayout>(R.id.rlBackGround).post(BgHeightSyncRunnable(this))

            // A new listener is set on each bind, so a click always refers to the bean bound last.
            itemView.setOnClickListener(CourseClickListener(this,bean))

            // Reset to visible first because the else branch below, or the verify block, may have
            // hidden the row during an earlier bind of this holder.
            itemView.findViewById<LinearLayout>(R.id.llDiamond).setVisible(true)
            // gem 1 hides the first diamond and shows the second; gem 2 shows both; any other
            // value hides the whole row. For example, gem 0 or 3 shows no diamonds.
            if (bean.gem == 1) {
                itemView.findViewById<ImageView>(R.id.tvDiamondTwo1).setInvisible(true)
                itemView.findViewById<ImageView>(R.id.tvDiamondTwo2).setVisible(true)
            } else if (bean.gem == 2){
                itemView.findViewById<ImageView>(R.id.tvDiamondTwo1).setVisible(true)
                itemView.findViewById<ImageView>(R.id.tvDiamondTwo2).setVisible(true)
            } else {
                itemView.findViewById<LinearLayout>(R.id.llDiamond).setInvisible(true)
            }

            // When course_verify_info is present, this block runs after the course gem block, so
            // its own gem value decides whether llDiamond is shown.
            if (bean.course_verify_info != null) {
                itemView.findViewById<LinearLayout>(R.id.rlVerify).setVisible(true)
                val courseVerifyInfo = bean.course_verify_info
                // The red dot shows only while isDeal is false.
                if (courseVerifyInfo.isDeal) {
                    itemView.findViewById<ImageView>(R.id.ivRedDot).setInvisible(true)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivRedDot).setVisible(true)
                }

                // With no supervise_figure_url, the teacher avatar drawable is loaded into the
                // same view, so a reused holder does not keep the previous item's photo.
                if (StringUtils.isNotEmpty(courseVerifyInfo.supervise_figure_url)) {
                    ImageLoader.loadUrl(
                        context,
                        courseVerifyInfo.supervise_figure_url,
                        itemView.findViewById<CircleImageView>(R.id.ivAvatar),
                        R.drawable.avatar_teacher,
                        R.drawable.avatar_teacher
                    )
                } else {
                    ImageLoader.loadResourcePlaceholder(
                        context,
                        R.drawable.avatar_teacher,
                        itemView.findViewById<CircleImageView>(R.id.ivAvatar),
                        R.drawable.avatar_teacher,
                        R.drawable.avatar_teacher
                    )
                }

                itemView.findViewById<TextView>(R.id.tvName).text = courseVerifyInfo.supervise_username
                if (courseVerifyInfo.gem == 1){
                    itemView.findViewById<LinearLayout>(R.id.llDiamond).setVisible(true)
                    itemView.findViewById<ImageView>(R.id.tvDiamondVerify1).setInvisible(true)
                    itemView.findViewById<ImageView>(R.id.tvDiamondVerify2).setVisible(true)
                } else if (courseVerifyInfo.gem == 2) {
                    itemView.findViewById<LinearLayout>(R.id.llDiamond).setVisible(true)
                    itemView.findViewById<ImageView>(R.id.tvDiamondVerify1).setVisible(true)
                    itemView.findViewById<ImageView>(R.id.tvDiamondVerify2).setVisible(true)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llDiamond).setInvisible(true)
                }

                // The duration is divided by 1000 and a literal double-quote mark is appended; for
                // example, 15000 shows as 15".
                itemView.findViewById<TextView>(R.id.tvDuring).text = "${courseVerifyInfo.supervise_voice_duration / 1000}\""
                // The listener is set only when there is a voice. Otherwise it is cleared and
                // clicking is turned off, so a recycled card cannot act on an earlier item's
                // voice.
                if (StringUtils.isNotEmpty(courseVerifyInfo.supervise_voice)){
                    itemView.findViewById<RelativeLayout>(R.id.rlBg).setOnClickListener(RedDotClickListener(this,courseVerifyInfo,bean))
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.rlBg).setOnClickListener(null)
                    itemView.findViewById<RelativeLayout>(R.id.rlBg).isClickable = false
                }
            }else {
                // Hiding the panel when there is no verify info stops a reused holder from showing
                // an earlier item's panel.
                itemView.findViewById<LinearLayout>(R.id.rlVerify).setVisible(false)
            }
        }

        /**
         * Grade key to result icon. It is built when the holder is constructed, before any setData
         * call reads it.
         */
        private val gradeIcons: Map<String, Int> = mapOf("A_PLUS" to R.drawable.icon_week_a_plus,
            "A" to R.drawable.icon_week_a,
            "B" to R.drawable.icon_week_b,
            "C" to R.drawable.icon_week_c,
            "D" to R.drawable.icon_week_d)

    }
}
