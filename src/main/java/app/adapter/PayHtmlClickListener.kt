/*
 * Handles a click on the pay image by starting HtmlActivity with html_type 39 and a header-right
 * text extra. The target class is resolved from the holder's protected context, while the activity
 * is started through its mContext.
 */
package app.adapter

import android.content.Intent
import com.alvodex.stu.ui.activity.HtmlActivity
import rx.functions.Action1

internal class PayHtmlClickListener<T>(private val pictureViewHolder: TutorSyncClassAdapter.PictureViewHolder) : Action1<Void> {

    override fun call(aVoid: Void?) {
        val intent = Intent()
        intent.putExtra("html_type", 39)
        intent.putExtra("html_header_right_text", "成为付费学员")
        intent.setClass(pictureViewHolder.holderContext(), HtmlActivity::class.java)
        pictureViewHolder.mContext.startActivity(intent)
    }
}
