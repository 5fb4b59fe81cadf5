/*
 * Parses the student identity response and always calls showStudentIdentity exactly once.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.StudentIdentityInfo
import com.google.gson.JsonSyntaxException
import rx.functions.Action1

class StudentIdentityCallback3(val presenter:AdvanceCoursePresenter):Action1<String?>{
    override fun call(result: String?) {
        // An empty or null response and malformed JSON both yield null, so the view shows no
        // identity instead of failing.
        val studentIdentityBean = if (StringUtils.isNotEmpty(result)) {
            try {
                GsonU.convert(result,StudentIdentityInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }else{
            null
        }
        presenter.view.showStudentIdentity(studentIdentityBean)
    }
}
