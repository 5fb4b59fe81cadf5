/*
 * Parses a member info JSON string into StudentIdentityInfo and always passes the result to
 * view.showStudentIdentity. A null or empty string, or a JsonSyntaxException during parsing,
 * leaves memberInfo null, so the view receives null and no error is raised.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException
import rx.functions.Action1

class MemberInfoAction(private val presenter:TeachingMaterialPresenter2):Action1<String> {
    override fun call(s: String?) {
        var memberInfo: StudentIdentityInfo? = null
        if (StringUtils.isNotEmpty(s)) {
            try {
                memberInfo = GsonU.convert(s, StudentIdentityInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

        }
        presenter.view.showStudentIdentity(memberInfo)
    }
}
