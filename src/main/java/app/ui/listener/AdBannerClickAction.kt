/*
 * Handles a click on the bottom advertisement of the fragment. It logs the fragment's
 * advertisement URL, then opens HtmlActivity on that URL with html_type 102.
 */
package app.ui.listener

import android.os.Bundle
import org.apache.commons.lang3.StringUtils
import app.util.EventTracker
import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import rx.functions.Action1

/**
 * 三件套个性化课的广告点击事件
 */
class AdBannerClickAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        EventTracker.reportDebug(
                "底部的广告 购买 ${fragment.indexAdvertisementUrlFourSessions}")
        // A null or empty URL opens nothing, so the click is dropped after the debug log.
        if (StringUtils.isNotEmpty(fragment.indexAdvertisementUrlFourSessions)) {
            val bundle = Bundle()
            bundle.putInt("html_type", 102)
            bundle.putString("html_url", fragment.indexAdvertisementUrlFourSessions)
            fragment.startActivity(HtmlActivity::class.java, bundle)
        }
    }
}
