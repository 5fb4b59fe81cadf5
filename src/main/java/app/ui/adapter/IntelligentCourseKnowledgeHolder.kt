/*
 * Binds one course section to a list row, with the course type deciding which cover view is shown
 * and where its image comes from. setData is the only entry point. It first calls the base holder,
 * then sets the cover, the type title and course name, the new-item badge, and either a colored
 * finish rate or a lesson count, in that order. A row can be reused for another section, so each
 * branch sets visibility on the views it touches; views a branch does not touch keep their earlier
 * state.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.ServerInfo
import com.facebook.drawee.view.SimpleDraweeView

import org.jetbrains.anko.textColor

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import app.ext.setVisible
import app.util.SpanTextFormatter

/**
 * Inflates item_intelligent_course_knowledge through the base holder's constructor; the stored
 * context is used only to build resource URIs and read a color.
 */
class IntelligentCourseKnowledgeHolder(context: Context, parent: ViewGroup?) : BaseViewHolder<IntelligentCourseBean.SectionListBean>(parent, R.layout.item_intelligent_course_knowledge) {

    var mContext: Context = context

    /**
     * Order matters: the course name set after the cover step can later be replaced by a fixed
     * prompt in the KNOWLEDGE_1P1 count branch, so that branch must run after it.
     */
    override fun setData(section: IntelligentCourseBean.SectionListBean?) {
        super.setData(section)
        if (section != null) {
            // READING and KNOWLEDGE_1P1 show ivOneVone and mSdv1P1Cover and hide sdv_cover; any
            // other type, null included, shows only sdv_cover.
            when (section.getCourseTypeV3()) {
                "READING", "KNOWLEDGE_1P1" -> {
                    itemView.findViewById<ImageView>(R.id.ivOneVone).setVisible(true)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setVisible(false)
                    itemView.findViewById<SimpleDraweeView>(R.id.mSdv1P1Cover).setVisible(true)
                    // isNullOrBlank treats null, empty and whitespace-only avatars alike, so all
                    // three take the bundled image.
                    if (section.getAvatars().isNullOrBlank()) {
                        // No avatar: fall back to a bundled drawable resource
                        if (StringUtils.equals(section.getCourseTypeV3(), "READING")) {
                            itemView.findViewById<SimpleDraweeView>(R.id.mSdv1P1Cover).setImageURI(Uri.parse("res://" + mContext.packageName + "/2131231939"))
                        } else {
                            itemView.findViewById<SimpleDraweeView>(R.id.mSdv1P1Cover).setImageURI(Uri.parse("res://" + mContext.packageName + "/2131231910"))
                        }
                    } else {
                        // A non-blank avatar goes to Fresco as given, so it must already be a full
                        // URI.
                        itemView.findViewById<SimpleDraweeView>(R.id.mSdv1P1Cover).setImageURI(Uri.parse(section.getAvatars()))
                    }
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.ivOneVone).setVisible(false)
                    itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setVisible(true)
                    itemView.findViewById<SimpleDraweeView>(R.id.mSdv1P1Cover).setVisible(false)
                    if (section.getCourseCover().isNullOrBlank()) {
                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse("res://" + mContext.packageName + "/2131231214"))
                    } else {
                        // The URL is host, fixed path, cover value and the token as the access
                        // parameter; e.g. host "h/" and cover "abc" give
                        // "h/student/publication/data/data/abc?access=" plus the token. No
                        // separator is added, so serverHost must end with a slash.
                        val mServerInfo: ServerInfo = StudentApplication.serverInfo()
                        val header = "student/publication/data/data/"
                        val uri = mServerInfo.serverHost + header + section.getCourseCover() + "?access=" + StudentApplication.getToken()

                        itemView.findViewById<SimpleDraweeView>(R.id.sdv_cover).setImageURI(Uri.parse(uri))
                    }
                }
            }
        }
        // These lines also run when section is null, and then they set null text.
        itemView.findViewById<TextView>(R.id.tv_title).text = section?.getTypeDesc()
        itemView.findViewById<TextView>(R.id.tv_course_name).text = section?.getCourseName()
        if (section != null) {
            // isTipsIsGone hides the badge outright; otherwise a fresh count of 3 shows "3", while
            // 0 hides the badge but still writes "0" into it.
            if (section.isTipsIsGone) {
                itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvNewRefresh).visibility = if (section.getAmountFresh() > 0) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.tvNewRefresh).text = "${section.getAmountFresh()}"
            }
        }
        // A null or empty finish rate, including a null section, shows the count block instead of the
        // rate.
        if (StringUtils.isNotEmpty(section?.getFinishedRate())) {
            itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.GONE
            // Only KNOWLEDGE, WORD and KNOWLEDGE_1P1 get their own rate color; READING and any
            // other type fall back to black.
            val color = when (section?.getCourseTypeV3()) {
                "KNOWLEDGE" -> Color.parseColor("#FFE4AF0A")
                "WORD" -> Color.parseColor("#FF63AA3E")
                "KNOWLEDGE_1P1" -> Color.parseColor("#FF68A8F3")
                else -> Color.BLACK
            }
            // section cannot be null here, since a null section yields a null rate and takes the
            // else branch; the check is needed because the StringUtils test does not smart-cast
            // section.
            if (section != null) {
                itemView.findViewById<TextView>(R.id.tv_finish).textColor = color
                itemView.findViewById<TextView>(R.id.tv_finish).text = section.getFinishedRate()
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.rl_finish).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.ll_count).visibility = View.VISIBLE
            // tv_count is made visible again because the KNOWLEDGE_1P1 zero-count case hides it,
            // and a reused row would otherwise keep it hidden.
            itemView.findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            if (section != null) {
                when (section.getCourseTypeV3()) {
                    "KNOWLEDGE_1P1" -> {
                        // This prompt replaces the course name only when the rate is absent, the
                        // type is KNOWLEDGE_1P1 and the name is null or empty.
                        if (StringUtils.isEmpty(section.getCourseName()))
                            itemView.findViewById<TextView>(R.id.tv_course_name).text = "快去学习语言点课程吧~"
                        if (section.getAmountCourse() > 0) {
                            itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.GONE
                            // The number's color given to SpanTextFormatter is black when
                            // isUseHasPurchase is true and #FE3824 otherwise; the other arguments
                            // match the default branch.
                            itemView.findViewById<TextView>(R.id.tv_count).text = SpanTextFormatter.spanPairColored("${section.getAmountCourse()}", if (section.isUseHasPurchase) Color.BLACK else Color.parseColor("#FE3824"), true, "课", mContext.resources.getColor(R.color.c_666666), false, 0.4f)
                        } else {
                            // With no courses, both the count and tvNotPractice are hidden, so
                            // ll_count stays visible without these two views.
                            itemView.findViewById<TextView>(R.id.tv_count).visibility = View.GONE
                            itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.GONE
                        }
                    }
                    else -> {
                        itemView.findViewById<TextView>(R.id.tvNotPractice).visibility = View.GONE
                        // Every other type shows the count in black, zero included.
                        itemView.findViewById<TextView>(R.id.tv_count).text = SpanTextFormatter.spanPairColored("${section.getAmountCourse()}", Color.BLACK, true, "课", mContext.resources.getColor(R.color.c_666666), false, 0.4f)
                    }
                }
            }
        }
    }


}
