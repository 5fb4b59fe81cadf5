/*
 * Rx action that parses a JSON string into StudentIdentityInfo and hands the result to the
 * presenter's view.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException
import rx.functions.Action1

class StudentIdentityHandler(val presenter: AdvanceIntelligentPresenter) : Action1<String> {
    override fun call(t : String?) {
        // Null or empty input, or a JsonSyntaxException, gives null. That null is still passed to
        // showStudentIdentity, so the view must handle a missing identity.
        val studentInfo = if (StringUtils.isNotEmpty(t)) try {
            GsonU.convert(t , StudentIdentityInfo :: class . java)
        }
        catch (e : JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        else null
        presenter.view.showStudentIdentity(studentInfo)
    }
}
