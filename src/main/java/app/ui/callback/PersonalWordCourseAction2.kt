/*
 * Click action for the word course: it logs whether a word course exists, then starts it with the
 * flag true; without one the click only logs.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.MainIntelligentCoursePersonalActivity
import app.util.EventTracker
import rx.functions.Action1

class PersonalWordCourseAction2<T>(val activity : MainIntelligentCoursePersonalActivity) : Action1<Void>{
    override fun call(p: Void?) {
        EventTracker.reportDebug("个性化页面点击单词课 是否有异常   ${activity.wordTaskCourse != null}")
        if(activity.wordTaskCourse != null){
            //单词课
            val word = activity.wordTaskCourse!!
            activity.startCourse(word,true)
        }
    }


}
