/*
 * Closes the knowledge strengthen detail screen when the observed event fires, ignoring the event
 * value.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.KnowledgeStrengthenDetailActivity
import rx.functions.Action1

class KnowledgeStrengthenFinishConsumer(private val activity: KnowledgeStrengthenDetailActivity) : Action1<Void> {
    override fun call(`object`: Void?) {
        activity.finish()
    }
}
