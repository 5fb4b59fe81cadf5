/*
 * Adapter for a unit's nested course list, where every row is a TeachingMaterialViewHolder built
 * with the context, the parent group and the unit type given here.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.TeachingMaterialViewHolder
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class CourseItemAdapter(val holder: TeachingMaterialNewAdapter.TeachingMaterialItemNewHolder, val type: String?, context: Context?) : RecyclerArrayAdapter<TeachingMaterialBean>(context) {
    override fun OnCreateViewHolder(group: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return TeachingMaterialViewHolder(context, group, type)
    }
}
