/*
 * RxJava click action that opens a fixed web page in HtmlActivity with html_type 102, after
 * logging a debug event.
 */
package app.ui.listener

import android.os.Bundle
import app.util.EventTracker
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1

class MainIntelligentCourseFourEnglishAction<T>(private val fragment: MainIntelligentCourseFragment): Action1<Void> {
    override fun call(t: Void?) {
        // Returns early when isActivityAlive reports false, so nothing is logged or started once
        // the activity is gone.
        if (!fragment.isActivityAlive()) {
            return
        }
        EventTracker.reportDebug("四会英语课")
        val bundle = Bundle()
        bundle.putString("html_url", "https://www.school.example/share/market/knowledge.html")
        bundle.putInt("html_type", 102)
        fragment.startActivity(HtmlActivity::class.java, bundle)
    }
}
