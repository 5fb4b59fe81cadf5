/*
 * Contract for a problem list screen, with callbacks for loading and refresh indicators, content,
 * empty and retry states, load completion and nullable error messages.
 */
package app.ui.contract

import app.core.speech.ErrorView
import com.alvodex.stu.model.ThroughProblems

interface ThroughProblemsView : ErrorView {

    fun showErrorMessage(errorMessage: String?)

    fun setLoading(loading: Boolean)

    fun showProblems(problems: ThroughProblems)

    fun setRefreshing(refresh: Boolean)

    fun showEmpty()

    fun hideContent()

    fun showRetry()

    fun onProblemsLoaded()

    fun onRetry()
}
