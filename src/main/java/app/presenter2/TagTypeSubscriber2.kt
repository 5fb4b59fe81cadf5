/*
 * Reads the tag type list for the basic sub-page and converts it into two feature flags for the
 * view.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import rx.Subscriber

class TagTypeSubscriber2(val presenter: IntelligentSchoolPresenter): Subscriber<String?>() {
    override fun onNext(t: String?) {
        var in_v2 = false
        var in_v1 = false

        // Both flags stay false for an empty body, a missing tagTypeList or an empty array.
        if (StringUtils.isNotEmpty(t)) {
            val array = BaseJson.getJsonArray(t,"tagTypeList")
            val tags = ArrayList<String>()
            if (array != null && array.length() > 0) {
                val length = array.length()
                for (i in 0 until length) {
                    // Each array entry is read as a string; the resulting list is used only for
                    // the two membership checks below.
                    tags.add(array.getString(i))
                }
                in_v2 = tags.contains("BASIC_TEXTBOOK_V2_WORD")
                in_v1 = tags.contains("BASIC_TEXTBOOK_V1_WORD")
            }
        }
        // The view always gets the flags, so it can decide which textbook word features to show
        // even when no tags arrived.
        presenter.view.showFeatureFlags(in_v2,in_v1)
    }

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("basic 二级页面 获取显示free领取失败")
        presenter.view.onError2(e)
        // On error both features are reported as off, the same as an empty tag list.
        presenter.view.showFeatureFlags(false,false)
    }

    override fun onCompleted() {

    }
}
