/*
 * Receives the zipped identity string and course bean. It parses the identity JSON into
 * StudentIdentityInfo, asks StudentIdentityChecker whether that info grants paper V1 access, and
 * shows the course with that answer on the MainCoursePresenter's view.
 */
package app.presenter2

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.StudentIdentityInfoAndPages
import com.google.gson.JsonSyntaxException
import rx.functions.Action1
import app.util.StudentIdentityChecker

class StudentIdentityPagesSubscriber(val presenter: MainCoursePresenter) : Action1<StudentIdentityInfoAndPages> {
    override fun call(t: StudentIdentityInfoAndPages) {
        val intelligentCourseBean: IntelligentCourseBean = t.intelligentCourseBean
        val newIdentity: String = t.newMemberInfo
        // An empty string (the value UserNewIdentityFallback emits after a failure) or malformed
        // JSON leaves this null. In that case hasPaperV1Auth is called with null.
        var studentIdentityInfo: StudentIdentityInfo? = null
        if (StringUtils.isNotEmpty(newIdentity)) {
            try {
                studentIdentityInfo = GsonU.convert(newIdentity, StudentIdentityInfo::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        val hasPaperV1Auth = StudentIdentityChecker.instance.hasPaperV1Auth(studentIdentityInfo)
        presenter.view.showIntelligentCourse(intelligentCourseBean, hasPaperV1Auth)
    }
}
