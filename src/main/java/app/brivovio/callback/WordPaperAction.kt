/*
 * Rx click action that logs a debug event and then opens AppLearnPaperWordActivity from the online
 * course fragment, with no extras passed along.
 */
package app.brivovio.callback

import com.alvodex.stu.ui.activity.AppLearnPaperWordActivity
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import app.util.EventTracker
import rx.functions.Action1

/**
 * 点击了学习单词课课表
 */
class WordPaperAction<T>(val fragment: BrivoVioOnlineCourseFragment) : Action1<Void> {
    override fun call(t: Void?) {
        EventTracker.reportDebug("线上课进入智能单词课表")
        fragment.startActivity(AppLearnPaperWordActivity::class.java)
    }
}
