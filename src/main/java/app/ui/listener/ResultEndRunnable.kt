/*
 * The delayed final step of the result sequence, which tells the AppTargetFragment to notify its
 * result activity.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment

class ResultEndRunnable(
        private val owner: ResultAnimationEndListener
) : Runnable {

    override fun run() {
        owner.parent.fragment.notifyResultActivity()
    }
}
