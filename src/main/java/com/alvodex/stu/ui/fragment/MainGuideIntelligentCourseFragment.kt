/*
 * Reads the current student's stored preferences, turns grade, term and publication into grade
 * parameter strings, and asks the presenter for course data. Control runs from lazyLoad to
 * initData, then to presenter.submitWords, and back through showIntelligentCourse or showError.
 * Those callbacks pick one of two child fragments for the content frame. currentFragment records
 * which child was placed last, and scrollToCoreCourse relies on it. Pending presenter requests are
 * cancelled in onDestroyView.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import app.contract.MainGuideIntelligentCourseContract
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.Preference
import com.alvodex.stu.ui.commons.BaseKtLazyFragment
import app.ui.listener.GuidePresenterProvider
import app.util.EventTracker.reportDebug
import app.util.StaticResources as ResourceU
import app.util.StudentInfoHelper

class MainGuideIntelligentCourseFragment : BaseKtLazyFragment(), MainGuideIntelligentCourseContract.View {
    /**
     * Created on first access by passing GuidePresenterProvider(this) to lazy, so no presenter
     * exists until initData or a lifecycle method first uses it.
     */
    private val presenter: MainGuideIntelligentCourseContract.Presenter by lazy(GuidePresenterProvider(this))
    private var mainIntelligentCourseFragment: MainIntelligentCourseFragment? = null
    private var mainIntelligentCourseNoThreeGroupFragment: MainIntelligentCourseNoThreeGroupFragment? = null
    /**
     * Compared by reference in scrollToCoreCourse and stays null until haveThreeGroup or
     * haveNoThreeGroup runs.
     */
    private var currentFragment: Fragment? = null
    var systemTime: Long = 0

    /**
     * Cleared at the start of every initData, so it holds only the current call's entries. It can
     * hold repeats when several book editions match the publication.
     */
    private val gradeParamList = ArrayList<String>()//发给接口的年级参数


    companion object {
        @JvmStatic
        fun newInstance(): MainGuideIntelligentCourseFragment {
            return MainGuideIntelligentCourseFragment()
        }
    }

    override fun getArgs(bundle: Bundle?) {}

    override fun lazyLoad() {
        initData()
    }

    override fun ktInitListener() {}

    override fun ktInitView() {}

    override fun setView(): Int {
        return R.layout.frg_main_guide_intelligent_course
    }

    /**
     * The first call creates the child and swaps it in. Later calls reuse the same instance, swap
     * it in again and call its initData to reload. commitAllowingStateLoss lets the swap go
     * through even after state has been saved.
     */
    fun haveNoThreeGroup() {
        if (null == mainIntelligentCourseNoThreeGroupFragment) {
            mainIntelligentCourseNoThreeGroupFragment = MainIntelligentCourseNoThreeGroupFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.mFlContent, mainIntelligentCourseNoThreeGroupFragment!!).commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.mFlContent, mainIntelligentCourseNoThreeGroupFragment!!).commitAllowingStateLoss()
            mainIntelligentCourseNoThreeGroupFragment!!.initData()
        }
        currentFragment = mainIntelligentCourseNoThreeGroupFragment
    }

    fun haveThreeGroup() {
        if (null == mainIntelligentCourseFragment) {
            mainIntelligentCourseFragment = MainIntelligentCourseFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.mFlContent, mainIntelligentCourseFragment!!).commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.mFlContent, mainIntelligentCourseFragment!!).commitAllowingStateLoss()
            mainIntelligentCourseFragment!!.initData()
        }
        currentFragment = mainIntelligentCourseFragment
    }

    /**
     * Builds a new Preference on every access. With no current student it returns an empty
     * Preference. courseLevel is copied only when non-empty, while the other fields are copied as
     * they are.
     */
    private val historyPreference: Preference
        get() {
            val student = StudentInfoHelper.getCurrentStudent()
                    ?: return Preference()
            val goal = student.goal
            val preference = Preference()
            var level = student.courseLevel
            if (StringUtils.isNotEmpty(level)) {
                preference.setCourseLevel(level)  //预设此时课程套餐难度
            }
            if (null != goal) {
                preference.setGoal(goal.id!!)  //预设此时主修目标
            }
            preference.setPublication(student.publication)    //预设此时教材
            preference.setGrade(student.grade)     //预设此时年级
            preference.setRate(student.rate)       //预设此时每周上几次课
            preference.setTrem(student.term)       //预设此时上下学期
            preference.setPurchase(student.purchase)       //是否付费
            preference.setSchedule(student.schedule)       //预定上课时间
            preference.setPurchase_v2(student.purchase_v2)
            return preference
        }

    fun initData() {
        gradeParamList.clear()

        val preference = historyPreference
        // Missing preference fields become empty strings, so the checks below only need isEmpty
        // and isNotEmpty.
        var grade = preference?.grade ?: ""
        var publication = preference?.publication ?: ""
        var term = preference?.trem ?: ""

        if (grade.isNotEmpty()) {
            // Holds the index of the last grade entry whose value equals grade. If nothing matches
            // it stays 0, so an unknown grade is treated like index 0. A match at index 3 yields
            // "GRADE_3_A" or "GRADE_3_B".
            var position = 0
            val gradeList = ResourceU.getGradeData()
            for ((index, model) in gradeList.withIndex()) {
                if (StringUtils.equals(model.value, grade)) {
                    position = index
                }
            }
            reportDebug("偏好设置，grade ${grade}")
            reportDebug("偏好设置，position $position")


            //根据偏好设置 上下学期的年级内容
            val bookEditionList = ResourceU.loadBookEditionV2()
            reportDebug("偏好设置，publication教材为 $publication")
            reportDebug("偏好设置，term 教材为 $term")

            //偏好教材 优先取偏好教材
            if (publication.isEmpty()) {
                // With no publication, only the term chooses the suffix. For example, position 2
                // with term SECOND adds "GRADE_2_B". Any term other than FIRST or SECOND adds
                // nothing.
                if (term.isNotEmpty()) {
                    when (term) {
                        "FIRST" -> {
                            gradeParamList.add("GRADE_${position}_A")
                        }
                        "SECOND" -> {
                            gradeParamList.add("GRADE_${position}_B")
                        }
                    }
                }
            } else {
                // Each edition whose text equals the publication adds entries by its semester. An
                // edition with any other semester adds both A and B. If no edition matches, the
                // list stays empty.
                bookEditionList
                        .forEach {
                            if (StringUtils.equals(it.text, publication)) {
                                val semester = it.semester
                                when (semester) {
                                    "FIRST" -> {
                                        gradeParamList.add("GRADE_${position}_A")
                                    }
                                    "SECOND" -> {
                                        gradeParamList.add("GRADE_${position}_B")
                                    }
                                    else -> {
                                        reportDebug("选择这教材，没有上下学期，给服务器传 AB获取三件套")
                                        gradeParamList.add("GRADE_${position}_A")
                                        gradeParamList.add("GRADE_${position}_B")
                                    }
                                }
                            }
                        }
            }
        }

        // An empty list, from no grade or an unmatched term or publication, skips the request and
        // shows the no-three-group child directly.
        if (ListU.notEmpty(gradeParamList)) {
            presenter.submitWords(gradeParamList)
        } else {
            reportDebug("初始化页面，失败，默认显示无三件套")
            haveNoThreeGroup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps presenter callbacks from arriving after the view is gone. The
        // callbacks also check isViewAlive.
        presenter.cancelRequests()
    }

    //让当前显示的子页面滚动到核心课程
    fun scrollToCoreCourse() {
        // If neither child has been shown, both references are null and compare equal, so the safe
        // call does nothing. Otherwise the else branch expects the no-three-group child to exist.
        if (currentFragment == mainIntelligentCourseFragment) {
            mainIntelligentCourseFragment?.scrollToCoreCourse()
        } else {
            mainIntelligentCourseNoThreeGroupFragment!!.scrollToCoreCourse()
        }
    }

    /***
     * 三件套接口
     */
    override fun showIntelligentCourse(data: IntelligentCourseBean) {
        if (!isViewAlive()) {
            return
        }
        // The no-three-group child appears only when emptyType is GRADE_NO_COURSE and sectionList
        // is empty at the same time. Every other combination shows the three-group child.
        if (StringUtils.equals(data.emptyType,"GRADE_NO_COURSE") && ListU.isEmpty(data.sectionList)) {
            reportDebug("接口成功，显示无三件套")
            haveNoThreeGroup()
        } else {
            reportDebug("接口成功，显示有三件套")
            haveThreeGroup()
        }

    }

    override fun showLoading() {
    }

    /**
     * A failed request falls back to the no-three-group child, the same as an empty parameter
     * list.
     */
    override fun showError() {
        if (!isViewAlive()) {
            return
        }
        reportDebug("接口失败，显示无三件套")

        haveNoThreeGroup()
    }
}
