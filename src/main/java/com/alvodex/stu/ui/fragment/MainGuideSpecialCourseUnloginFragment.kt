/*
 * Hosts a SyncSpecialCourseUnloginFragment in fl_content and rebuilds it for a chosen grade. The
 * grade lives in selectGrade, which starts at "ACADEMIC_1" and is replaced by the grade carried in
 * a RefreshLearnPlanUnloginSpecialEvent. Every rebuild passes the current value to the child's
 * newInstance. View setup first hands ResourceU.getGradeData() to the presenter's selectGrade and
 * then builds the child. resetChildFragments removes every existing child and shows a new one
 * through showFragment, which hides the previously shown child. The TeachingMaterialContract.View
 * callbacks are empty, so presenter results do not reach the screen.
 */
package com.alvodex.stu.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import com.alvodex.stu.R
import app.util.StaticResources as ResourceU
import app.di.component.AppComponent
import app.contract.TeachingMaterialContract
import app.event.RefreshLearnPlanEvent
import app.event.RefreshLearnPlanUnloginSpecialEvent
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import app.presenter2.TeachingMaterialPresenter4 as TeachingMaterialPresenter
import com.alvodex.stu.ui.commons.BaseFragment
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.squareup.otto.Subscribe

class MainGuideSpecialCourseUnloginFragment : BaseKtFragment(), TeachingMaterialContract.View {

    private var currentFragment: Fragment? = null
    private var learnPlanFragment: SyncSpecialCourseUnloginFragment? = null
    /**
     * Built lazily; its first use here is the selectGrade call in ktInitView, so it already exists
     * when onDestroy calls loadGrades.
     */
    private val presenter: TeachingMaterialContract.Presenter by lazy { TeachingMaterialPresenter(this) }
    /**
     * Grade handed to each new child; only onRefreshLearnedSpecial changes it.
     */
    private var selectGrade : String = "ACADEMIC_1"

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
        // Runs before the child is built. The presenter can answer only through the empty View
        // callbacks below, so this call does not change which grade the child receives.
        presenter.selectGrade(ResourceU.getGradeData())
        resetChildFragments()
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    /**
     * If a child is already shown, it is hidden in the same transaction. The new fragment is then
     * added to fl_content if it is not attached, or only shown if it is, and the transaction is
     * committed allowing state loss.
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
        // The removal of all children is committed separately from the add that showFragment
        // performs.
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments?.forEach {
            // Null entries in the fragment list are skipped.
            it?.let { fragment ->
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        learnPlanFragment = null
        // Example: after an event with grade X, the child is created with newInstance(X); if no
        // event has arrived, it gets "ACADEMIC_1".
        learnPlanFragment = SyncSpecialCourseUnloginFragment.newInstance(selectGrade)
        showFragment(learnPlanFragment!!)
    }

    override fun onDestroy() {
        presenter.loadGrades()
        super.onDestroy()
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshLearnPlanEvent) {
        // This handler returns in every case and never rebuilds the child; only the unlogin
        // special event does.
        if (!isActivityAlive()) {
            return
        }
    }

    @Subscribe
    fun onRefreshLearnedSpecial(event: RefreshLearnPlanUnloginSpecialEvent) {
        // Ignored once the activity is gone; otherwise the grade is stored before the rebuild so
        // the new child receives it.
        if (!isActivityAlive()) {
            return
        }
        selectGrade = event.grade
        resetChildFragments()
    }

    companion object {
        fun newInstance(): MainGuideSpecialCourseUnloginFragment {
            return MainGuideSpecialCourseUnloginFragment()
        }
    }
}
