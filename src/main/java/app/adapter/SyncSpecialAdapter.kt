/*
 * Renders each special course as a titled row that contains its own nested list of books. The
 * outer adapter hands its listener to every holder it creates. setData picks an icon and a color
 * from the course type and builds a fresh SyncSpecialDetailAdapter tinted with that color. It then
 * fills that adapter with the course's books and attaches a BookClickListener, so taps on a book
 * reach the listener.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.selvonia.commons.tools.DensityU
import com.alvodex.stu.R
import com.alvodex.stu.model.SpecialCourseBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import app.util.ImageLoader
import org.jetbrains.anko.textColor

class SyncSpecialAdapter(private var mContext: Context, var listener: OnItemClick?) : RecyclerArrayAdapter<SpecialCourseBean>(mContext) {
    interface OnItemClick {
        fun onItemClick(book: SpecialCourseBean.BooksBean)
    }

    /**
     * Each holder captures the listener that is current when the holder is created. Reassigning
     * listener later affects only holders created afterwards.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return SpecialTitleViewHolder(viewGroup, listener, mContext);
    }

    class SpecialTitleViewHolder(viewGroup: ViewGroup, var listener: OnItemClick?, var mContext: Context) : BaseViewHolder<SpecialCourseBean>(viewGroup, R.layout.item_sync_special_title) {
        override fun setData(data: SpecialCourseBean?) {
            super.setData(data)
            // These defaults apply when the type is null. No icon is loaded, and c_9B88C0 is still
            // passed to the nested adapter.
            var imageRes = 0
            var colorRes = R.color.c_9B88C0
            // A null type skips both the icon and the title color, so a reused holder keeps those
            // values from its previous course.
            if (data?.type == null) {

            } else {
                // Each known type string maps to its own drawable and color. Any other type gets
                // the default course drawable and keeps the default color.
                when (data.type) {
                    "阅读专项课" -> {
                        imageRes = R.drawable.special_read
                        colorRes = R.color.c_11B4A7
                    }
                    "发音专项课" -> {
                        imageRes = R.drawable.special_pronunciation
                        colorRes = R.color.c_F46C0E
                    }
                    "词汇专项课" -> {
                        imageRes = R.drawable.special_word
                        colorRes = R.color.c_82B11F
                    }
                    "语法专项课" -> {
                        imageRes = R.drawable.special_grammar
                        colorRes = R.color.c_9F78B7
                    }
                    "对话专项课" -> {
                        imageRes = R.drawable.special_dialog
                        colorRes = R.color.c_e4af0a
                    }
                    else -> {
                        imageRes = R.drawable.course_default_no_course
                    }
                }
                ImageLoader.loadResourceNoCache(context, imageRes, itemView.findViewById<ImageView>(R.id.ivCourseType), R.drawable.course_default_no_course, R.drawable.course_default_no_course)
                itemView.findViewById<TextView>(R.id.tvCourseType).textColor = ContextCompat.getColor(context, colorRes)
            }

            itemView.findViewById<TextView>(R.id.tvCourseType).text = data?.name
            // A new nested adapter is created on every bind, carrying this row's color.
            val adapter = SyncSpecialDetailAdapter(mContext, colorRes)
            itemView.findViewById<RecyclerView>(R.id.rcyCourse).adapter = adapter
            val mItemDecorationB = DividerDecoration(Color.TRANSPARENT, DensityU.dip2px(mContext, 10f), 0, 0)
            mItemDecorationB.setDrawLastItem(false)
            // The spacing decoration is added only once per RecyclerView. Without this check,
            // every rebind would stack another 10dp gap between books.
            if (itemView.findViewById<RecyclerView>(R.id.rcyCourse).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(R.id.rcyCourse).addItemDecoration(mItemDecorationB)
            }
            adapter.clear()
            adapter.addAll(data?.books as MutableList<SpecialCourseBean.BooksBean>)
            adapter.notifyDataSetChanged()
            // The listener receives this holder, so book taps always go to the listener this
            // holder captured.
            adapter.setOnItemClickListener(BookClickListener(this, adapter))
        }
    }
}
