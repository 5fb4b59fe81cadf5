package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment
import reactive.functions.ErrorConsumer

/**
 * Ignores the emitted value and reloads the fragment on every emission.
 */
class AppTargetRefreshAction2(private val fragment: AppTargetFragment) : ErrorConsumer<Void> {
    override fun call(t: Void?) {
        //刷新
        fragment.refresh()
    }
}
