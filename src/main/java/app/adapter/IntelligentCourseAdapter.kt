/*
 * Binds each course section into a list row. The row shows a cover image, a title and course name,
 * a new-content badge and a divider, plus either a colored completion rate or a lesson count. The
 * adapter only creates holders, and all binding happens in setData. setData sets visibility in
 * both branches of each choice, so a reused holder does not keep the previous row's state. A null
 * section leaves the cover, badge and divider untouched, clears the title and course name, and
 * shows the count area without filling it.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.IntelligentCourseBean
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.util.SpanTextFormatter
import org.jetbrains.anko.textColor

class IntelligentCourseAdapter(context: Context) : RecyclerArrayAdapter<IntelligentCourseBean.SectionListBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return IntelligentCourseViewHolder(parent)
    }

    class IntelligentCourseViewHolder(viewGroup: ViewGroup) : BaseViewHolder<IntelligentCourseBean.SectionListBean>(viewGroup, R.layout.item_intelligent_course) {
        override fun setData(data: IntelligentCourseBean.SectionListBean?) {
            super.setData(data)
            data?.let {
                // KNOWLEDGE_1P1 rows take their cover from avatars as a complete URI. Every other
                // type builds a server URL from courseCover.
                if (StringUtils.equals(data.courseTypeV3, "KNOWLEDGE_1P1")) {
                    if (data.avatars.isNullOrBlank()) {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse("res://${context.packageName}/2131231214"))
                    } else {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse(data.avatars))
                    }
                }else{
                    if (data.courseCover.isNullOrBlank()) {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse("res://${context.packageName}/2131231214"))
                    } else {
                        // The cover URL is the server host, then a fixed path, then courseCover,
                        // then an access-token query. For example, courseCover "a.png" becomes
                        // host + "student/publication/data/data/a.png?access=" + token. The host
                        // is joined without a separator, so it must end with a slash.
                        val imgHost = "${StudentApplication.serverInfo().serverHost}student/publication/data/data/"
                        val token = "?access=${StudentApplication.getToken()}"
                        val img = "$imgHost${data.courseCover}${token}"
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse(img))
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.tv_title).text = data?.typeDesc
            itemView.findViewById<TextView>(R.id.tv_course_name).text = data?.courseName
            //新课进度
            data?.let {
                // When tips are suppressed, the badge is hidden and its text is left as it was.
                // Otherwise it shows amountFresh and appears only when that count is positive: 0
                // hides it, and 3 shows "3".
                if (data.isTipsIsGone) {
                    itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = if (data.amountFresh > 0) View.VISIBLE else View.GONE
                    itemView.findViewById<TextView>(R.id.tvNewRefresh).text = data.amountFresh.toString()
                }
            }
            data?.let {
                // The last row hides its divider line, and every other row shows it.
                if (data.isLast) {
                    itemView.findViewById<View>(R.id.viewLine).visibility = View.GONE
                } else {
                    itemView.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
                }
            }
            // A non-empty finishedRate switches the row to completion mode and hides the lesson
            // count. A null or empty value shows the count instead.
            if (StringUtils.isNotEmpty(data?.finishedRate)) {
                itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.GONE
                // The rate's text color depends on the course type. Unknown or null types use
                // black.
                val color = when (data?.courseTypeV3) {
                    "KNOWLEDGE" -> Color.parseColor("#FFE4AF0A")
                    "READING" -> Color.parseColor("#FFF45A0E")
                    "WORD" -> Color.parseColor("#FF63AA3E")
                    "KNOWLEDGE_1P1" -> Color.parseColor("#FF68A8F3")
                    else -> Color.BLACK
                }
                data?.let {
                    itemView.findViewById<TextView>(R.id.tv_finish).textColor = color
                    itemView.findViewById<TextView>(R.id.tv_finish).text = data.finishedRate
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.VISIBLE
                data?.let {
                    // In count mode, KNOWLEDGE_1P1 rows also show tvNotPractice and draw
                    // amountCourse in red. Other types hide tvNotPractice and draw the count in
                    // black. In both cases the count is followed by "课" in the c_666666 color.
                    if (StringUtils.equals(data.courseTypeV3, "KNOWLEDGE_1P1")) {
                        itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_count).text = SpanTextFormatter.spanPairColored(data.amountCourse.toString(), Color.parseColor("#FE3824"), true, "课", context.resources.getColor(R.color.c_666666), false, 0.4f)
                    } else {
                        itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_count).text = SpanTextFormatter.spanPairColored(data.amountCourse.toString(), Color.BLACK, true, "课", context.resources.getColor(R.color.c_666666), false, 0.4f)
                    }
                }
            }
        }
    }
}
