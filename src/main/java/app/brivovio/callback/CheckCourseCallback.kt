/*
 * Handles the server's reply to a course check for one course. A failure hides the loading dialog
 * and passes the error to the fragment. A success is parsed into a CheckCourseBean. Status SUCCESS
 * opens the course given at construction; any other status shows a dialog chosen by the reply's
 * type. Each dialog's button listeners receive this callback and reach the fragment through its
 * public fragment property.
 */
package app.brivovio.callback

import app.util.Logger
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.R
import com.alvodex.stu.model.CheckCourseBean
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

/**
 * 课程校验结果回调
 */
class CheckCourseCallback(val fragment: MainWeekHistoryFragment, private val course: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) : StringCallback() {

    override fun failure(error: RetrofitError) {
        fragment.hideLoadingDialog()
        fragment.onNetworkError(error)
    }

    override fun success(content: String) {
        Logger.logInfo("获取课程校验成功" + content)
        fragment.hideLoadingDialog()
        val bean = GsonU.convert(content, CheckCourseBean::class.java)
        // Exact, case-sensitive match; a null status counts as not equal and goes to the dialog
        // branch.
        if (StringUtils.equals(bean.getStatus(), "SUCCESS")) {//可以打开
            fragment.handleCourseClick(course)
        } else {
            // A null or unknown type falls to else, which shows a single confirm dialog with no
            // click listener.
            when (bean.getType()) {
                "TO_PAY"//要求成为会员
                -> fragment.showTwoButtonDialog(fragment.getString(R.string.tip), bean.getMessage(), fragment.getString(R.string.cancel),
                        fragment.getString(R.string.be_member_huiyuan),
                        BackClickListener(this), PayClickListener(this))
                "TO_SECTION_PLAN"//要求设置学习计划
                -> fragment.showTwoButtonDialog(fragment.getString(R.string.tip), bean.getMessage(), fragment.getString(R.string.cancel),
                        fragment.getString(R.string.set_learn_plan),
                        CancelClickListener(this), SetLearnPlanClickListener(this))
                "TO_KF"//联系客服
                -> fragment.showTwoButtonDialog(fragment.getString(R.string.tip), bean.getMessage(), fragment.getString(R.string.cancel),
                        fragment.getString(R.string.contact_customer_service),
                        ContactServiceCancelListener(this), ContactServiceClickListener2(this))
                else//点击确定
                -> fragment.showDialog(fragment.getString(R.string.tip), bean.getMessage(), fragment.getString(R.string.confirm), null)
            }
        }
    }
}
