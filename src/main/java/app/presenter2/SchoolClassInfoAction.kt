/*
 * Closes the loading dialog and passes the school class info, which may be null, to the course
 * view.
 */
package app.presenter2

import com.alvodex.stu.model.SchoolClassInfo
import rx.functions.Action1

class SchoolClassInfoAction(val presenter: IntelligentCoursePresenter): Action1<SchoolClassInfo> {
    override fun call(result: SchoolClassInfo?) {
        presenter.view.hideLoadingDialog()
        presenter.view.showSchoolClassInfo(result)
    }
}
