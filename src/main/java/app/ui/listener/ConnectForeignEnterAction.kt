/*
 * Long-emitting Rx action that opens the problem page for the given teacher. It acts only while
 * the fragment's activity is alive and its connectTeacher flag is still set; otherwise the
 * emission is ignored.
 */
package app.ui.listener

import com.alvodex.stu.model.TeacherInfo
import com.alvodex.stu.ui.fragment.ConnectForeignFragment

import app.util.EventTracker

import rx.functions.Action1

class ConnectForeignEnterAction<T>(val fragment:ConnectForeignFragment, val teacher: TeacherInfo) : Action1<Long>
{
    override fun call(aLong: Long?) {
        if (fragment.isActivityAlive() && fragment.connectTeacher) {
            EventTracker.reportDebug("开始准备进入微课房间")
            fragment.jumpThroughProblemPage(teacher)
        }
    }
}
