/*
 * Hosts a practice screen that swaps between an uncompleted-practice fragment and a
 * completed-practice fragment inside one container. getArgs reads a grade list and a title from
 * the launch bundle, then initView builds both fragments and shows one, chosen by isShowComplete,
 * with the matching radio button checked. setListener routes back and header-right clicks through
 * throttled RxView streams, and routes both radio buttons to listener objects that receive this
 * activity. showFragment keeps currentFragment as the single visible fragment, hiding the previous
 * one in the same transaction.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.alvodex.stu.R
import app.di.component.AppComponent
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.commons.BaseFragment
import com.alvodex.stu.ui.fragment.PracticeCompletedFragment
import com.alvodex.stu.ui.fragment.PracticeUnCompletedFragment
import com.jakewharton.rxbinding.view.RxView
import app.ui.callback.PracticeBackPressAction
import app.ui.callback.ThrowableCrashLogger
import app.ui.callback.BuyAdvancedCourseAction
import app.ui.callback.ThrowableCrashLogger2
import app.ui.callback.PracticeTabClickListener
import app.ui.callback.PracticeTabClickListener2

import java.util.concurrent.TimeUnit

class PracticePutRightActivity : BaseActivity() {
    lateinit var unCompletedFragment: PracticeUnCompletedFragment
    lateinit var completedFragment: PracticeCompletedFragment
    /**
     * Null means nothing has been shown yet; showFragment reads it and replaces it.
     */
    var currentFragment: Fragment? = null

    /**
     * Read only in initView, so it must be set before initView runs to change the first page
     * shown.
     */
    var isShowComplete: Boolean = false
    private var gradeParamList: ArrayList<String> = arrayListOf()
    private var currentPagetitle = ""
    override fun setView(): Int = R.layout.activity_practice_put_right

    override fun setupComponent(appComponent: AppComponent?) {
        //Do Nothing
    }

    override fun getArgs(bundle: Bundle?) {
        if (null != bundle) {
            // A missing key yields an empty list, which is still passed to
            // PracticeUnCompletedFragment.newInstance.
            gradeParamList = bundle.getStringArrayList("intelligent_course_grade") ?: arrayListOf()
            // An empty title makes initView fall back to the built-in header text.
            currentPagetitle = bundle.getString("intelligent_title", "")
        }
    }

    override fun initView() {
        // The tab group is hidden, yet checkItemTab still sets its buttons and setListener
        // attaches their listeners.
        findViewById<RadioGroup>(R.id.radioGroup).visibility = View.GONE
        findViewById<TextView>(R.id.tv_header_title).text =
            if (currentPagetitle.isNotEmpty()) currentPagetitle else "\u5916\u6559\u77e5\u8bc6\u70b9\u8bfe"
        findViewById<TextView>(R.id.tv_header_right).run {
            text = getString(R.string.reservation)
            styleTextButton(this)
        }

        unCompletedFragment = PracticeUnCompletedFragment.newInstance(gradeParamList)

        completedFragment = PracticeCompletedFragment.newInstance()

        //根据当前选中的 tab 展示页面
        if (isShowComplete) {
            showFragment(completedFragment)
            checkItemTab(aiTab = false, schoolTab = true)
        } else {
            showFragment(unCompletedFragment)
            checkItemTab(aiTab = true, schoolTab = false)
        }

    }

    override fun setListener() {
        // throttleFirst lets the first click through and drops any others within 500 ms, so taps
        // at 0 ms and 200 ms fire once.
        RxView.clicks(findViewById(R.id.iv_back)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(PracticeBackPressAction(this), ThrowableCrashLogger)
        RxView.clicks(findViewById<TextView>(R.id.tv_header_right)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(BuyAdvancedCourseAction(this), ThrowableCrashLogger2)

        findViewById<RadioButton>(R.id.radioButton1).setOnClickListener(PracticeTabClickListener(this))
        findViewById<RadioButton>(R.id.radioButton2).setOnClickListener(PracticeTabClickListener2(this))
    }

    /**
     * Both buttons are set directly, so callers must pass opposite values to keep exactly one tab
     * checked.
     */
    fun checkItemTab(aiTab: Boolean, schoolTab: Boolean) {
        findViewById<RadioButton>(R.id.radioButton1).isChecked = aiTab
        findViewById<RadioButton>(R.id.radioButton2).isChecked = schoolTab
    }

    /**
     * A fragment is added only if not already added, so repeated calls never add it twice.
     * commitAllowingStateLoss avoids an exception after state is saved, but that change can be
     * lost on restore.
     */
    public fun showFragment(fragment: BaseFragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (null == currentFragment) {
            currentFragment = fragment
            if (!fragment.isAdded) {
                fragmentTransaction.add(R.id.fl_content, fragment).show(fragment).commitAllowingStateLoss()
            } else {
                fragmentTransaction.show(fragment).commitAllowingStateLoss()
            }
        } else {
            // If fragment is already currentFragment, the hide and show in one transaction leave
            // it visible.
            fragmentTransaction.hide(currentFragment!!)
            currentFragment = fragment
            if (!fragment.isAdded) {
                fragmentTransaction.add(R.id.fl_content, fragment).show(fragment).commitAllowingStateLoss()
            } else {
                fragmentTransaction.show(fragment).commitAllowingStateLoss()
            }
        }

    }
}
