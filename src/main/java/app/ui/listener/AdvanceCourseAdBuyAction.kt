/*
 * RxJava click action that logs a debug event and then opens the fragment's advanced banner link
 * in HtmlActivity.
 */
package app.ui.listener

import android.os.Bundle
import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment
import rx.functions.Action1

class AdvanceCourseAdBuyAction<T>(private val fragment: AdvanceIntelligentCourseFragment): Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("advance 点击没有购买三件套的购买广告，底部的广告")
        // StringUtils.isNotEmpty is false for both null and empty, so nothing starts when the
        // fragment has no banner URL.
        if (StringUtils.isNotEmpty(fragment.advancedBannerImageUrl)) {
            val bundle = Bundle()
            // The URL is read from the fragment at click time and sent under the html_url key,
            // together with html_type 103.
            bundle.putInt("html_type", 103)
            bundle.putString("html_url", fragment.advancedBannerImageUrl)
            fragment.startActivity(HtmlActivity::class.java, bundle)
        }
    }
}
