/*
 * UI-thread step posted by UiThreadPostRunnable: it redraws the fragment's adapter, then adds
 * 10000 to the fragment's systemTime.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class RefreshAdapterRunnable(val owner: UiThreadPostRunnable) : Runnable {

    override fun run() {
        this.owner.fragment.adapter.notifyDataSetChanged()
        this.owner.fragment.systemTime += 10000
    }

}
