/*
 * Binds a list of Books into cards sized from the screen width. Each card shows a cover image, the
 * name, up to three knowledge names plus an ellipsis entry, and either a free badge or a knowledge
 * count. Each holder's setData rebuilds the whole card, resetting view state a recycled holder may
 * still carry from an earlier book.
 */
package app.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.selvonia.commons.fresco.FrescoFactory
import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.Books
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import app.ext.setInvisible
import app.ext.setVisible
import app.util.CourseHelper
import app.util.StaticResources

import kotlinx.android.synthetic.main.item_teaching_material.view.*

class BookAdapter(context: Context) : RecyclerArrayAdapter<Books>(context) {
    // Every view type gets the same BookViewHolder, so the adapter works with a single row layout.
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return BookViewHolder(parent)
    }

    class BookViewHolder(viewGroup: ViewGroup) : BaseViewHolder<Books>(viewGroup, R.layout.item_teaching_material) {
        override fun setData(data: Books) {
            // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 *
            // 91 / 360 = 273 px wide and 273 * 4 / 3 = 364 px tall, a 3:4 cover.
            val width = StudentApplication.screenWidth * 91 / 360
            val height = width * 4 / 3
            val layoutParams = itemView.sdv_bookshelf.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            // Assigning the params back is what makes the view apply the new size.
            itemView.sdv_bookshelf.layoutParams = layoutParams
            itemView.tv_name.text = data.name
            val knowledges = data.knowledge
            // Recycled holders still hold the previous book's text views, so they are cleared
            // before new ones are added.
            itemView.ll_knowledge.removeAllViews()
            for (i in knowledges.indices) {
                // Indexes 0 to 2 show knowledge names and index 3 shows "...". The loop stops
                // after index 3.
                if (i > 3) break
                val tvKnowledge = TextView(context)
                if (i < 3) {
                    tvKnowledge.text = knowledges[i]
                } else if (i == 3) {
                    tvKnowledge.text = "..."
                }
                tvKnowledge.gravity = Gravity.LEFT
                tvKnowledge.setTextColor(context.resources.getColor(R.color.black))
                tvKnowledge.setSingleLine(true)
                tvKnowledge.ellipsize = TextUtils.TruncateAt.END
                tvKnowledge.marqueeRepeatLimit = -1
                // getDimension already returns pixels, so the size is set in px to avoid scaling
                // it a second time.
                tvKnowledge.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_9))
                itemView.ll_knowledge.addView(tvKnowledge)
            }
            val coverUrl = CourseHelper.getCoverUrl(data)

            // An empty path or the literal "cover/.jpg" falls back to the default cover, and
            // either image is requested at the view's own width and height.
            if (StringUtils.isEmpty(coverUrl) || StringUtils.equals("cover/.jpg", coverUrl)) {
                itemView.sdv_bookshelf.controller = FrescoFactory.resize(StaticResources.getDefaultCoverUri(), width, height)
            } else {
                // Uri.encode keeps '/' so path segments stay intact, and encodes spaces as %20.
                itemView.sdv_bookshelf.controller = FrescoFactory.resize("http://assets.example/res/" + Uri.encode(coverUrl, "/"), width, height)
            }

            if (data.isShowFreeUnit) {
                itemView.ivTextBookFree.setVisible(true)
                itemView.ll_knows.setInvisible(true)
            } else {
                itemView.ivTextBookFree.setVisible(false)
                val knowledgeCount = data.knowledge_count
                // VISIBLE is set again because a recycled holder may have hidden this layout for a
                // free-unit book.
                itemView.ll_knows.visibility = View.VISIBLE
                itemView.tv_knows_number.text = knowledgeCount.toString()
            }
        }
    }
}
