/*
 * Handles a tap on one choice row. It records the choice on its option and tells the holder's two
 * callbacks whether the choice equals the right choice and which choice was picked. It then
 * colours the row's text with the selected colour.
 */
package app.adapter.oral

import android.view.View
import android.widget.TextView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenMc.ListeningQuestions.AnswerOptionWR

class ChoiceClickListener(private val holder: OralListenMCItemAdapter.ViewHolder,
                          private val answerOption: AnswerOptionWR, private val choice: String,
                          private val rightChoice: String) : View.OnClickListener {
    override fun onClick(view: View) {
        answerOption.setChoiceItem(choice)
        holder.getFactSelect().invoke(StringUtils.equals(rightChoice, choice))
        holder.getChoiceItem().invoke(choice)

        val textView = holder.itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_choice)
        val color = holder.contextOf().getResources().getColor(R.color.question_select_color)
        textView.setTextColor(color)
    }

}
