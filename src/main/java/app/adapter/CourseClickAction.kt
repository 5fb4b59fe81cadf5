/*
 * Forwards a click on a course item's learning-note view to the optional OnPracticeClick listener,
 * passing along the course it was built with. The constructor also takes the holder and the item's
 * views, but call reads only the course and the listener.
 */
package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.MainIntelligentExCourseAdapter.OnPracticeClick
import app.adapter.MainIntelligentExCourseAdapter.ViewHolder
import com.alvodex.stu.model.TaskCourse
import rx.functions.Action1

/**
 * 学习笔记点击后回调课程监听
 */
class CourseClickAction(private val holder: ViewHolder, private val course: TaskCourse,
                        private val coverView: ImageView,
                        private val mVPersonalResult: RelativeLayout,
                        private val knowledgeView: TextView,
                        private val catalogView: TextView,
                        private val mTvReview: TextView,
                        private val nameView: TextView,
                        private val mTvPersonaCompletion: TextView,
                        private val mTvPersonalLearnPractice: TextView,
                        private val listener: OnPracticeClick?) : Action1<Void> {
    /**
     * The Void argument is ignored, and nothing happens when no listener was supplied.
     */
    override fun call(t: Void?) {
        listener?.onCourseClick(course)
    }
}
