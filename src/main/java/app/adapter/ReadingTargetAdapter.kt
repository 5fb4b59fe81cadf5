/*
 * Binds a list of ReadTargetAdapterBean items, each shown as a coloured title, an optional count
 * badge and a nested RecyclerView of its entries drawn by TagAdapter. The outer adapter creates
 * one ViewHolder per row and hands it the touch listener given to the constructor. Every bind
 * first removes the previous nested adapter and divider, then chooses a title colour, layout
 * manager and TagAdapter for the item's type. Because holders are recycled, setData must undo what
 * an earlier bind did, which is why the divider is kept in a field and the count badge is hidden
 * before it is decided.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import app.ext.setVisible
import app.util.SpanTextFormatter
import cn.selvonia.commons.tools.DensityU
import cn.selvonia.commons.tools.ListU.notEmpty
import com.alvodex.stu.R
import com.alvodex.stu.model.ReadTargetAdapterBean
import com.alvodex.stu.utils.config.ValueMaps.ReadingTarget
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import kotlinx.android.synthetic.main.item_reading_target.view.*

class ReadingTargetAdapter(context: Context, listener:View.OnTouchListener) : RecyclerArrayAdapter<ReadTargetAdapterBean>(context) {

    // Read only when a holder is created, so reassigning it later reaches only holders built
    // afterwards; existing holders keep the listener they were given.
    var listener: View.OnTouchListener = listener

    // viewType is ignored: every row uses the same holder and layout, and all type-specific
    // styling happens in setData.
    override fun OnCreateViewHolder(view: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ReadingTargetAdapter.ViewHolder(view, listener)
    }

    // Inflates item_reading_target and keeps touchListener to attach to the nested list on every
    // bind.
    class ViewHolder(viewGroup: ViewGroup, var touchListener: View.OnTouchListener) : BaseViewHolder<ReadTargetAdapterBean>(viewGroup, R.layout.item_reading_target) {
        /**
         * The divider this holder last added to rcyData, or null; kept so the next bind can remove
         * exactly that decoration instead of stacking a new one each time.
         */
        private var dividerDecoration: DividerDecoration? = null


        /**
         * Runs on every bind, including rebinds of a recycled holder with a different bean, so it
         * starts by clearing what the previous item left behind.
         */
        override fun setData(data: ReadTargetAdapterBean) {
            super.setData(data)
            itemView.tvTitle.text = data.title
            // Detaching the nested adapter first means an item whose type is null or matches no
            // branch, or whose list is empty, shows no entries instead of the previous item's.
            itemView.rcyData.adapter = null
            // Without this removal each rebind would add one more white divider to rcyData.
            dividerDecoration?.let { itemView.rcyData.removeItemDecoration(it) }
            dividerDecoration = null
            // each target type gets its own title colour and list layout
            data.type?.let {
                // The when has no else, so a type outside these six sets no style and builds no
                // nested list.
                when (it) {
                    ReadingTarget.GRAMMAR -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_f46c0e_4)
                        // A nested list is built only when the bean has entries; otherwise rcyData
                        // keeps the null adapter set above.
                        if (notEmpty(data.data)) {
                            val grammars = data.data
                            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            val rcyAdapter = TagAdapter(context, 1)

                            itemView.rcyData.adapter = rcyAdapter
                            // Divider thickness is 0.5f passed through DensityU.dip2px for this
                            // context.
                            val offset = DensityU.dip2px(context, 0.5f)
                            // A white divider with the computed thickness and zero for the two
                            // remaining arguments.
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            // Also draws a divider after the final entry.
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            // Remembered so the next setData call can remove it.
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = linearLayoutManager
                            // Touches on the nested list are passed to the listener the outer
                            // adapter was built with.
                            itemView.rcyData.setOnTouchListener(touchListener)
                            // Entries are supplied last, once the adapter, divider and layout
                            // manager are in place.
                            rcyAdapter.setData(grammars)
                        }
                    }
                    ReadingTarget.KEY_WORDS -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_e4af0a_4)
                        if (notEmpty(data.data)) {
                            val keyWords = data.data
                            // Key words are laid out four per row, so 10 entries fill rows of 4, 4
                            // and 2.
                            val manager = GridLayoutManager(context, 4)
                            // This TagAdapter gets 2, where the grammar list passes 1.
                            val rcyAdapter = TagAdapter(context, 2)
                            itemView.rcyData.adapter = rcyAdapter
                            val offset = DensityU.dip2px(context, 0.5f)
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = manager
                            itemView.rcyData.setOnTouchListener(touchListener)
                            rcyAdapter.setData(keyWords)
                        }
                    }
                    ReadingTarget.PHRASES -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_82b11f_4)
                        if (notEmpty(data.data)) {
                            val phrases = data.data
                            // Phrases use three columns, so 7 phrases give rows of 3, 3 and 1.
                            val manager = GridLayoutManager(context, 3)
                            val rcyAdapter = TagAdapter(context, 2)
                            itemView.rcyData.adapter = rcyAdapter
                            val offset = DensityU.dip2px(context, 0.5f)
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = manager
                            itemView.rcyData.setOnTouchListener(touchListener)
                            rcyAdapter.setData(phrases)
                        }
                    }
                    ReadingTarget.WORDS -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_9b88c0_4)
                        if (notEmpty(data.data)) {
                            val words = data.data
                            // Words use five columns, the widest grid here, so 12 words give rows
                            // of 5, 5 and 2.
                            val manager = GridLayoutManager(context, 5)
                            val rcyAdapter = TagAdapter(context, 1)
                            itemView.rcyData.adapter = rcyAdapter
                            val offset = DensityU.dip2px(context, 0.5f)
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = manager
                            itemView.rcyData.setOnTouchListener(touchListener)
                            rcyAdapter.setData(words)
                        }
                    }
                    ReadingTarget.SENTENCES -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_9b88c0_4)
                        if (notEmpty(data.data)) {
                            val sentences = data.data
                            // Sentences, like grammar and expression entries, stack in a single
                            // vertical column.
                            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            val rcyAdapter = TagAdapter(context, 1)
                            itemView.rcyData.adapter = rcyAdapter
                            val offset = DensityU.dip2px(context, 0.5f)
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = linearLayoutManager
                            itemView.rcyData.setOnTouchListener(touchListener)
                            rcyAdapter.setData(sentences)
                        }
                    }
                    ReadingTarget.EXPRESSION -> {
                        itemView.tvTitle.setBackgroundResource(R.drawable.shape_corner_57a4fe_4)
                        if (notEmpty(data.data)) {
                            val expression = data.data
                            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            val rcyAdapter = TagAdapter(context, 1)
                            itemView.rcyData.adapter = rcyAdapter
                            val offset = DensityU.dip2px(context, 0.5f)
                            val itemDecoration = DividerDecoration(
                                    Color.WHITE,
                                    offset,
                                    0,
                                    0)
                            itemDecoration.setDrawLastItem(true)
                            itemView.rcyData.addItemDecoration(itemDecoration)
                            dividerDecoration = itemDecoration
                            itemView.rcyData.layoutManager = linearLayoutManager
                            itemView.rcyData.setOnTouchListener(touchListener)
                            rcyAdapter.setData(expression)
                        }
                    }
                }

            }
            // Hidden first so a recycled holder does not keep the previous item's count when this
            // bean has no entries.
            itemView.tvCount.setVisible(false)
            data.data?.let {
                if (notEmpty(it)) {
                    itemView.tvCount.setVisible(true)
                    // The badge reads the entry count followed by 个, both in white; for 7 entries
                    // the first span is "7", and the boolean flags and 0.52f are handed to
                    // SpanTextFormatter, which applies them to the two spans.
                    itemView.tvCount.text = SpanTextFormatter.spanPairColored(it.size.toString() + "", Color.parseColor("#ffffff"), true, "个", Color.parseColor("#ffffff"), false, 0.52f)
                }
            }
    }
}
}
