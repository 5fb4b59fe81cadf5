/*
 * On each click, opens HtmlActivity with the exercise book's introduceUrl under "html_url", using
 * the activity's three-argument startActivity helper.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import rx.functions.Action1

class OcrExerciseBookHtmlAction(private val activity: OCRAiExerciseBookActivity) : Action1<Void> {
    override fun call(t: Void?) {
        val bundle = Bundle()
        bundle.putString("html_url", activity.introduceUrl)
        activity.startActivity(HtmlActivity::class.java, bundle, false)
    }

}
