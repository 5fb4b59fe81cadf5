package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.alvodex.stu.R
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * One text row per tag; setData replaces the shown tags.
 */
open class TagAdapter(context: Context, val type: Int) : RecyclerArrayAdapter<String>(context) {

    fun setData(list: List<String>) {
        clear()
        addAll(list)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = TagHolder(parent)

    class TagHolder(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.item_course_start_detail_points) {
        override fun setData(data: String?) {
            itemView.findViewById<TextView>(R.id.tv_point).text = data
        }
    }
}
