/*
 * Toggles a topic card's course list between the full list and a short preview of at most two
 * courses, and swaps the bottom button's label and arrow icon to match. The caller shares the
 * expanded flag as a Ref.BooleanRef, so the holder and every invocation see one mutable state.
 * Each call reads the flag, rebuilds the adapter's contents, then flips it. When the flag is true
 * the full list is loaded and the flag set false; when false a preview is built from courses and
 * the flag set true.
 */
package app.adapter

import app.adapter.SpecialMainAdapter.SpecialItemHolder
import android.support.v4.content.ContextCompat
import android.widget.TextView
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.SpecialCourseDetailBean.SpecialBean
import kotlin.jvm.internal.Ref
import rx.functions.Action1

/**
 * 课程伸缩
 */
class CourseListToggleAction(
        val holder: SpecialItemHolder,
        val adapter: SyncSpecialSecondAdapter,
        val expanded: Ref.BooleanRef,
        val fullCourseList: List<SpecialBean.ContentBean>,
        val courses: List<SpecialBean.ContentBean>)
    : Action1<Void> {

    override fun call(t: Void?) {
        // Clearing first makes both branches replace the list rather than append to it.
        adapter.clear()
        if (expanded.element) {
            adapter.addAll(fullCourseList)
            expanded.element = false
            holder.itemView.findViewById<TextView>(R.id.tvBottomOper).apply {
                text = "收起  "
            }
            // The drawable is forced non-null, so a missing resource throws here.
            val drawable = ContextCompat.getDrawable(holder.context, R.drawable.icon_unit_course_less)!!
            // setCompoundDrawables draws with the drawable's own bounds, so without them the icon
            // would not show.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.itemView.findViewById<TextView>(R.id.tvBottomOper).apply {
                setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            val courseList = ArrayList<SpecialBean.ContentBean>()
            if (ListU.notEmpty(courses)) {
                for (agentCourse in courses) {
                    // Each preview entry is a new bean, so assigning its courses leaves the source
                    // topic's courses field untouched.
                    val newAgentCourse = SpecialBean.ContentBean()
                    // Once the preview has an entry, courseSize becomes the course total across
                    // the preview built so far. For example, topics of 1 and 3 courses: the
                    // first pass counts 0 and takes 1, the second counts 1 and takes 1.
                    var courseSize = 0
                    if (ListU.notEmpty(courseList)) {
                        for (test in courseList) {
                            courseSize += test.courses.size
                        }
                    }
                    if (courseSize == 2) {
                        //已经到上限了，结束循环
                        break
                    }
                    newAgentCourse.topic = agentCourse.topic
                    // A total above 2 matches no branch here, so that topic adds no entry and the
                    // loop goes on.
                    when (courseSize) {
                        0 -> {
                            if (agentCourse.courses.size > 2) {
                                // subList returns a view backed by the topic's own list, not a
                                // copy.
                                newAgentCourse.courses = agentCourse.courses.subList(0, 2)
                                courseList.add(newAgentCourse)
                            } else {
                                newAgentCourse.courses = agentCourse.courses
                                courseList.add(newAgentCourse)
                            }
                        }
                        1 -> {
                            if (agentCourse.courses.size > 2) {
                                // With one course already taken, a topic of more than two courses
                                // contributes only its first.
                                newAgentCourse.courses = agentCourse.courses.subList(0, 1)
                                courseList.add(newAgentCourse)
                            } else {
                                newAgentCourse.courses = agentCourse.courses
                                courseList.add(newAgentCourse)
                            }
                        }
                    }

                }
            }

            adapter.addAll(courseList)
            expanded.element = true

            holder.itemView.findViewById<TextView>(R.id.tvBottomOper).apply {
                text = "全部课程  "
            }
            val drawable = ContextCompat.getDrawable(holder.context, R.drawable.icon_unit_course_more)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.itemView.findViewById<TextView>(R.id.tvBottomOper).apply {
                setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

}
