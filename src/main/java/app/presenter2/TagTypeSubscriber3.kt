/*
 * Turns the free-claim tag reply into the two switch flags shown by the view. Both flags start
 * false and only become true when "tagTypeList" contains the matching type name; an error also
 * shows both switches as off.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import rx.Subscriber

class TagTypeSubscriber3(private val presenter: IntelligentWordPresenter) : Subscriber<String>(){
    override fun onNext(t: String?) {
        var isShowV2 = false
        var isShowV1 = false
        // A null or empty reply skips parsing and leaves both flags false.
        if (StringUtils.isNotEmpty(t)) {
            // The response lists the tag types that get the free-claim switch
            val jsonArray = BaseJson.getJsonArray(t, "tagTypeList")
            val typeStrings = ArrayList<String>()
            // For example, ["BASIC_TEXTBOOK_V1_WORD"] yields showSwitchState(false, true); a
            // missing or empty array keeps (false, false).
            if (jsonArray != null && jsonArray!!.length() > 0) {
                (0 until jsonArray!!.length())
                        .mapTo(typeStrings) { jsonArray!!.getString(it) }
                isShowV2 = typeStrings.contains("BASIC_TEXTBOOK_V2_WORD")
                isShowV1 = typeStrings.contains("BASIC_TEXTBOOK_V1_WORD")
            }
        }
        presenter.view.showSwitchState(isShowV2, isShowV1)
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("word 二级页面 获取显示free领取失败")
        presenter.view.onError2(e)
        presenter.view.showSwitchState(false, false)
    }
}
