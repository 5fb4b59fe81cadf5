/*
 * Binds the answer options of a subjective question into list rows. Each row is drawn either as a
 * picture with a caption or as large text, depending on the type string given at construction. The
 * adapter passes its context and type to every view holder it creates. Each holder's setData picks
 * the layout branch from that type, then styles the row background from the option's selected
 * flag.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.ext.setVisible
import app.util.AppCache
import app.util.FrescoImageLoader
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.QuestionsSubjectiveBean
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Type is copied into each holder when the holder is created, so reassigning it later reaches only
 * holders built afterwards.
 */
class SubjectiveAnswerAdapter(mContext: Context, type: String) : RecyclerArrayAdapter<QuestionsSubjectiveBean.OptionsBean>(mContext) {
    private var mContext: Context
    var type: String

    init {
        this.mContext = mContext
        this.type = type
    }

    override fun OnCreateViewHolder(view: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return SubjectiveAnswerViewHolder(view, mContext, type)
    }

    class SubjectiveAnswerViewHolder(viewGroup: ViewGroup, mContext: Context, type: String) : BaseViewHolder<QuestionsSubjectiveBean.OptionsBean>(viewGroup, R.layout.item_subjective_answer) {
        var mContext: Context
        var type: String

        init {
            this.mContext = mContext
            this.type = type
        }

        override fun setData(data: QuestionsSubjectiveBean.OptionsBean) {
            super.setData(data)
            // A type matching neither string leaves the rlImage and tvBig visibility as the layout
            // or an earlier bind left it; only the background below is updated.
            if (StringUtils.equals(type, "subjective_multiple_choice_picture")) {
                itemView.findViewById<RelativeLayout>(R.id.rlImage).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvBig).setVisible(false)
                itemView.findViewById<SimpleDraweeView>(R.id.image)
                        .controller = FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(data.getImage()), 0, 0)
                itemView.findViewById<TextView>(R.id.tvSmall).text = data.getText()
            } else if (StringUtils.equals(type, "subjective_multiple_choice")) {
                itemView.findViewById<RelativeLayout>(R.id.rlImage).setVisible(false)
                itemView.findViewById<TextView>(R.id.tvBig).setVisible(true)
                itemView.findViewById<TextView>(R.id.tvBig).text = data.getText()
            }
            // Both states are set on every bind, so a recycled row never keeps the previous
            // option's highlight.
            if (data.isSelected()) {
                itemView.findViewById<RelativeLayout>(R.id.rlRoot).setBackgroundResource(R.drawable.shape_corner_black25_border)
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rlRoot).setBackgroundResource(R.color.black25)
            }
        }
    }

}
