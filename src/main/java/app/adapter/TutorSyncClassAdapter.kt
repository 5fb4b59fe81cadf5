/*
 * Shows one row per PlanBean, and each bean's type field picks the holder: 1 gives a
 * PictureViewHolder, anything else a ViewHolder. A ViewHolder shows the day header and nests a
 * TutorSyncCourseAdapter for that day's courses. Its course clicks go through
 * CourseItemClickListener to the OnItemClick passed to the adapter. A PictureViewHolder reads a
 * bundled JSON file of pay covers and shows the matching cover image. A click on that image opens
 * the pay page through PayHtmlClickListener, and stream errors go to PrintErrorFunction.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.DensityU
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.model.PayImageCover
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.ext.setVisible
import app.util.StaticResources as ResourceU
import app.util.FrescoImageLoader
import app.util.SpanTextFormatter
import kotlinx.android.synthetic.main.item_tab_pay_image_book_shelf.view.*
import kotlinx.android.synthetic.main.item_tutor_sync_main.view.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TutorSyncClassAdapter(private var mContext: Context, var listener: TutorSyncClassAdapter.OnItemClick?) : RecyclerArrayAdapter<CoursePlanBean.PlanBean>(mContext) {
    interface OnItemClick {
        fun onItemClick(itemBean: CoursePlanBean.PlanBean.CoursesBean)
    }

    class ViewHolder(viewGroup: ViewGroup, internal var listener: TutorSyncClassAdapter.OnItemClick?, internal var mContext: Context) : BaseViewHolder<CoursePlanBean.PlanBean>(viewGroup, R.layout.item_tutor_sync_main) {

        override fun setData(bean: CoursePlanBean.PlanBean?) {
            super.setData(bean)
            itemView.tv_day.text = bean?.title
            itemView.tv_date.text = bean?.date_title
            itemView.tv_total.text = SpanTextFormatter.spanTripleColored("共", Color.parseColor("#666666"), false,
                    "" + bean?.courses?.size?.toString()!!, Color.BLACK, true, "课", Color.parseColor("#666666"), false, 0.43f)
            val itemsList = bean.courses

            // A fresh inner adapter is built on every bind and replaces the one a recycled view
            // held, so the following clear() runs on an empty adapter.
            val trainingCourseDetailAdapter = TutorSyncCourseAdapter(mContext)
            itemView.rcyCourse.adapter = trainingCourseDetailAdapter
            val spaceItemDecoration = com.jude.easyrecyclerview.decoration.DividerDecoration(Color.TRANSPARENT, DensityU.dip2px(mContext, 5f), 0, 0)
            spaceItemDecoration.setDrawLastItem(false)
            // Views are recycled, so without this check each bind would stack one more 5dp gap
            // decoration.
            if (itemView.rcyCourse.itemDecorationCount == 0) {
                itemView.rcyCourse.addItemDecoration(spaceItemDecoration)
            }
            trainingCourseDetailAdapter.clear()
            trainingCourseDetailAdapter.addAll(itemsList as MutableList<CoursePlanBean.PlanBean.CoursesBean>)
            trainingCourseDetailAdapter.notifyDataSetChanged()
            // Passing this holder lets a course click reach the listener of the row that owns the
            // inner list.
            trainingCourseDetailAdapter.setOnItemClickListener(CourseItemClickListener(this, trainingCourseDetailAdapter))
        }


    }

    class PictureViewHolder(viewGroup: ViewGroup, internal var listener: TutorSyncClassAdapter.OnItemClick?, internal var mContext: Context) : BaseViewHolder<CoursePlanBean.PlanBean>(viewGroup, R.layout.item_tab_pay_image_book_shelf) {
        // Exposes the protected holder context to the click listener
        fun holderContext(): Context = getContext()

        override fun setData(bean: CoursePlanBean.PlanBean?) {
            super.setData(bean)
            // Integer division runs first, so 1080 becomes 120 and then 1200, and 1000 becomes 111
            // and then 1110. The result is about a ninth wider than the screen.
            val preferWidth = StudentApplication.getScreenWidth() / 9 * 10
            val preferHeight = CommApplication.getAppContext().resources.getDimensionPixelSize(R.dimen.d174)
            // The JSON file is read and parsed on every bind. When its content is empty, no cover
            // is set, but the click handler below is still attached.
            val commonData = ResourceU.getFileContent("pay_course_image/pay_course_image_content.json")
            if (StringUtils.isNotEmpty(commonData)) {
                var coverTexts: List<PayImageCover>
                // A parse failure prints the stack trace and falls back to an empty list, which
                // leaves the cover unset.
                try {
                    coverTexts = GsonU.convert<List<PayImageCover>>(commonData, PayImageCoverListType().getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                    coverTexts = ArrayList<PayImageCover>()
                }

                if (ListU.notEmpty(coverTexts)) {
                    for (text in coverTexts) {
                        // Only entries with this exact key apply; if several match, the last one's
                        // title and image remain.
                        if (StringUtils.equals(text.pay_type_key, "image_sync_course_purcharse")) {
                            itemView.tv_tab_pay_item_book.setText(text.pay_type_title)
                            itemView.tv_tab_pay_item_book.setVisible(false)
                            itemView.sdv_pay_book.setController(FrescoImageLoader.buildSizedController(ResourceU.getPayCourseImageUriFixed(text.pay_type_image), preferWidth, preferHeight))
                        }
                    }
                }
            }

            // Every bind subscribes a new click stream. throttleFirst accepts one click and
            // ignores further clicks for the next 500 ms.
            RxView.clicks(itemView.sdv_pay_book)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(PayHtmlClickListener<Void>(this), FunctionActionAdapter(PrintErrorFunction))
        }
    }

    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType comes from getViewType below, which is the bean's type field.
        return if (viewType == 1) {
            PictureViewHolder(viewGroup, listener, mContext)
        } else {
            ViewHolder(viewGroup, listener, mContext)
        }
    }

    override fun getViewType(position: Int): Int {
        return (getItem(position) as CoursePlanBean.PlanBean).type
    }
}
