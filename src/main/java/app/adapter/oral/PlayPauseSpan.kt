/*
 * Clickable span in a question title that acts only when playable. A click posts a
 * PlayToggleEvent, flips the question's isChoose and reports the new state, resource id and row
 * position through clickCallback. It then swaps the title's icon between pause and play.
 */
package app.adapter.oral

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.R
import com.alvodex.stu.model.oral.OralListenMc
import app.event.PlayToggleEvent

/**
 * Toggles the play/pause icon in a question's title and reports the click.
 */
class PlayPauseSpan(val resourceId:String,
                    val viewHolder:OralListenMcAdapter.ViewHolder,
                    val titleText: SpannableStringBuilder,
                    val playable: Boolean,
                    val previousChoose: Boolean,
                    val spanStart: Int,
                    val question: OralListenMc.ListeningQuestions): ClickableSpan() {

    override fun onClick(widget: View?) {
        if (playable){
            OttoManager.getInstance().post(PlayToggleEvent())
            // The new state comes from previousChoose, which is fixed at construction. Repeated
            // clicks on the same span keep setting the same value until the title is rebuilt.
            question.isChoose = !previousChoose
            viewHolder.clickCallback.onResult(
                    question.isChoose,
                    resourceId,
                    viewHolder.adapterPosition)
            // The icon takes the single character two places after spanStart. For example,
            // spanStart 10 covers index 12, with 13 as the end.
            titleText.setSpan(
                    ImageSpan(viewHolder.itemView.context,if (question.isChoose) R.drawable.icon_btn_oral_test_question_pause else R.drawable.icon_btn_oral_test_question_play),spanStart+2,spanStart+3,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The title is assigned again so the TextView shows the replaced ImageSpan.
            viewHolder.itemView.findViewById<TextView>(R.id.tv_oral_listen_mc_item_title).text = titleText}

    }
}
