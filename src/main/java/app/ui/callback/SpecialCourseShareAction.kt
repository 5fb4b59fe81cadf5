/*
 * On each click, opens HtmlActivity with a fixed share page address under "html_url" and a fixed
 * page type under "html_type", through SpecialCourseActivity's static bundle launcher.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.activity.SpecialCourseActivity
import rx.functions.Action1

class SpecialCourseShareAction(private val activity: SpecialCourseActivity): Action1<Void> {
    override fun call(t: Void?) {
        val bundle = Bundle()
        bundle.putString("html_url", "https://www.learning.example/share/market/special.html")
        bundle.putInt("html_type", 113)
        SpecialCourseActivity.startActivityWithBundle(activity, HtmlActivity::class.java, bundle)
    }

}
