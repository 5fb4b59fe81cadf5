/*
 * A full-screen popup that shows an answer string over a coloured backdrop and closes when the
 * user taps it. The init block inflates the layout, keeps the answer TextView, and sends both the
 * root view's clicks and the answer's clicks to dismiss(). Callers change the text with setAnswer,
 * before or after showing.
 */
package app.common.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.alvodex.stu.R
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class ConnectingPopupWindow constructor(context: Activity) : PopupWindow(context) {

    /**
     * Bound once in init from the inflated layout, so setAnswer can run as soon as the constructor
     * returns.
     */
    val answerView: TextView

    fun setAnswer(answer: String) {
        answerView.text = answer
    }

    init {
        val rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popwindow_connecting_foreign, null)
        answerView = rootView.findViewById(R.id.mAnswerTv) as TextView
        // A tap anywhere on the inflated root, outside the answer text, dismisses the popup.
        rootView.setOnClickListener(PopupCloseClickListener(this))
        contentView = rootView
        // Focusable, so the popup takes touch and key input while it is shown.
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.black45)))
        // Only the first answer tap in any 500 ms window reaches dismiss(). Stream errors go to
        // the shared error logger.
        RxView.clicks(answerView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(PopupDismissAction(this), ErrorLogAction.errorLogAction)
        // The dismiss listener does nothing, so closing the popup runs no extra work.
        setOnDismissListener(EmptyDismissListener.instance)
    }
}
