/*
 * Binds course entries to rows that show the course name, type label and finish text, and picks a
 * badge background and an icon from the type string. The cover is loaded with rounded right
 * corners when it is present, and the default course drawable is used otherwise. Taps on the
 * download icon are throttled and handed to PdfOpenAction, and ErrorLogAction2 receives any
 * errors. The listener given to the adapter is passed on to each holder it creates.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.guide.shade.RoundedCornersTransform
import app.util.ImageLoader
import app.util.StaticResources as ResourceU
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.android.synthetic.main.item_main_week_second_paper_detail.view.*
import org.jetbrains.anko.backgroundResource
import java.util.concurrent.TimeUnit

class MainWeekPaperDetailAdapter(private var mContext: Context, var listener: WeekPlanAdapter.OnItemClick?) : RecyclerArrayAdapter<CoursesBean>(mContext) {
    /**
     * Every holder gets the same context and listener, so a click callback set on the adapter
     * reaches every row.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, mContext, listener)
    }

    class ViewHolder(viewGroup: ViewGroup, var mContext: Context, var listener: WeekPlanAdapter.OnItemClick?) : BaseViewHolder<CoursesBean>(viewGroup, R.layout.item_main_week_second_paper_detail) {
        @SuppressLint("SetTextI18n")
        override fun setData(data: CoursesBean?) {
            super.setData(data)
            itemView.tvName.text = data?.name
            itemView.tvCourseType.text = data?.type_name
            itemView.tvFinish.text = data?.course_finished
            // A type other than these three strings, or a null type, leaves the badge background
            // and icon as the view already had them.
            when (data?.type) {
                "PAPER_WORDS" -> {
                    itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_82b11f_3
                    itemView.ivType.setImageResource(R.drawable.icon_word_write)
                }
                "PAPER_READING" -> {
                    itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_fa6565_3
                    itemView.ivType.setImageResource(R.drawable.icon_paper_reading)
                }
                "PAPER_EXERCISES" -> {
                    itemView.tvCourseType.backgroundResource = R.drawable.shape_corner_57a4fe_3
                    itemView.ivType.setImageResource(R.drawable.icon_paper_practice)
                }
            }
            val cover = data?.cover
            // Both a null cover and an empty string fall through to the default drawable, so the
            // row always shows an image with the same rounded right corners.
            if (StringUtils.isNotEmpty(cover)) {
                // The cover value is passed to getImageUriByMd5 to build the URI that is loaded,
                // and the default drawable serves as both placeholder and error image.
                ImageLoader.loadRoundedUrl(context, ResourceU.getImageUriByMd5(cover), itemView.sdvBgPaper, 5f,
                        RoundedCornersTransform.CornerType.RIGHT, R.drawable.bg_default_course, R.drawable.bg_default_course)
            } else {
                ImageLoader.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course, itemView.sdvBgPaper, 5f, RoundedCornersTransform.CornerType.RIGHT, R.drawable.bg_default_course, R.drawable.bg_default_course)
            }
            // throttleFirst lets through only the first tap in each 500 ms window, so a double tap
            // opens the PDF once.
            RxView.clicks(itemView.ivDownload).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(PdfOpenAction(this, data), ErrorLogAction2)
        }
    }
}
