/*
 * Binds one course section to a word or reading row: cover, type header, course title, first core
 * knowledge point, new-item badge, and either a colored finish rate or a lesson count. setData
 * calls the base holder first, then sets these views in that order. Unlike the knowledge row, the
 * cover is always sdv_cover, and no view's visibility depends on course type. A null section still
 * writes null to the header and title and shows the count container, but puts no count in it.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.ServerInfo
import com.facebook.drawee.view.SimpleDraweeView

import org.jetbrains.anko.textColor

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import app.util.SpanTextFormatter

/**
 * Binds the same section type as the knowledge holder but inflates
 * item_intelligent_course_word_reading.
 */
class IntelligentCourseWordReadingHolder(context: Context, parent: ViewGroup?) : BaseViewHolder<IntelligentCourseBean.SectionListBean>(parent, R.layout.item_intelligent_course_word_reading) {
    var mContext: Context = context

    override fun setData(section: IntelligentCourseBean.SectionListBean?) {
        super.setData(section)
        if (section != null) {
            // A null or blank cover picks a fixed drawable id: one for READING and one shared by
            // every other type.
            if (section.getCourseCover().isNullOrBlank()) {
                // No cover: fall back to a bundled drawable resource
                if (StringUtils.equals(section.getCourseTypeV3(), "READING")) {
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse("res://" + mContext.packageName + "/2131231940"))
                } else {
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse("res://" + mContext.packageName + "/2131231214"))
                }
            } else {
                // The URL is built as in the knowledge holder: host, fixed path, cover value, then
                // ?access= with the current token, with no separator added.
                val mServerInfo: ServerInfo = StudentApplication.serverInfo()
                val header = "student/publication/data/data/"
                val uri = mServerInfo.serverHost + header + section.getCourseCover() + "?access=" + StudentApplication.getToken()
                itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse(uri))
            }
        }
        itemView.findViewById<TextView>(R.id.tv_header).text = section?.getTypeDesc()
        itemView.findViewById<TextView>(R.id.tv_title).text = section?.getCourseName()
        if (section != null) {
            // Only the first entry is shown. When the list is empty, tv_course_name is cleared
            // here.
            val nationalKnowledge = section.nationalKnowledge
            // ListU.notEmpty guards the index; e.g. a list of A and B writes the fixed prefix
            // followed by A.
            if (ListU.notEmpty(nationalKnowledge)) {
                itemView.findViewById<TextView>(R.id.tv_course_name).text = "核心知识点：${nationalKnowledge[0]}"
            } else {
                itemView.findViewById<TextView>(R.id.tv_course_name).text = ""
            }
        }


        if (section != null) {
            // Same badge rule as the knowledge row: a count of 0 hides the badge but still writes
            // "0".
            if (section.isTipsIsGone) {
                itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = if (section.getAmountFresh() > 0) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.tvNewRefresh).text = "${section.getAmountFresh()}"
            }
        }
        if (StringUtils.isNotEmpty(section?.getFinishedRate())) {
            itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.GONE
            // Only READING and WORD get rate colors here; KNOWLEDGE and KNOWLEDGE_1P1 fall back to
            // black, unlike in the knowledge holder.
            val color = when (section?.getCourseTypeV3()) {
                "READING" -> Color.parseColor("#FFF45A0E")
                "WORD" -> Color.parseColor("#FF63AA3E")
                else -> Color.BLACK
            }
            // section is never null inside this branch; the check only satisfies the compiler.
            if (section != null) {
                itemView.findViewById<TextView>(R.id.tv_finish).textColor = color
                itemView.findViewById<TextView>(R.id.tv_finish).text = section.getFinishedRate()
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.VISIBLE
            // tv_count's visibility is never changed in this holder, and the count is always black
            // for every type, zero included, with tvNotPractice hidden.
            if (section != null) {
                itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_count).text = SpanTextFormatter.spanPairColored("${section.getAmountCourse()}", Color.BLACK, true, "课", mContext.resources.getColor(R.color.c_666666), false, 0.4f)
            }
        }
    }

}
