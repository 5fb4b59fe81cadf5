/*
 * Lists listen-and-fill questions, one EditText per question, and scores them. Each bind attaches
 * a new FillBlankTextWatcher that writes typed text into factAnswer and calls the shared
 * ActionCallback. showResult rebinds every row so answered questions appear locked, in red when
 * wrong. getFactScore adds up the scores of answers that match the answer or a reference answer,
 * ignoring case.
 */
package app.adapter.oral

import android.content.Context
import android.text.TextWatcher
import android.view.ViewGroup
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenFB
import app.oral.callback.ActionCallback
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.android.synthetic.main.item_oral_listen_fb.view.*

/**
 * 听音填词
 */
class OralListenFbAdapter(context: Context, fillBlankCallBack: ActionCallback)
    : RecyclerArrayAdapter<OralListenFB.ListeningQuestions>(context) {

    var fillBlankCallBack = fillBlankCallBack


    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(parent, fillBlankCallBack)
    }

    class ViewHolder(parent: ViewGroup, fillBlankCallBack: ActionCallback): BaseViewHolder<OralListenFB.ListeningQuestions>(parent, R.layout.item_oral_listen_fb) {
        var callBack = fillBlankCallBack
        private var textWatcher: TextWatcher? = null
        /**
         * Captured once per holder so a recycled row that was painted red can be reset to its
         * original colors.
         */
        private val defaultTextColors = itemView.et_oral_listen_fb.textColors
        override fun setData(data: OralListenFB.ListeningQuestions) {
            itemView.tv_oral_listen_fb_number.text = "${data.number}."

            itemView.tv_oral_listen_fb_percent.text = "(${data.score}分)"
            itemView.et_oral_listen_fb.setHorizontallyScrolling(true)
            // The previous question's watcher must come off before setText, or clearing the field
            // would overwrite the old question's factAnswer.
            textWatcher?.let { itemView.et_oral_listen_fb.removeTextChangedListener(it) }
            itemView.et_oral_listen_fb.setText("")
            itemView.et_oral_listen_fb.isEnabled = true
            itemView.et_oral_listen_fb.setTextColor(defaultTextColors)

            // An already answered question is shown read-only, in red when wrong
            if (data.factAnswer != null) {
                itemView.et_oral_listen_fb.setText(data.factAnswer)
                itemView.et_oral_listen_fb.isEnabled = false
                // The comparison ignores case, so factAnswer "Apple" against answer "apple" keeps
                // the default color.
                if (!StringUtils.equalsIgnoreCase(data.factAnswer, data.answer)){
                    var flag = false
                    data.reference_answer?.forEach {
                        if (StringUtils.equalsIgnoreCase(data.factAnswer, it)){
                            flag = true
                        }
                    }
                    // The text turns red only when no reference_answer entry matches either. A
                    // null reference_answer counts as no match.
                    if (flag)
                    else{                        itemView.et_oral_listen_fb.setTextColor(context.resources.getColor(R.color.red))
                    }
                }
            }

            // The watcher is added after the text is set, so binding does not write back to
            // factAnswer or fire the callback.
            val watcher = FillBlankTextWatcher(this, data)
            textWatcher = watcher
            itemView.et_oral_listen_fb.addTextChangedListener(watcher)
        }
    }

    // Rebinding all rows is what switches answered questions to their locked, colored display.
    fun showResult() {
        notifyDataSetChanged()
    }

    /**
     * 获取事实得分
     */
    fun getFactScore(): Float {

        // A question adds its score only when factAnswer is non-null and matches, ignoring case.
        // For example, scores 2 and 3 with only the first answered correctly give 2.0.
        var factScore = 0f
        for (i in allData.indices) {
            val score = allData[i].score
            val answer = allData[i].answer
            val referenceAnswer = allData[i].reference_answer
            if (allData[i].factAnswer != null) {
                val factAnswer = allData[i].factAnswer

                if (StringUtils.equalsIgnoreCase(factAnswer, answer)) {
                    factScore += score
                } else {
                    referenceAnswer?.forEach {
                        if (StringUtils.equalsIgnoreCase(factAnswer, it))
                            factScore += score
                    }
                }
            }
        }
        return factScore

    }


}
