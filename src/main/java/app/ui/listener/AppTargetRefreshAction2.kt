/*
 * On each emission, refreshes the fragment by calling getSignInStudent; the Void payload is
 * ignored.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment
import rx.functions.Action1

class AppTargetRefreshAction2(private val fragment: AppTargetFragment) : Action1<Void> {
    override fun call(t: Void?) {
        //刷新
        fragment.getSignInStudent()
    }
}
