/*
 * Reads the tagTypeList array from a JSON reply and turns three tag strings into flags for
 * view.showFreeGet. Any error shows all three as false.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import rx.Subscriber
import java.util.ArrayList

class TagTypeSubscriber(private val presenter: MainIntelligentCoursePresenter) : Subscriber<String>() {
    override fun onNext(s: String?) {
        // All flags start false, so a null or empty reply, or a missing or empty array, yields
        // showFreeGet(false, false, false).
        var hasTextbook = false
        var hasReading = false
        var hasTestPaper = false
        if (StringUtils.isNotEmpty(s)) {
            // 从返回的tagTypeList中判断包含哪些标签类型
            val typeArray = BaseJson.getJsonArray(s, "tagTypeList")
            val tagTypeList = ArrayList<String>()
            if (typeArray != null && typeArray.length() > 0) {
                val size = typeArray.length()
                // 0..size - 1 is inclusive, so every index from 0 to size-1 is copied.
                for (i in 0..size - 1) {
                    tagTypeList.add(typeArray.getString(i))
                }
                // Each flag needs an exact string match. For example, ["BASIC_TEXTBOOK_V1_WORD",
                // "X"] gives showFreeGet(false, true, false).
                hasTextbook = tagTypeList.contains("BASIC_TEXTBOOK_V2_WORD")
                hasReading = tagTypeList.contains("BASIC_TEXTBOOK_V1_WORD")
                hasTestPaper = tagTypeList.contains("ADVANCED_PAPER_V1_DEMO_V2")
            }
        }
        presenter.view.showFreeGet(hasTextbook, hasReading, hasTestPaper)
    }

    override fun onCompleted() {}
    override fun onError(e: Throwable?) {
        EventTracker.reportDebug("获取显示free领取失败")
        presenter.view.onError2(e)
        presenter.view.showFreeGet(false, false, false)
    }


}
