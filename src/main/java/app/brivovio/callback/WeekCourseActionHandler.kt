/*
 * Item handler for the week plan list that opens no content: every action posts a NameHolder named
 * logout on the Otto bus, and paper taps and long presses are also logged. Subscribers to that
 * event decide the response; no file, audio or screen is opened here.
 */
package app.brivovio.callback

import app.adapter.WeekPlanAdapter
import app.event.NameHolder
import app.util.EventTracker
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.model.MainWeekBean

/*
未登录状态下，所有课程、纸质课的操作都需要跳转到登录界面
 */
class WeekCourseActionHandler : WeekPlanAdapter.OnItemClick {

    override fun onPaperClick(path: String?, id: String) {
        EventTracker.reportDebug("播放认证音频" + path)
        OttoManager.getInstance().post(NameHolder("logout"))
    }

    override fun onCourseLongClick(data: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        EventTracker.reportDebug("mainWeek 点击纸质课程")
        OttoManager.getInstance().post(NameHolder("logout"))
    }

    override fun onLabelClick(pdfPath: String?) {
        OttoManager.getInstance().post(NameHolder("logout"))

    }

    override fun onCourseClick(item: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        OttoManager.getInstance().post(NameHolder("logout"))
    }
}
