/*
 * Lists course units, where each row shows a free marker, a unit name, a total course count and a
 * nested list of topics with their courses. When a unit holds more than two courses, the row
 * starts either fully expanded or collapsed to a two-course preview. A toggle text under the list
 * is wired to CourseListToggleAction, which shares a BooleanRef with the row to track that state.
 * The listener and the color reach a holder only when it is created, so setCourseListener and
 * setColor affect only holders made afterwards.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import app.adapter.SyncSpecialSecondAdapter.OnItemClick
import app.ext.setVisible
import app.util.SpanTextFormatter
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.SpecialCourseDetailBean
import com.alvodex.stu.model.SpecialCourseDetailBean.SpecialBean.ContentBean
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.android.synthetic.main.item_special_second_main.view.*
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SpecialMainAdapter(internal var context: Context) : RecyclerArrayAdapter<SpecialCourseDetailBean.SpecialBean>(context) {
    private var courseListener: OnItemClick? = null

    /**
     * Defaults to a color resource id and is passed unchanged to each row's nested adapter.
     */
    private var color = R.color.black

    fun setCourseListener(courseListener: OnItemClick) {
        this.courseListener = courseListener
    }

    fun setColor(color: Int) {
        this.color = color
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return SpecialItemHolder(context, parent, courseListener, color)
    }

    class SpecialItemHolder(@get:JvmName("getHolderContext") var context: Context, parent: ViewGroup, private var courseListener: OnItemClick? = null, private var color: Int) : BaseViewHolder<SpecialCourseDetailBean.SpecialBean>(parent, R.layout.item_special_second_main) {
        override fun setData(bean: SpecialCourseDetailBean.SpecialBean) {
            if (bean.isFree) {
                itemView.ivFree.setVisible(true)
            } else {
                itemView.ivFree.setVisible(false)
            }
            itemView.tvCourseGroup.text = bean.unit
            // A new nested adapter is created on every bind with this row's dataPosition, so
            // nothing from a recycled row's list carries over.
            val courseAdapter = SyncSpecialSecondAdapter(context, color, courseListener, dataPosition)
            itemView.ervItemList.run {
                setLayoutManager(LinearLayoutManager(this@SpecialItemHolder.context))
                setProgressView(R.layout.view_progress)
                adapter = courseAdapter
            }
            val content = bean.content
            if (ListU.notEmpty(content)) {
                itemView.tvCourseGroupCount.setVisible(true)
                // Counts courses across all topics. For example, topics with 1 and 3 courses give
                // a sum of 4, which the label shows in black between two grey text fragments.
                var sum = 0
                if (ListU.notEmpty(content)) {
                    content.forEach { c -> sum += c.courses.size }
                }
                itemView.tvCourseGroupCount.text = SpanTextFormatter.spanTripleColored("共", Color.parseColor("#666666"), false, "" + sum, Color.BLACK, true, "课", Color.parseColor("#666666"), false, 0.37f)
                // Full copy of the topics, handed to the toggle action so it can restore every
                // course when the row expands.
                val courses = ArrayList<SpecialCourseDetailBean.SpecialBean.ContentBean>()
                courses.clear()
                courses.addAll(content)
                // Two or fewer courses need no preview, so all topics are shown and the toggle is
                // hidden.
                if (sum <= 2) {
                    courseAdapter.addAll(courses)
                    itemView.tvBottomOper.setVisible(false)
                } else {
                    // Shared with CourseListToggleAction. It is true while the row shows the
                    // collapsed preview and false while it shows every course.
                    val flag = Ref.BooleanRef()

                    if (bean.isLearning) {
                        flag.element = false
                        itemView.tvBottomOper.setVisible(true)
                        itemView.tvBottomOper.text = "收起  "

                        // setCompoundDrawables uses the drawable's own bounds, so they are set
                        // from its minimum size first; without bounds the icon would not be drawn.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_unit_course_less)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        itemView.tvBottomOper.setCompoundDrawables(null, null, drawable, null)
                        courseAdapter.addAll(courses)
                    } else {
                        var temp = ArrayList<SpecialCourseDetailBean.SpecialBean.ContentBean>()

                        // Collapsed preview built from the leading courses of each topic
                        if (ListU.notEmpty(content)) {
                            // Walks the topics in order and recounts the courses already in temp
                            // each time, skipping the remaining topics once that count is 2.
                            // Example: topics with 1 and 3 courses take the one course from the
                            // first (check 0, size ≤ 2) and subList(0, 1) from the second (check
                            // 1, size > 2), 2 courses in total.
                            content.forEach { bean ->
                                var check = 0
                                // A new ContentBean carries only the topic and a slice of its
                                // courses, so the unit's own topics are left unchanged. subList
                                // returns a view backed by the original course list.
                                var remain = ContentBean()
                                if (ListU.notEmpty(temp)) {
                                    temp.forEach { c -> check += c.getCourses().size }
                                }
                                if (check == 2) {
                                    return@forEach
                                }
                                remain.setTopic(bean.getTopic())
                                when (check) {
                                    0 -> {
                                        if (bean.courses.size > 2) {
                                            remain.courses = bean.courses.subList(0, 2)
                                            temp.add(remain)
                                        } else {
                                            remain.courses = bean.courses
                                            temp.add(remain)
                                        }
                                    }
                                    1 -> {
                                        if (bean.courses.size > 2) {
                                            remain.courses = bean.courses.subList(0, 1)
                                            temp.add(remain)
                                        } else {
                                            remain.courses = bean.courses
                                            temp.add(remain)
                                        }
                                    }
                                }

                            }
                        }

                        courseAdapter.clear()
                        courseAdapter.addAll(temp)
                        // Marks the row as collapsed, then shows the toggle reading "all courses"
                        // with the "more" icon.
                        flag.element = true
                        itemView.tvBottomOper.text = "全部课程  "
                        itemView.tvBottomOper.setVisible(true)
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_unit_course_more)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        itemView.tvBottomOper.setCompoundDrawables(null, null, drawable, null)
                    }

                    // Taps within 500 ms of the last accepted one are dropped. Each accepted tap
                    // runs CourseListToggleAction with the holder, the nested adapter, the flag,
                    // the full copy and the original topics, and errors go to ErrorLogAction3.
                    RxView.clicks(itemView.tvBottomOper).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(CourseListToggleAction(this, courseAdapter, flag, courses, content), ErrorLogAction3)
                }
            } else {
                // A unit with no topics shows neither the count nor the toggle, and its nested
                // list stays empty.
                itemView.tvCourseGroupCount.setVisible(false)
                itemView.tvBottomOper.setVisible(false)
            }
        }
    }
}
