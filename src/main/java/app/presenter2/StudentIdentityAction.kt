/*
 * Parses the user info response into StudentIdentityInfo, logs it, and passes it to
 * showHaveThreeGroupOrAd.
 */
package app.presenter2

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException
import rx.functions.Action1

/**
 * 获取用户信息成功回调
 */
class StudentIdentityAction(val presenter: MainIntelligentCoursePresenter) : Action1<String> {
    override fun call(t: String) {
        var info: StudentIdentityInfo?
        if (StringUtils.isNotEmpty(t)) {
            try {
                info = GsonU.convert(t, StudentIdentityInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                info = null
            }
        } else {
            info = null
        }
        EventTracker.reportDebug("用户信息 $info")
        this.presenter.view.showHaveThreeGroupOrAd(info)
    }
}
