/*
 * Reacts to a banner click event by logging the fragment's ad link and opening that link in an
 * HtmlActivity.
 */
package app.ui.listener

import android.os.Bundle

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.util.EventTracker

import rx.functions.Action1

class AdBannerAction<T>(private val fragment: MainIntelligentCourseFragment) : Action1<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("中部的广告 购买 " + fragment.indexAdvertisementUrl)
        // isNotEmpty rejects both a null link and an empty one, so in either case only the debug
        // log runs.
        if (StringUtils.isNotEmpty(fragment.indexAdvertisementUrl)) {
            val mBundle = Bundle()
            mBundle.putInt("html_type", 102)
            mBundle.putString("html_url", fragment.indexAdvertisementUrl)
            fragment.startActivity(HtmlActivity::class.java, mBundle)
        }
    }
}
