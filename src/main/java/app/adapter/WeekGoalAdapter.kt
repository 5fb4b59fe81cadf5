/*
 * Renders weekly reading goals as cards, each showing a title, a count of its items and a nested
 * list of those items as tags. setData first clears the nested list and hides tvDian. It then
 * chooses a layout and a threshold from the goal's type: knowledge entries stack vertically and
 * are cut back when there are more than 2, while words and phrases fill a 3-column grid and are
 * cut back when there are more than 6. The bean's isShowAll flag decides whether a list over its
 * threshold shows in full or as dataPart.
 */
package app.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import app.ext.setVisible
import app.util.SpanTextFormatter
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.ReadTargetAdapterBean
import com.alvodex.stu.utils.config.ValueMaps
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class WeekGoalAdapter(context: Context) : RecyclerArrayAdapter<ReadTargetAdapterBean>(context) {
    override fun OnCreateViewHolder(view: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return WeekGoalViewHolder(view)
    }

    class WeekGoalViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ReadTargetAdapterBean>(viewGroup,R.layout.item_main_week_goal){

        override fun setData(data: ReadTargetAdapterBean) {
            super.setData(data)
            itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
            // The count is the size of the full data list, not of the part shown, so a goal with 9
            // words reads 9 even when collapsed.
            itemView.findViewById<TextView>(R.id.tvCount).text = SpanTextFormatter.spanPair(data.data.size.toString(),true,"个" ,false,0.35f)
            // An empty list or a type matching no branch leaves rcyData empty and tvDian hidden on
            // this bind.
            itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = null
            itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
            when(data.type){
                ValueMaps.ReadingTarget.KNOWLEDGE-> {
                    if (ListU.notEmpty(data.data)){
                        val layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                        // A fresh StringTagAdapter and layout manager are built on each bind
                        // rather than reused from the earlier binding.
                        val adapter = StringTagAdapter(context)
                        itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                        itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                        // tvDian is shown only while a shortened list is displayed
                        if (data.data.size>2){
                            if(data.isShowAll){
                                adapter.setData(data.data)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                            }else {
                                adapter.setData(data.dataPart)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(true)
                            }
                        }else{
                            adapter.setData(data.data)
                            itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                        }

                    }
                }
                ValueMaps.ReadingTarget.WORDS->{
                    if (ListU.notEmpty(data.data)){
                        // Words use the same logic as knowledge, differing only in the 3-column
                        // grid and the threshold of 6.
                        val layoutManager = GridLayoutManager(context,3)
                        val adapter = StringTagAdapter(context)
                        itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                        itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                        // Example: 7 words with isShowAll false show dataPart plus tvDian; with
                        // isShowAll true all 7 show and tvDian stays hidden.
                        if (data.data.size>6){
                            if(data.isShowAll){
                                adapter.setData(data.data)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                            }else {
                                adapter.setData(data.dataPart)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(true)
                            }
                        }else{
                            adapter.setData(data.data)
                            itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                        }

                    }
                }
                ValueMaps.ReadingTarget.PHRASES->{
                    if (ListU.notEmpty(data.data)){
                        // Phrases follow the words branch exactly, including the grid and the
                        // threshold of 6.
                        val layoutManager = GridLayoutManager(context,3)
                        val adapter = StringTagAdapter(context)
                        itemView.findViewById<RecyclerView>(R.id.rcyData).adapter = adapter
                        itemView.findViewById<RecyclerView>(R.id.rcyData).layoutManager = layoutManager
                        if (data.data.size>6){
                            if(data.isShowAll){
                                adapter.setData(data.data)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                            }else {
                                adapter.setData(data.dataPart)
                                itemView.findViewById<TextView>(R.id.tvDian).setVisible(true)
                            }
                        }else{
                            adapter.setData(data.data)
                            itemView.findViewById<TextView>(R.id.tvDian).setVisible(false)
                        }

                    }
                }
            }
        }

    }
}
