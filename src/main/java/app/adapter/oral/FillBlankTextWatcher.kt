/*
 * Copies every edit of a fill-in-the-blank field into its question's factAnswer, then calls the
 * row holder's callBack.onComplete.
 */
package app.adapter.oral

import android.text.Editable
import android.text.TextWatcher
import com.alvodex.stu.model.oral.OralListenFB

/**
 * Stores the typed text as the question's answer and notifies the callback.
 */
class FillBlankTextWatcher(val viewHolder: OralListenFbAdapter.ViewHolder,
                           val question: OralListenFB.ListeningQuestions): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An emptied field stores "" rather than null. setData then still treats the question as
        // answered.
        question.factAnswer= s.toString()
        viewHolder.callBack.onComplete()
    }
}
