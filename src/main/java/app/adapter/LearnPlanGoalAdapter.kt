/*
 * Shows reading-plan goals as cards, each with a title, an item count and a nested list of its
 * points. The layout of the nested list depends on the goal type, while its contents always come
 * from PointsAdapter.
 */
package app.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.util.SpanTextFormatter
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.ReadTargetAdapterBean
import com.alvodex.stu.utils.config.ValueMaps
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class LearnPlanGoalAdapter(context: Context) : RecyclerArrayAdapter<ReadTargetAdapterBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent)
    }

    /**
     * Each bind builds a new PointsAdapter and layout manager for the nested list, so nothing from
     * the previous item's adapter is reused.
     */
    class ViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ReadTargetAdapterBean>(viewGroup, R.layout.item_learn_plan_goal) {
        override fun setData(data: ReadTargetAdapterBean) {
            super.setData(data)
            itemView.findViewById<TextView>(R.id.tvTitle).text= data.title
            // The count is the size of data.data followed by the unit "个". For example, 5 points
            // gives "5个", which SpanTextFormatter styles using the boolean flags and the 0.32f
            // factor.
            itemView.findViewById<TextView>(R.id.tvCount).text = SpanTextFormatter.spanPair(data.data.size.toString(), true, "个", false, 0.32f)
            // Types other than KNOWLEDGE, PHRASES and WORDS, or a null type, leave rcyData
            // untouched. In that case it keeps whatever adapter an earlier bind left on this
            // recycled view.
            if (data.type != null) {
                val type = data.type
                when (type){
                    ValueMaps.ReadingTarget.KNOWLEDGE -> {
                        // An empty data list skips setup, so the nested list is not replaced for
                        // this item.
                        if (ListU.notEmpty(data.data)) {
                            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            val adapter = PointsAdapter(context)
                            itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                            itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                            adapter.addAll(data.data)
                        }
                    }
                    ValueMaps.ReadingTarget.PHRASES -> {
                        if (ListU.notEmpty(data.data)) {
                            // Phrases use a two-column grid, words a three-column grid, and
                            // knowledge points a vertical list.
                            val layoutManager = GridLayoutManager(context, 2)
                            val adapter = PointsAdapter(context)
                            itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                            itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                            adapter.addAll(data.data)
                        }
                    }
                    ValueMaps.ReadingTarget.WORDS -> {
                        if (ListU.notEmpty(data.data)) {
                            val layoutManager = GridLayoutManager(context, 3)
                            val adapter = PointsAdapter(context)
                            itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                            itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                            adapter.addAll(data.data)
                        }
                    }
                }
            }
        }

    }

}
