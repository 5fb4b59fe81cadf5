/*
 * Handles each polling response while the student waits for a teacher match, branching on
 * returnCode. The presenter's ready flag is set on the first success and cleared on failure, on
 * queue updates and on code 206, so a match is shown once per run of success responses. Each stage
 * also saves a status string in preferences under the student id plus micro_class_status.
 */
package app.presenter2

import android.support.v4.app.Fragment
import app.util.AppStateUtil
import app.util.EventTracker
import app.util.LessonNotificationHelper
import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import cn.selvonia.commons.tools.BaseJson
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.WorkData

class MatchResponseCallback(val presenter: ReviewPresenter6,val courseId: String) : StringCallback() {

    /**
     * Clearing ready here lets the next success response show the match again.
     */
    override fun failure(retrofitError: RetrofitError) {
        presenter.ready = false
        presenter.viewInterface.onNetworkError(retrofitError)
        EventTracker.reportDebug("V课：轮询接口调用失败")
    }

    override fun success(response: String) {
        val returnCode = BaseJson.getInt(response, "returnCode")
        //排队中
        when (returnCode) {
            // Codes 100 and 202 both read the data field as an integer queue index.
            100, 202 -> {
                presenter.ready = false
                val index = BaseJson.getInt(response, "data")
                // At 1 or less the status becomes working and onWorkSubmitted runs. For example,
                // index 3 stores waitting and passes 3 to setPageIndex.
                if (index <= 1) {
                    // The notification fires only at exactly index 1 and app state 1; the casts
                    // throw if the view is not a Fragment.
                    if (index == 1 && AppStateUtil.getAppState(presenter.context) == 1) {
                        //显示通知栏
                        val lessonNotificationHelper = LessonNotificationHelper((presenter.viewInterface as Fragment).activity)
                        val builder = lessonNotificationHelper.buildPopupNotification((presenter.viewInterface as Fragment).activity, "外教练习排到你啦~", "你前方还有1人排队，快去准备练习吧！>>")
                        // The current time, truncated to Int, serves as the notification id.
                        val time = System.currentTimeMillis().toInt()
                        lessonNotificationHelper.postNotification(time, builder)
                    }
                    EventTracker.reportButtonClick("connect_5mcourse","course")
                    EventTracker.reportDebug("正在匹配老师。前方排队人数："+index)
                    PreferenceU.getInstance(presenter.context).saveString(StudentApplication.getStudentId().toString() + "micro_class_status", "working")
                    presenter.viewInterface.onWorkSubmitted()
                } else {
                    PreferenceU.getInstance(presenter.context).saveString(StudentApplication.getStudentId().toString() + "micro_class_status", "waitting")
                    EventTracker.reportButtonClick("waited_connect_5mcourse","course")
                    presenter.viewInterface.setPageIndex(index)
                }
            }
            200,226->{
                // Repeated success codes while ready is true are only logged, which keeps
                // showWorkData from running twice.
                if (!presenter.ready) {
                    presenter.ready = true
                    EventTracker.reportButtonClick("match_success_5mcourse","course")
                    PreferenceU.getInstance(presenter.context).saveString(StudentApplication.getStudentId().toString() + "micro_class_status", "ongoing")
                    // The log line allows for a null data, and showWorkData receives it as is.
                    val data = GsonU.convert(BaseJson.getString(response, "data"), WorkData::class.java)
                    EventTracker.reportDebug("V课：匹配成功.教师ID："+(if(data==null) "获取WorkData失败" else data.teacherId))
                    presenter.viewInterface.showWorkData(data)
                }else{
                    EventTracker.reportDebug("V课：匹配成功.防止重复进入房间")
                }
            }
            206->{
                    presenter.ready = false
                    presenter.viewInterface.showTeacherName(courseId)
                EventTracker.reportDebug("V课：次数不够。")
            }
            else->{
                // Other codes are only logged and leave ready as it was.
                EventTracker.reportDebug("V课：匹配老师失败"+returnCode)
            }
        }
    }
}
