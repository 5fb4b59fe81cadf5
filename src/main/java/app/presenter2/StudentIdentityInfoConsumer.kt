/*
 * Parses the string into StudentIdentityInfo and passes the result to the view. A null, empty or
 * malformed string (JsonSyntaxException) yields null, and setStudentIdentity still receives that
 * null, so the view must accept it.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException
import rx.functions.Action1

class StudentIdentityInfoConsumer(private val view: TeachingMaterialPresenter3) : Action1<String> {
    override fun call(t: String?) {
        val bean = if (StringUtils.isNotEmpty(t)) {
            try {
                GsonU.convert(t, StudentIdentityInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        } else null
        view.view.setStudentIdentity(bean)
    }

}
