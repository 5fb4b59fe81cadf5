/*
 * Function object that stores a chosen option on the question and on each answerOptionWR entry. It
 * then passes the choice to the holder's isRightCallback.onMessage.
 */
package app.adapter.oral

import com.alvodex.stu.model.oral.OralListenMc

class SetChoiceItemAction(private val viewHolder: OralListenMcAdapter.ViewHolder,
                          private val data: OralListenMc.ListeningQuestions): (String) -> Unit {
    override fun invoke(choiceItem: String) {
        data.choiceItem = choiceItem
        data.answerOptionWR.forEach {
            it.choiceItem = choiceItem
        }
        viewHolder.isRightCallback.onMessage(
                choiceItem)
    }
}
