/*
 * Binds each teaching-material unit to a card showing its name, course count, type-specific icon
 * and color, and a nested list of its courses. TeachingMaterialNewAdapter creates
 * TeachingMaterialItemNewHolder instances and hands each the course listener current at creation
 * time. On every bind the holder builds a fresh CourseItemAdapter and fills it with the unit's
 * courses. Units with more than two courses get a throttled toggle wired to ExpandToggleListener.
 * Taps on nested rows go through TeachingMaterialClickListener to courseListener.onCourseClick.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ext.setVisible
import app.util.ImageLoader
import app.util.SpanTextFormatter
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnit
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.textColor
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TeachingMaterialNewAdapter(context: Context) : RecyclerArrayAdapter<TeachingMaterialUnit>(context) {
    internal var context: Context = context
    private var courseListener: TeachingMaterialUnitCourseListener? = null

    /**
     * Call this before holders are created. OnCreateViewHolder copies the current value, so
     * holders created earlier keep null.
     */
    fun setCourseListener(courseListener: TeachingMaterialUnitCourseListener) {
        this.courseListener = courseListener
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return TeachingMaterialItemNewHolder(context, parent, courseListener)
    }

    class TeachingMaterialItemNewHolder(internal var context: Context, parent: ViewGroup, internal var courseListener: TeachingMaterialUnitCourseListener? = null) : BaseViewHolder<TeachingMaterialUnit>(parent, R.layout.item_teaching_material_item_new) {
        override fun setData(bean: TeachingMaterialUnit) {
            itemView.findViewById<TextView>(R.id.tvCourseGroup).text = bean.name
            val type = bean.type
            // A new nested adapter is made on every bind and is tagged with the unit type passed
            // to each row holder.
            val adapter = CourseItemAdapter(this, type, context)
            itemView.findViewById<EasyRecyclerView>(R.id.ervItemList).setLayoutManager(LinearLayoutManager(context))
            itemView.findViewById<EasyRecyclerView>(R.id.ervItemList).setProgressView(R.layout.view_progress)
            itemView.findViewById<EasyRecyclerView>(R.id.ervItemList).setAdapter(adapter)
            val tmBeans = bean.courses
            if (ListU.notEmpty(tmBeans)) {
                itemView.findViewById<TextView>(R.id.tvCourseGroupCount).setVisible(true)
                // For 4 courses this shows "4课", with the number in black and the unit in grey at
                // the 0.37f factor.
                itemView.findViewById<TextView>(R.id.tvCourseGroupCount).text = SpanTextFormatter.spanPairColored(tmBeans.size.toString() + "", Color.parseColor("#000000"), true, "课", Color.parseColor("#666666"), false, 0.37f)
                val items = ArrayList<TeachingMaterialBean>()
                items.clear()
                // With more than two courses the toggle is shown. It starts labelled "收起" with the
                // collapse icon, and all courses are listed.
                if (tmBeans.size > 2) {
                    itemView.findViewById<TextView>(R.id.tvBottomOper).setVisible(true)
                    itemView.findViewById<TextView>(R.id.tvBottomOper).text = "收起  "

                    val drawable = ContextCompat.getDrawable(context, R.drawable.icon_unit_course_less)
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its intrinsic minimum size.
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    itemView.findViewById<TextView>(R.id.tvBottomOper).setCompoundDrawables(null, null, drawable, null)
                    items.addAll(tmBeans)
                    // A mutable reference lets ExpandToggleListener read and flip the same flag
                    // across clicks; it starts at false.
                    val isExpand = Ref.BooleanRef()
                    isExpand.element = false
                   // throttleFirst keeps the first click and drops any others in the next 500 ms.
                   // Errors in the stream go to ErrorLogAction4.
                   RxView.clicks(itemView.findViewById<TextView>(R.id.tvBottomOper))
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(
                                    ExpandToggleListener(this,adapter, isExpand, items),
                                   ErrorLogAction4
                            )

                } else {
                    items.addAll(tmBeans)
                    itemView.findViewById<TextView>(R.id.tvBottomOper).setVisible(false)
                }
                // Clearing before addAll replaces the rows rather than appending them to earlier
                // contents.
                adapter.clear()
                adapter.addAll(items)
            } else {
                // With no courses, the count and the toggle are hidden and the nested list is left
                // as created.
                itemView.findViewById<TextView>(R.id.tvCourseGroupCount).setVisible(false)
                itemView.findViewById<TextView>(R.id.tvBottomOper).setVisible(false)
            }
            //设置相应课程的图标
            type?.let {
                var _icon_id = R.drawable.course_default_no_course
                var _color_id = R.color.c_9B88C0
                // Matching ignores case, so "word" selects the WORD icon. Unlisted types keep the
                // default icon and the c_9B88C0 color, and a null type changes neither.
                when (type.toUpperCase()) {
                    "TEST" -> {
                        _icon_id = R.drawable.icon_unit_test
                        _color_id = R.color.c_57A4FE
                    }
                    "KNOWLEDGE" -> {
                        _icon_id = R.drawable.icon_unit_learn
                        _color_id = R.color.c_F46C0E
                    }
                    "READING"-> {
                        _icon_id = R.drawable.icon_unit_reading
                        _color_id = R.color.c_F0B800
                    }
                    "WORD"-> {
                        _icon_id = R.drawable.icon_unit_word
                        _color_id = R.color.c_82B11F
                    }

                }
                // The default course drawable serves as both the placeholder and the error image.
                ImageLoader.loadResourceNoCache(context,
                        _icon_id,
                        itemView.findViewById<ImageView>(R.id.ivCourseGroup),
                        R.drawable.course_default_no_course,
                        R.drawable.course_default_no_course)
                itemView.findViewById<TextView>(R.id.tvCourseGroup).textColor = ContextCompat.getColor(context,_color_id)
            }
            // The click listener is attached on every bind because the nested adapter itself is
            // new each time.
            adapter.setOnItemClickListener(TeachingMaterialClickListener(this, adapter))

        }

    }

    /**
     * Receives the course bean of the nested row the user tapped.
     */
    interface TeachingMaterialUnitCourseListener {
        fun onCourseClick(teachingMaterialBean: TeachingMaterialBean)
    }
}
