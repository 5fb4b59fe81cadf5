/*
 * Flips the held image between VISIBLE and GONE on each event.
 */
package app.ui.callback

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import rx.functions.Action1

class ToggleVisibilityAction(private val imageHolder: Ref.ObjectRef<ImageView>) : Action1<Void> {
    override fun call(t: Void?) {
        // element must be set before the first event, or !! throws; an INVISIBLE image counts as
        // hidden and becomes VISIBLE.
        if (imageHolder.element!!.visibility == View.VISIBLE) {
            imageHolder.element!!.visibility = View.GONE
        } else {
            imageHolder.element!!.visibility = View.VISIBLE
        }
    }

}
