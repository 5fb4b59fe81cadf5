/*
 * A click action that switches a unit's course list between all items and only the first two. It
 * shares a BooleanRef with whoever creates it. When that flag is true, the next call expands the
 * list; when false, it collapses it. Each call clears the adapter, refills it, flips the flag, and
 * updates the bottom label and arrow icon to match.
 */
package app.adapter

import android.support.v4.content.ContextCompat
import app.adapter.TeachingMaterialNewAdapter.TeachingMaterialItemNewHolder
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import android.widget.TextView
import com.alvodex.stu.R
import kotlin.jvm.internal.Ref
import rx.functions.Action1

class ExpandToggleListener internal constructor(private val holder: TeachingMaterialItemNewHolder,
                                                   private val adapter: CourseItemAdapter,
                                                   private val expanded: Ref.BooleanRef,
                                                   private val items: List<TeachingMaterialBean>) : Action1<Void> {

    override fun call(aVoid: Void?) {
        // The adapter is cleared first, so the refill replaces the rows instead of appending to
        // them.
        this.adapter.clear()
        if (this.expanded.element) {
            this.adapter.addAll(this.items)
            this.expanded.element = false
            (holder.itemView.findViewById(R.id.tvBottomOper) as TextView).text = "收起  "
            val drawable = ContextCompat.getDrawable(holder.context,R.drawable.icon_unit_course_less)
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to the minimum size first. Without this the icon would have no size.
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
            (holder.itemView.findViewById(R.id.tvBottomOper) as TextView).setCompoundDrawables(null, null, drawable, null);
        } else {
            // subList(0, 2) throws IndexOutOfBoundsException when items holds fewer than two
            // entries.
            this.adapter.addAll(this.items.subList(0, 2))
            this.expanded.element = true
            (holder.itemView.findViewById(R.id.tvBottomOper) as TextView).text = "更多  "
            val drawable = ContextCompat.getDrawable(holder.context,R.drawable.icon_unit_course_more)
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
            (holder.itemView.findViewById(R.id.tvBottomOper) as TextView).setCompoundDrawables(null, null, drawable, null);
        }
    }
}
