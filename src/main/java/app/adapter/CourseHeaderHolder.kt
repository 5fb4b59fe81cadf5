/*
 * Binds one header row for a group of recommended courses, where the entry key picks the style.
 * The key "onlineCourses" gives its own colours, label and online flag, and any other key keeps
 * the defaults. The row then fills a nested vertical list with the entry's courses.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import com.alvodex.stu.R
import com.alvodex.stu.adapter.TeacherRecommendCourseAdapter
import com.alvodex.stu.model.CourseRecommend
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.android.synthetic.main.item_teacher_homework_header.view.*

class CourseHeaderHolder(context: Context,groupView: ViewGroup?) : BaseViewHolder<Map.Entry<String, List<CourseRecommend>>>(groupView,R.layout.item_teacher_homework_header){
    override fun setData(data: Map.Entry<String, List<CourseRecommend>>) {
        val dataType = data.key
        var resImgID = R.color.c_E7F0D4
        var resTxtID = R.color.c_709A17
        var resString = "智能作业"
        var isOnLine = false
        // Only an exact match on this key switches to the online style and sets isOnLine, which is
        // handed to the nested adapter.
        if (dataType == "onlineCourses"){
            isOnLine = true
            resImgID = R.color.c_FFF6D9
            resTxtID = R.color.c_f46c0e
            resString = "外教培优课"
        }
        itemView.tvHeader.text = resString
        itemView.tvHeader.setTextColor(ContextCompat.getColor(context,resTxtID))
        itemView.rlHeader.setBackgroundColor(ContextCompat.getColor(context,resImgID))

        // The context must be an Activity, or the cast throws ClassCastException. Each bind
        // creates a fresh nested adapter, so courses from an earlier bind are not carried over.
        val coursePaperGridAdapter = TeacherRecommendCourseAdapter(context as Activity,isOnLine)
        itemView.ervCoursePaperGrid.setLayoutManager(LinearLayoutManager(context))
        itemView.ervCoursePaperGrid.adapter = coursePaperGridAdapter
        coursePaperGridAdapter.addCourses(data.value)
    }
}
