/*
 * Binds sections, each with an optional topic header and a nested list of its courses. Every bind
 * builds a new SyncSpecialSecondDetailAdapter, fills it with the section's courses and attaches a
 * click listener that receives the holder and that nested adapter. A transparent vertical gap
 * separates the courses, and it is added to a recycled list only once.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.ext.setVisible
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.DensityU
import com.alvodex.stu.R
import com.alvodex.stu.model.SpecialCourseDetailBean.SpecialBean.ContentBean
import com.alvodex.stu.model.SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import kotlinx.android.synthetic.main.item_special_second.view.*

class SyncSpecialSecondAdapter(private var mContext: Context, var color: Int, var listener: OnItemClick?, var unit: Int) : RecyclerArrayAdapter<ContentBean>(mContext) {
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(viewGroup, mContext, color, listener, unit)
    }

    class ViewHolder(viewGroup: ViewGroup, var mContext: Context, var color: Int, var listener: OnItemClick?, var unit: Int) : BaseViewHolder<ContentBean>(viewGroup, R.layout.item_special_second) {
        @SuppressLint("SetTextI18n")
        override fun setData(data: ContentBean?) {
            super.setData(data)
            val courses: List<CoursesBean>?
            if (StringUtils.isNotEmpty(data?.topic)) {
                itemView.tvType.setVisible(true)
                itemView.tvType.text = data?.topic
            } else {
                itemView.tvType.setVisible(false)
            }
            // This value must be non-null, because a null list fails the cast to MutableList when
            // it is added.
            courses = data?.courses
            val special = SyncSpecialSecondDetailAdapter(mContext)
            itemView.rcyCourse.adapter = special
            // The gap is 5 dp, converted to pixels for the current screen density.
            val decoration = DividerDecoration(Color.TRANSPARENT,
                    DensityU.dip2px(mContext, 5f), 0, 0)
            // No gap is drawn after the final course, so the spacing appears only between items.
            decoration.setDrawLastItem(false)
            // Holders are reused across binds, so a decoration is added only while the list has
            // none. Otherwise each rebind would stack another 5 dp gap.
            if (itemView.rcyCourse.itemDecorationCount == 0) {
                itemView.rcyCourse.addItemDecoration(decoration)
            }
            special.clear()
            special.addAll(courses as MutableList<CoursesBean>)
            special.notifyDataSetChanged()
            special.setOnItemClickListener(SpecialCourseItemListener(this, special))
        }
    }

    // Callback that receives the tapped course together with its position.
    interface OnItemClick {
        fun onItemClick(bean: CoursesBean, position: Int)
    }
}
