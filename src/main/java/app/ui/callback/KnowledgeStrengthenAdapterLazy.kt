/*
 * Function object that builds a KnowledgeStrengthenDetailAdapter from activity.activity. Every
 * invoke returns a new adapter, so any caching is up to the caller.
 */
package app.ui.callback

import com.alvodex.stu.adapter.KnowledgeStrengthenDetailAdapter
import com.alvodex.stu.ui.activity.KnowledgeStrengthenDetailActivity

class KnowledgeStrengthenAdapterLazy(private val activity: KnowledgeStrengthenDetailActivity) : () -> KnowledgeStrengthenDetailAdapter {
    override fun invoke(): KnowledgeStrengthenDetailAdapter {
        return KnowledgeStrengthenDetailAdapter(activity.activity)
    }
}
