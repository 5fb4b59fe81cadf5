/*
 * Starts a course lookup from a scanned course code. After a network check it shows a loading
 * dialog and passes the code to the repository, which reports back through ScanCourseInfoCallback.
 */
package app.presenter2

import app.contract.AdvanceIntelligentContract
import app.core.speech.BasePresenter
import com.alvodex.stu.StudentApplication

class AdvanceIntelligentPresenter2(viewInterface: AdvanceIntelligentContract.AdvanceIntelligentView)
  : BasePresenter(), AdvanceIntelligentContract.AdvanceIntelligentPresenter {
  private val interactor by lazy(CourseInteractorProvider)
  val view = viewInterface
  override fun selectCourse(courseCode: String) {
    // With no network it returns before the loading dialog appears, so no dialog is left open.
    if(!StudentApplication.checkNetwork()) return
    view.showLoadingDialog("获取课程信息，请稍后...")
    interactor.scanCourseQrCode(courseCode, ScanCourseInfoCallback(this))
  }
}
