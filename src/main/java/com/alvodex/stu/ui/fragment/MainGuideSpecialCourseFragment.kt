/*
 * Hosts one child screen, a SyncSpecialCourseFragment, inside the fl_content container of the
 * frg_main_guide_special_course layout, and rebuilds it on demand. View setup and the
 * RefreshLearnPlanEvent handler both call resetChildFragments. That method strips every child from
 * the child fragment manager, then hands a new instance to showFragment. showFragment tracks the
 * visible child in currentFragment and hides the previous one before adding or showing the new
 * one. The TeachingMaterialContract.View callbacks have empty bodies, so presenter results change
 * nothing on screen.
 */
package com.alvodex.stu.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import com.alvodex.stu.R
import app.di.component.AppComponent
import app.contract.TeachingMaterialContract
import app.event.RefreshLearnPlanEvent
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import app.presenter2.TeachingMaterialPresenter4 as TeachingMaterialPresenter
import com.alvodex.stu.ui.commons.BaseFragment
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.squareup.otto.Subscribe

class MainGuideSpecialCourseFragment : BaseKtFragment(), TeachingMaterialContract.View {

    /**
     * Holds the child most recently passed to showFragment; the next call hides it.
     */
    private var currentFragment: Fragment? = null
    private var learnPlanFragment: SyncSpecialCourseFragment? = null
    /**
     * Created on first access; in this class the only access is the loadGrades call in onDestroy.
     */
    private val presenter: TeachingMaterialContract.Presenter by lazy { TeachingMaterialPresenter(this) }

    override fun setupComponent(appComponent: AppComponent?) {

    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun setView(): Int {
        return R.layout.frg_main_guide_special_course
    }

    override fun ktInitListener() {

    }

    override fun ktInitView() {
        // Builds the first child once the view is set up.
        resetChildFragments()
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    /**
     * Both branches add the fragment to fl_content if it is not attached yet and otherwise only
     * show it; when a previous child exists, it is also hidden in the same transaction.
     * commitAllowingStateLoss lets the commit run after state has been saved, but the change can
     * be lost if the activity is later restored.
     */
    private fun showFragment(fragment: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)

            currentFragment = fragment
            if (!fragment.isAdded) {
                transaction
                        .add(R.id.fl_content, fragment)
                        .show(fragment)
                        .commitAllowingStateLoss()
            } else {
                transaction
                        .show(fragment)
                        .commitAllowingStateLoss()
            }
        } ?: run {
            if (!fragment.isAdded) {
                transaction
                        .add(R.id.fl_content, fragment)
                        .show(fragment)
                        .commitAllowingStateLoss()
            } else {
                transaction
                        .show(fragment)
                        .commitAllowingStateLoss()
            }
            currentFragment = fragment
        }
    }

    /**
     * These View callbacks are left empty, so whatever the presenter delivers is dropped.
     */
    override fun refreshCatalogId(id: Long) {

    }

    override fun refreshView(preference: Preference?) {

    }

    override fun showTextBook(textBookShowData: TextBookShowData?) {

    }

    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, selectPosition: Int) {

    }

    override fun getBooks(books: List<Books>) {

    }

    override fun noData() {

    }

    override fun getGrade(grades: List<BasePreferenceModel>?, selectPosition: Int, selectGradeValue: String?) {

    }

    override fun postTeachingMaterialSuccess() {

    }

    /**
     * 重新置换 Fragment
     */
    @SuppressLint("RestrictedApi")
    fun resetChildFragments() {
        // All children are removed in this transaction, and the new child is added in a second one
        // started by showFragment.
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments?.forEach {
            // Null entries in the fragment list are skipped.
            it?.let { fragment ->
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()

        // A new instance each time, so the child starts fresh instead of reusing earlier state.
        learnPlanFragment = SyncSpecialCourseFragment.newInstance()
        showFragment(learnPlanFragment!!)
    }

    override fun onDestroy() {
        presenter.loadGrades()
        super.onDestroy()
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshLearnPlanEvent) {
        // Events that arrive after the host activity is gone are ignored, so no transaction starts
        // on a dying activity.
        if (!isActivityAlive()) {
            return
        }
        resetChildFragments()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets no bundle.
         */
        fun newInstance(): MainGuideSpecialCourseFragment {
            return MainGuideSpecialCourseFragment()
        }
    }
}
