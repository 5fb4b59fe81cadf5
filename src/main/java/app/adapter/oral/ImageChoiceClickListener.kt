/*
 * Handles a tap on one image-choice row. It shows the row's image view and records the choice on
 * its option. It passes the picked choice, and whether it equals the right choice, to the holder's
 * callbacks, then sets the icon_right_d drawable on that image.
 */
package app.adapter.oral

import android.view.View
import android.widget.ImageView
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenMc.ListeningQuestions.AnswerOptionWR

class ImageChoiceClickListener(private val holder: OralListenMCItemAdapter.ViewHolder,
                               private val answerOption: AnswerOptionWR, private val choice: String,
                               private val rightChoice: String) : View.OnClickListener {

    override fun onClick(view: View) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_wr)
        imageView.setVisibility(View.VISIBLE)
        answerOption.setChoiceItem(choice)
        holder.getChoiceItem().invoke(choice)
        holder.getFactSelect().invoke(StringUtils.equals(rightChoice, choice))
        holder.itemView.findViewById<ImageView>(R.id.iv_wr).setImageResource(R.drawable.icon_right_d)
    }
}
