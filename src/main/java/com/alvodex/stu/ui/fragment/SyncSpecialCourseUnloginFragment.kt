/*
 * Shows the catalog of special courses for one grading in a pull-to-refresh list. The grading
 * arrives through the arguments bundle that newInstance builds and getArgs reads back. ktInitView
 * passes it to initData, which asks the presenter to load with the "SYNC_SPECIAL_COURSE" tag. The
 * presenter reports back through showListData, which either fills the adapter from the bean's
 * catalog or shows the list's empty state. A swipe calls onRefresh, which repeats the load with
 * the stored grading, and startCourseFourSession turns one course entry into JSON extras for the
 * course detail screen.
 */
package com.alvodex.stu.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import cn.selvonia.commons.tools.DensityU
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU

import com.alvodex.stu.R
import app.adapter.SyncSpecialAdapter
import app.contract.SyncSpecialContract
import app.config.CourseUpdateManager
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.model.SpecialCourseGradeBean
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import app.presenter2.SpecialCourseGradePresenter as SyncSpecialPresenterImpl
import app.ui.listener.SyncSpecialCourseUnloginAdapterFactory
import app.util.CourseHelper

import com.jude.easyrecyclerview.decoration.DividerDecoration
import kotlinx.android.synthetic.main.frg_main_foreign_sync_course.*

class SyncSpecialCourseUnloginFragment : BaseKtFragment(), SyncSpecialContract.View, SwipeRefreshLayout.OnRefreshListener {

    private val tutorSyncAdapter by lazy(SyncSpecialCourseUnloginAdapterFactory(this))
    private val presenter by lazy {
        SyncSpecialPresenterImpl(this)
    }
    // Last grading requested, kept so that onRefresh reloads the same one; getArgs or initData
    // sets it.
    var grading: String = ""

    private var layoutManager: RecyclerView.LayoutManager? = null

    override fun setView(): Int {
        return R.layout.frg_main_foreign_sync_course
    }

    override fun ktInitListener() {
        srlRefresh.setOnRefreshListener(this)
    }

    override fun ktInitView() {
        // A transparent divider, so items are separated only by a gap; it is drawn after the last
        // item too, but not around a header or footer.
        val dividerDecoration = DividerDecoration(Color.TRANSPARENT, DensityU.dip2px(activity, 2f), 0, 0)
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        ervList.addItemDecoration(dividerDecoration)

        layoutManager = LinearLayoutManager(context)
        ervList.setLayoutManager(layoutManager)
        ervList.setAdapterWithProgress(tutorSyncAdapter)
        // Starts the first load with the grading taken from the arguments.
        initData(grading)
    }

    override fun getArgs(bundle: Bundle?) {
        bundle?.apply {
            grading = getString("grading", "")
        }
    }

    fun initData(grading: String) {
        // Storing the grading before the request means a later refresh repeats this grading rather
        // than the one from the arguments.
        this.grading = grading
        presenter.uploadSpecialCourse(grading, "SYNC_SPECIAL_COURSE")
    }


    override fun initView() {
    }

    override fun onRefresh() {
        initData(grading)
    }

    @SuppressLint("SetTextI18n")
    override fun showListData(bean: SpecialCourseGradeBean?) {
        // If the host activity is no longer alive, the method returns without touching any view.
        if (!isActivityAlive()) return
        // Stops the refresh spinner whether or not data came back.
        srlRefresh?.isRefreshing = false
        bean?.apply {
            // A null bean and an empty catalog both end in showEmpty, and in those cases the
            // adapter's items are not cleared; a non-empty catalog replaces the old items
            // entirely.
            if (!ListU.isEmpty(catalog)) {
                tutorSyncAdapter.clear()
                tutorSyncAdapter.addAll(catalog)
                tutorSyncAdapter.notifyDataSetChanged()
            } else ervList?.showEmpty()
        } ?: ervList?.showEmpty()
    }


    private fun startCourseFourSession(bean: CoursePlanBean.PlanBean.CoursesBean) {
        // Inside this apply, courseID and type must be set before isUpdated, because needsUpdate
        // is handed this same half-built check.
        val check = CourseCheck().apply {
            courseID = bean.id
            type = CourseHelper.getCourseTypeDisplay(bean)
            courseType = "FOUR_SESSIONS"
            isUpdated = CourseUpdateManager.getInstance().needsUpdate(this)
        }
        val info = CourseInfo().apply {
            courseID = check.courseID
            type = bean.course_type_v2
            cover = bean.cover
            isFinish = bean.isFinished
            paperType = ""
            isIs_paper = bean.isIs_paper
            name = bean.name
            nationalKnowledge = bean.knowledge
            from = "global_foreign_sync_course_paper"
        }
        // Both objects and the raw course are passed as JSON strings, so the detail activity must
        // read them under these same keys.
        val bundle = Bundle().apply {
            putString("CHECK", GsonU.string(check))
            putString("INFO", GsonU.string(info))
            putString("course_plan", GsonU.string(bean))
            putBoolean("intelligent_course_is_real", bean.isIs_paper)
        }
        startActivity(CourseStartDetailActivity::class.java, bundle)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(grading: String): SyncSpecialCourseUnloginFragment {
            return SyncSpecialCourseUnloginFragment().apply {
                arguments = Bundle().apply {
                    putString("grading", grading)
                }
            }
        }
    }

}
