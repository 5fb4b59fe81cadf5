/*
 * Handles the string response of a course-receive request for one schedule item. Every outcome
 * first hides the loading dialog. The body is then parsed as ReceiveCourseDetail, and the view is
 * told whether that same item succeeded or failed. Empty bodies, unparsable bodies and network
 * failures all end in postForeignCourseFail for the item.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

class ReceiveCourseCallback(private val presenter: FamousCoursePresenter, private val classScheduleItem: FamousClassBean.ClassSchedule.ClassScheduleItem) : StringCallback() {

    override fun failure(retrofitError: RetrofitError) {
      presenter.view.hideLoadingDialog()
      presenter.view.onNetworkError(retrofitError)
      presenter.view.postForeignCourseFail(classScheduleItem)
    }

    override fun success(s: String) {
      presenter.view.hideLoadingDialog()
      if (StringUtils.isNotEmpty(s)) {
        var receiveCourseDetail: ReceiveCourseDetail?
        try {
          // A JsonSyntaxException is caught and turned into null, so a malformed body takes the
          // same fail path as an empty one.
          receiveCourseDetail = GsonU.convert(s, ReceiveCourseDetail::class.java)
        } catch (e: JsonSyntaxException) {
          e.printStackTrace()
          receiveCourseDetail = null
        }
        // A null result here, whether from the conversion or from the caught exception, counts as
        // a failure.
        if (receiveCourseDetail != null) {
          presenter.view.postForeignCourseSuccess(classScheduleItem, receiveCourseDetail)
        } else {
          presenter.view.postForeignCourseFail(classScheduleItem)
        }
      } else {
        presenter.view.postForeignCourseFail(classScheduleItem)
      }
    }
  }
