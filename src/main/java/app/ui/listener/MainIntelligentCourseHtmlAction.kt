/*
 * RxJava click action that opens a fixed web page in HtmlActivity. Unlike the other HTML actions
 * here, it sets no html_type and logs no event.
 */
package app.ui.listener

import android.os.Bundle
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1

class MainIntelligentCourseHtmlAction<T>(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(t: Void?) {
        val bundle = Bundle()
        bundle.putString("html_url", "https://www.school.example/profile/teachers.html?isApp=true")
        fragment.startActivity(HtmlActivity::class.java, bundle)
    }
}
