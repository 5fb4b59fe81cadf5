/*
 * Handles the response to claiming a Chinese course for one schedule item on the advance page.
 * Every outcome hides the loading dialog first, then reports exactly one of success or failure for
 * that item, so the view can update that item's state.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

/**
 * 领取课程回调
 */
class ReceiveCourseCallback4(val presenter: AdvanceCoursePresenter,
                             val item: FamousClassBean.ClassSchedule.ClassScheduleItem
): StringCallback(){

    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.onNetworkError(retrofitError)
        // A network failure is shown as an error and also reported as a failed claim for the item.
        presenter.view.postChineseCourseFail(item)
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        if (StringUtils.isNotEmpty(s)) {
            // Only malformed JSON is caught here; it turns into null and so into a failed claim.
            val info = try {
                GsonU.convert(s,ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (info != null) {
                presenter.view.postChineseCourseSuccess(item,info)
            }else{
                presenter.view.postChineseCourseFail(item)
            }
        }else{
            // An empty body counts as a failed claim, the same as unparseable JSON.
            presenter.view.postChineseCourseFail(item)
        }
    }
}
