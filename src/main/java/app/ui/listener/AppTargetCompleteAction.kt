/*
 * When an Rx click fires, logs a debug event and asks the host activity to submit result "1". The
 * activity is reached through an as? cast to CourseLearnSelfActivity, so submission is skipped if
 * the host is another type or missing. A FlagHolderEvent is posted on the Otto bus in every case.
 */
package app.ui.listener

import cn.selvonia.commons.OttoManager

import com.alvodex.stu.ui.activity.CourseLearnSelfActivity
import com.alvodex.stu.ui.fragment.AppTargetFragment

import app.event.FlagHolderEvent
import app.util.EventTracker

import rx.functions.Action1

class AppTargetCompleteAction<T>(val fragment:AppTargetFragment)  : Action1<Void>{

    override fun call(v: Void?) {
        EventTracker.reportDebug("点击完成学习")
        (fragment.activity as? CourseLearnSelfActivity)?.submitResult("1")
        OttoManager.getInstance().post(FlagHolderEvent())

    }
}
