/*
 * Adapter that turns each section of an intelligent course into a row drawn by
 * IntelligentCourseKnowledgeHolder, which is created for the Activity hosting the list.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.IntelligentCourseKnowledgeHolder
import com.alvodex.stu.model.IntelligentCourseBean
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class IntelligentCourseAdapter2(context: Context) : RecyclerArrayAdapter<IntelligentCourseBean.SectionListBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The adapter's context is cast to Activity, so building the adapter with a non-Activity
        // context throws ClassCastException here.
        return IntelligentCourseKnowledgeHolder(context as Activity, parent)

    }
}
