/*
 * Binds weekly practice courses into cards that show a title, a practice number, a correct rate, a
 * rounded cover and a paper status area. The practice number comes from the item's adapter
 * position and not from the data. The status string picks which of two panels is visible, the
 * result panel or the status panel, and sets the status panel's icon and text. Missing or empty
 * data falls back to the default course image and to hiding both panels.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.model.WeekPaperBean

import app.guide.shade.RoundedCornersTransform.CornerType
import app.ext.setVisible
import app.util.ImageLoader
import app.util.Logger
import app.util.PriceFormatter
import app.util.SpanTextFormatter
import app.util.StaticResources as ResourceU

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class WeekPaperAdapter(private var mContext: Context) : RecyclerArrayAdapter<WeekPaperBean.CoursesBean>(mContext) {
    override fun OnCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder<*> {

        return WeekPaperViewHolder(viewGroup, mContext)
    }


    class WeekPaperViewHolder(viewGroup: ViewGroup, var mContext: Context) : BaseViewHolder<WeekPaperBean.CoursesBean>(viewGroup, R.layout.item_week_paper) {

        @SuppressLint("SetTextI18n")
        override fun setData(data: WeekPaperBean.CoursesBean?) {
            super.setData(data)

            itemView.findViewById<TextView>(R.id.tvTitle).text = data?.name
            // The number is the 0-based adapter position plus one, so the first item reads "练习 1".
            itemView.findViewById<TextView>(R.id.tvPractice).text = "练习 " + (dataPosition+1)
            // The rate is set only when a paper exists; otherwise tvRate keeps whatever text the
            // view already had.
            if (data?.paper!= null) {
                val paper = data.paper
                val correctRate = paper.correctRate
                // 正确率
                itemView.findViewById<TextView>(R.id.tvRate).text  = SpanTextFormatter.spanPair(PriceFormatter.format(correctRate), true, "%", false, 0.47f)
            }
            val cover = data?.cover
            // A non-empty cover is looked up as a small image by md5 and drawn with 5-unit rounded
            // corners on all sides; the default course drawable is passed for both fallback
            // arguments.
            if (StringUtils.isNotEmpty(cover)) {
                Logger.logInfo("1111111111"+ResourceU.getSmallImageUriByMd5(cover))
                ImageLoader.loadRoundedUrl(context, ResourceU.getSmallImageUriByMd5(cover), itemView.findViewById(R.id.sdvBg),
                        5f, CornerType.ALL, R.drawable.bg_default_course, R.drawable.bg_default_course)
            } else {
                // With no cover, the same default drawable is loaded with the same corner
                // settings, so both paths look alike.
                ImageLoader.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course, itemView.findViewById(R.id.sdvBg), 5f, CornerType.ALL, R.drawable.bg_default_course,
                        R.drawable.bg_default_course)
            }
            // A null or empty status skips the when and hides both panels, the same result as an
            // unknown status.
            if (StringUtils.isNotEmpty(data?.paper_status)) {
                when (data?.paper_status) {
                    "NO_SUBMIT" -> {
                        // A paper that isn't submitted shows neither the result nor the status
                        // panel.
                        itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
                        itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(false)
                    }

                    "SUPERVISING" -> {
                        // While supervising, only the status panel shows, with the in-progress
                        // icon and text.
                        itemView.findViewById<ImageView>(R.id.iv_paper_state).setImageResource(R.drawable.icon_ocr_ai_ing)
                        itemView.findViewById<TextView>(R.id.tv_paper_state).setText(R.string.text_to_indetify2)
                        itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
                        itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(true)
                    }

                    "SUPERVISING_FINISHED" -> {
                        // Once supervising has finished, only the result panel shows, which holds
                        // the correct rate set above.
                        itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(true)
                        itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(false)
                    }
                    "PART_SUBMIT" -> {
                        // A partial submission shows the status panel with the error icon and the
                        // submit-error text.
                        itemView.findViewById<ImageView>(R.id.iv_paper_state).setImageResource(R.drawable.img_ocr_ai_pic_error)
                        itemView.findViewById<TextView>(R.id.tv_paper_state).setText(R.string.text_submit_error)
                        itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
                        itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(true)
                    }

                    else -> {
                        // Any other status hides both panels.
                        itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
                        itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(false)
                    }
                }
            } else {
                // Each path sets both panels, so a recycled card never keeps panels from an
                // earlier status.
                itemView.findViewById<LinearLayout>(R.id.llResult).setVisible(false)
                itemView.findViewById<LinearLayout>(R.id.llStatus).setVisible(false)
            }
        }
    }
}
