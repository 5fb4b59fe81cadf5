/*
 * Binds each course of a topic to a detail row: its name, first knowledge point, three count
 * labels, a cover image and, once finished, a grade tag. The adapter only keeps the context and
 * passes it to each holder it creates. All binding happens in the holder's setData, which branches
 * on the finished state before it fills in the counts and the cover.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.ServerInfo
import com.alvodex.stu.model.SpecialCourseDetailBean.SpecialBean
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.jetbrains.anko.Sdk15PropertiesKt
import app.ext.setVisible

class SyncSpecialSecondDetailAdapter(mContext: Context) : RecyclerArrayAdapter<SpecialBean.ContentBean.CoursesBean>(mContext) {
    /**
     * Kept so each new holder gets a context for color lookups.
     */
    private var context: Context = mContext
    class SyncSpecialSecondDetailViewHolder(viewGroup: ViewGroup,mContext: Context) : BaseViewHolder<SpecialBean.ContentBean.CoursesBean>(viewGroup, R.layout.item_special_detail_second) {
        /**
         * Used for every color lookup in setData.
         */
        var appContext = mContext
        /**
         * Only the first knowledge point is shown. With none, the label is cleared.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(data: SpecialBean.ContentBean.CoursesBean?) {
            super.setData(data)
            itemView.findViewById<TextView>(R.id.tv_course_name).text = data?.name
            if (ListU.notEmpty(data?.nationalKnowledge)) {
                itemView.findViewById<TextView>(R.id.tv_knowledge).text = "知识点：" + data?.nationalKnowledge!![0]
            } else {
                itemView.findViewById<TextView>(R.id.tv_knowledge).text = ""
            }
            // If data or its finished value is null the !! throws, so the code below only runs for
            // a row with a known finished state.
            if (data?.isFinished!!) {
                // Finished rows color the three count labels in distinct accents and show the
                // result panel.
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_knowledge_summary), ContextCompat.getColor(appContext, R.color.c_F46C0E))
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_read_summary), ContextCompat.getColor(appContext, R.color.c_9dc012))
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_listen_summary), ContextCompat.getColor(appContext, R.color.c_FFAE00))
                itemView.findViewById<RelativeLayout>(R.id.llResult).setVisible(true)
                // A null or unlisted grade clears the tag image.
                when (data.completion_grade) {
                    "A_PLUS" -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageResource(R.drawable.big_a_plus)
                    }
                    "A" -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageResource(R.drawable.big_a)
                    }
                    "B" -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageResource(R.drawable.big_b)
                    }
                    "C" -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageResource(R.drawable.big_c)
                    }
                    "D" -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageResource(R.drawable.big_d)
                    }
                    else -> {
                        itemView.findViewById<ImageView>(R.id.iv_finish_tag).setImageDrawable(null)
                    }
                }
            }else{
                // Resetting to black matters because holders are recycled; skipping it would leave
                // a finished course's accent colors and result panel on this row.
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_knowledge_summary), ContextCompat.getColor(appContext, R.color.black))
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_read_summary), ContextCompat.getColor(appContext, R.color.black))
                Sdk15PropertiesKt.setTextColor(itemView.findViewById<TextView>(R.id.tv_listen_summary), ContextCompat.getColor(appContext, R.color.black))
                itemView.findViewById<RelativeLayout>(R.id.llResult).setVisible(false)
            }
            // The counts are written after the color branch, so they appear whatever the finished
            // state.
            itemView.findViewById<TextView>(R.id.tv_knowledge_summary).text = data?.knowledge_count
            itemView.findViewById<TextView>(R.id.tv_read_summary).text = data?.phrase_count
            itemView.findViewById<TextView>(R.id.tv_listen_summary).text = data?.opening_count
            // A null, empty or whitespace-only cover falls through to the local image.
            if (data?.cover != null && !data.cover.isBlank()) {
                val fullUrl = StringBuilder().apply {
                    val serverInfo: ServerInfo = StudentApplication.serverInfo()
                    // serverHost is joined without a separator, so it has to end with a slash for
                    // the path to form.
                    append(serverInfo.serverHost).append("picture/small/data/")
                    append(data.cover)
                    // The current token goes in as the access query parameter, read fresh on every
                    // bind.
                    append("?access=${StudentApplication.getToken()}")
                }.toString()
                // Fresco loads the image from the parsed URI asynchronously.
                itemView.findViewById<SimpleDraweeView>(R.id.iv_cover).setImageURI(Uri.parse(fullUrl))
            } else {
                // 无封面时使用本地资源图片
                itemView.findViewById<SimpleDraweeView>(R.id.iv_cover).setImageURI(Uri.parse("res://${context.packageName}/2131231214"))
            }
        }
    }

    /**
     * The view type i is ignored: every row uses the same holder class and layout.
     */
    override fun OnCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder<*> {
        return SyncSpecialSecondDetailViewHolder(viewGroup,context)
    }
}
