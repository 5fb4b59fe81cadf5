/*
 * Shows the foreign sync course plan as a pull-to-refresh list and opens a detail screen for a
 * chosen course. ktInitView sets up the list and asks the presenter to load courses, and each
 * swipe refresh repeats that request. The presenter answers through showListData, which stops the
 * refresh spinner, may insert an extra type-1 plan item, refills the adapter and scrolls to the
 * first plan with an open course. startCourseFourSession turns a course into JSON bundle extras
 * for the detail activity.
 */
package com.alvodex.stu.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout

import cn.selvonia.commons.tools.DensityU
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU

import com.alvodex.stu.R
import app.adapter.TutorSyncClassAdapter
import app.util.CourseHelper
import app.util.StudentIdentityChecker
import app.contract.MainForeignSyncCourseContract
import app.config.CourseUpdateManager
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.ui.activity.CourseStartDetailActivity
import com.alvodex.stu.ui.commons.BaseKtFragment
import app.presenter2.ForeignSyncCoursePresenter as MainForeignSyncCoursePresenterImpl
import app.ui.listener.SyncCourseHelperProvider
import com.jude.easyrecyclerview.EasyRecyclerView

import com.jude.easyrecyclerview.decoration.DividerDecoration

class MainForeignSyncCourseFragment : BaseKtFragment(), MainForeignSyncCourseContract.View, SwipeRefreshLayout.OnRefreshListener {

    private val presenter: MainForeignSyncCoursePresenterImpl by lazy { MainForeignSyncCoursePresenterImpl(this) }
    private val tutorSyncAdapter: TutorSyncClassAdapter by lazy(SyncCourseHelperProvider(this))
    /**
     * Kept as a field so showListData can scroll with the same manager that ktInitView attached to
     * the list.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    companion object {
        @JvmStatic
        fun newInstance(): MainForeignSyncCourseFragment {
            return MainForeignSyncCourseFragment()
        }
    }

    override fun getArgs(b: Bundle?) {
    }

    override fun initView() {
    }

    override fun ktInitListener() {
        // Each swipe calls onRefresh, which reloads through the same path as the first load.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)!!.setOnRefreshListener(this)

    }

    override fun ktInitView() {
        // Gives the list a 2dp divider, drawn after the last item but not around header or footer.
        val ds = DividerDecoration(0, DensityU.dip2px(activity, 2F),
                0, 0)
        ds.setDrawLastItem(true)
        ds.setDrawHeaderFooter(false)
        view!!.findViewById<EasyRecyclerView>(R.id.ervList)!!.addItemDecoration(ds)
        layoutManager = LinearLayoutManager(context)
        view!!.findViewById<EasyRecyclerView>(R.id.ervList)!!.setLayoutManager(layoutManager)
        view!!.findViewById<EasyRecyclerView>(R.id.ervList)!!.setAdapterWithProgress(tutorSyncAdapter)
        // Loading starts only after the adapter is attached, so the result always has a list to
        // fill.
        initData()
    }

    fun initData() {
        presenter.loadCourses()
    }

    override fun onRefresh() {
        initData()
    }

    override fun setView(): Int {
        return R.layout.frg_main_foreign_sync_course
    }

    @SuppressLint("SetTextI18n")
    override fun showListData(bean: CoursePlanBean?) {
        // Returns before touching views once the hosting activity is no longer alive.
        if (isActivityAlive().not()) return
        if (null != view?.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)!!.isRefreshing = false
        }
        if (bean == null) {
            view!!.findViewById<EasyRecyclerView>(R.id.ervList)!!.showEmpty()
        } else {
            if (ListU.notEmpty(bean.plan)) {
                // Without the flag, a placeholder item of type 1 goes in at index 1: plan [A, B,
                // C] becomes [A, X, B, C].
                if (!StudentIdentityChecker.hasBasicKnowledgeFlag(null)) {
                    val planBean = CoursePlanBean.PlanBean()
                    planBean.type = 1
                    bean.plan.add(1, planBean)
                }
                tutorSyncAdapter.clear()
                tutorSyncAdapter.addAll(bean.plan)
                tutorSyncAdapter.notifyDataSetChanged()
                var position = 0
                // The labelled run lets return@lit leave both loops at the first course that is
                // neither locked nor finished. The search runs after the insertion, so the index
                // matches adapter positions. If no course matches, position stays 0 and the list
                // scrolls to the top.
                run lit@{
                    bean.plan.forEachIndexed { index, planBean ->
                        planBean.courses?.forEachIndexed { i, coursesBean ->
                            if (!coursesBean.isLocked && !coursesBean.isFinished) {
                                position = index//第一个未解锁未完成的卡片的位置
                                return@lit
                            }
                        }
                    }
                }
                // Posting queues the scroll to run after this call returns, once the data change
                // has been applied to the list.
                view?.findViewById<FrameLayout>(R.id.ervList)?.post {
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                }
            } else {
                if (!StudentIdentityChecker.hasBasicKnowledgeFlag(null)) {
                    val planBean = CoursePlanBean.PlanBean()
                    planBean.type = 1
                    // The plan is empty or null here. minOf clamps the index, so an empty plan
                    // gets the placeholder at 0. A null plan gets no placeholder.
                    bean.plan?.add(minOf(1, bean.plan.size), planBean)
                }
                tutorSyncAdapter.clear()
                tutorSyncAdapter.addAll(bean.plan)
                tutorSyncAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The check and info objects are serialised with GsonU into the CHECK and INFO extras. The raw
     * course goes under course_plan, and is_paper also goes in as a plain boolean extra.
     */
    fun startCourseFourSession(bean: CoursePlanBean.PlanBean.CoursesBean) {
        val courseCheck = CourseCheck()
        courseCheck.setCourseID(bean.id)
        courseCheck.setType(CourseHelper.getCourseTypeDisplay(bean))
        courseCheck.setCourseType("FOUR_SESSIONS")

        // This is set only after the ID, type and course type are filled in, because the whole
        // check object is passed to needsUpdate.
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck))
        val courseInfo = CourseInfo()
        courseInfo.setCourseID(courseCheck.getCourseID())
        courseInfo.setType(bean.course_type_v2)
        courseInfo.setCover(bean.cover)
        courseInfo.setFinish(bean.isFinished)
        courseInfo.setPaperType("")
        courseInfo.setIs_paper(bean.is_paper)
        courseInfo.setName(bean.name)
        courseInfo.setNationalKnowledge(bean.knowledge)
        courseInfo.setFrom("global_foreign_sync_course_paper")
        val bundle = Bundle()
        bundle.putString("CHECK", GsonU.string(courseCheck))
        bundle.putString("INFO", GsonU.string(courseInfo))
        bundle.putString("course_plan", GsonU.string(bean))
        bundle.putBoolean("intelligent_course_is_real", bean.is_paper)
        startActivity(CourseStartDetailActivity::class.java, bundle)


    }
}
