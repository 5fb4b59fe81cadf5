/*
 * View contract for enabling the screen, setting its titles, toggling progress and showing tips.
 */
package app.presenter

interface StudyView {

    fun setEnabled(enabled: Boolean)

    fun showTitle(title: String)

    fun showSubtitle(subTitle: String)

    fun showProgress()

    fun hideProgress()

    fun showMessage(tips: String)

}
