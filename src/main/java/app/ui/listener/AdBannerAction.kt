package app.ui.listener

import android.os.Bundle

import cn.selvonia.commons.lang3.StringUtils

import com.alvodex.stu.ui.activity.HtmlActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import app.student.core.util.common.EventTracker

import u.d.b_2

/**
 * Click action for the ad banner. The Void argument is ignored.
 */
class AdBannerAction<T>(private val fragment: MainIntelligentCourseFragment) : b_2<Void?> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("中部的广告 购买 " + fragment.adUrl)
        // The debug report always fires, but nothing opens when adUrl is null or empty.
        if (StringUtils.isNotEmpty(fragment.adUrl)) {
            val mBundle = Bundle()
            mBundle.putInt("html_type", 102)
            mBundle.putString("html_url", fragment.adUrl)
            fragment.launchActivity(HtmlActivity::class.java, mBundle)
        }
    }
}
