/*
 * Fills the fragment's adapter from its article result's completion; throws if either the result
 * or its completion is null.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.AppTargetFragment

class AppTargetCompletionRunnable(private val fragment: AppTargetFragment) : Runnable {
    override fun run() {
        val completion = fragment.articleResultBean?.completion;
        fragment.initAdapterData(completion!!)
    }
}
