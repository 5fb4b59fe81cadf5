/*
 * Function object that stores isRight on the question and forwards it to the holder's
 * isRightCallback.onToggle.
 */
package app.adapter.oral

import com.alvodex.stu.model.oral.OralListenMc

class SetRightAction(private val viewHolder:OralListenMcAdapter.ViewHolder,
                      private val data: OralListenMc.ListeningQuestions): (Boolean) -> Unit {
    override fun invoke(isRight: Boolean) {
        data.isRight = isRight
        viewHolder.isRightCallback.onToggle(isRight)
    }
}
