/*
 * Loads teacher info for ReviewPresenter6. A parsed TeacherInfo is shown, while an unparseable
 * body or a network failure is shown as a message.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.TeacherInfo

class TeacherInfoCallback2(val presenter: ReviewPresenter6):StringCallback(){
    override fun failure(retrofitError: RetrofitError?) {
        presenter.viewInterface.onNetworkError(retrofitError)
        // A null error yields an empty message rather than the text null.
        presenter.viewInterface.showWorkMessage(if (retrofitError?.toString()!=null) retrofitError.toString() else "")
    }

    override fun success(data: String) {
        val teacherInfo = GsonU.convert(data, TeacherInfo::class.java)
        if (teacherInfo != null) {
            presenter.viewInterface.showTeacherInfo(teacherInfo)
        }else{
            presenter.viewInterface.showWorkMessage(data)
        }
    }
}
