/*
 * Hides the loading dialog, then passes the fetched SchoolClassInfo to the SchoolSeriesPresenter's
 * view.
 */
package app.presenter2

import com.alvodex.stu.model.SchoolClassInfo
import rx.functions.Action1

/*
* 获取学校班级信息
*/
class SchoolClassInfoSubscriber(val presenter:SchoolSeriesPresenter) : Action1<SchoolClassInfo> {
    override fun call(t: SchoolClassInfo) {
        presenter.viewInterface.hideLoadingDialog()
        presenter.viewInterface.showSchoolClassInfo(t)
    }
}
