/*
 * Loads one course item's details for the main course view. Every outcome closes the loading
 * dialog, then either shows the parsed detail for the item or shows a detail error for that same
 * item.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.model.ReceiveCourseDetail
import com.google.gson.JsonSyntaxException

class ReceiveCourseItemCallback(val presenter: MainCoursePresenter,
                                val item: FamousClassBean.ClassSchedule.ClassScheduleItem
): StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.hideLoadingDialog()
        presenter.view.showError(retrofitError)
        // After a network failure the general error and the item-specific error are both shown.
        presenter.view.showCourseDetailError(item)
    }

    override fun success(s: String) {
        presenter.view.hideLoadingDialog()
        if (StringUtils.isNotEmpty(s)) {
            // Malformed JSON is caught and yields null, leading to the item error branch.
            val info = try {
                GsonU.convert(s,ReceiveCourseDetail::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (info != null) {
                presenter.view.showCourseDetail(item,info)
            }else{
                presenter.view.showCourseDetailError(item)
            }
        }else{
            // An empty or null body also ends in the item error.
            presenter.view.showCourseDetailError(item)
        }
    }
}
