/*
 * Opens the course behind a tapped row of the paper word list through
 * AppLearnPaperWordActivity.startCourse.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.AppLearnPaperWordActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 试卷词汇列表项点击：进入对应的课程
 */
class PaperWordItemClickListener(val activity: AppLearnPaperWordActivity) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Positions outside 0 to count-1 are ignored. With an empty adapter the range is 0..-1, so
        // no tap does anything.
        if (position in 0..activity.getCourseAdapter().count - 1) {
            EventTracker.reportDebug("三件套的课先去课程页面，再进行检测")
            var intelligentPaperCourse = activity.getCourseAdapter().getItem(position)
            AppLearnPaperWordActivity.startCourse(activity, intelligentPaperCourse)
        }
    }
}
