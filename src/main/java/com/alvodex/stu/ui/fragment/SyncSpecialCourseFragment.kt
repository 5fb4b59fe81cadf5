/*
 * Shows a pull-to-refresh list of sync special course catalogs. ktInitView sets up the list with a
 * transparent spacer divider and the adapter, then asks the presenter to load the
 * "SYNC_SPECIAL_COURSE" catalog. The presenter answers through showListData, which stops the
 * refresh spinner and either shows the empty state or replaces the adapter's items. A swipe to
 * refresh repeats the same load. A private helper turns a course bean into JSON arguments and
 * opens the course detail activity.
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
import app.ui.listener.SyncSpecialCourseAdapterFactory
import app.util.CourseHelper
import com.jude.easyrecyclerview.decoration.DividerDecoration
import kotlinx.android.synthetic.main.frg_main_foreign_sync_course.*

/**
 * 同步专辑
 */
class SyncSpecialCourseFragment : BaseKtFragment(), SyncSpecialContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    // Created lazily with this fragment as its view, so the first initData call builds it.
    private val presenter: SyncSpecialPresenterImpl by lazy { SyncSpecialPresenterImpl(this) }

    /**
     * 陪练同步 适配器
     */
    private val tutorSyncAdapter: SyncSpecialAdapter by lazy(SyncSpecialCourseAdapterFactory(this))

    // Set in ktInitView and then handed to ervList.
    private var layoutManager: RecyclerView.LayoutManager? = null

    companion object {
        @JvmStatic
        fun newInstance() = SyncSpecialCourseFragment()
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun ktInitListener() {
        srlRefresh.setOnRefreshListener(this)

    }

    override fun initView() {

    }

    override fun ktInitView() {
        // The 2dp gap is converted to pixels and used as the divider height with no side padding,
        // so items are separated by empty space.
        val defPadding = DensityU.dip2px(activity, 2f)
        val dividerDecoration = DividerDecoration(Color.TRANSPARENT,
                defPadding,
                0,
                0)
        // The gap is also drawn after the last item, but not around header or footer views.
        dividerDecoration.setDrawLastItem(true)
        dividerDecoration.setDrawHeaderFooter(false)
        ervList.addItemDecoration(dividerDecoration)
        layoutManager = LinearLayoutManager(context)
        ervList.setLayoutManager(layoutManager)
        ervList.setAdapterWithProgress(tutorSyncAdapter)
        // The load starts only after the adapter is attached, because showListData writes into
        // that adapter.
        initData()
    }

    fun initData() {
        presenter.loadSpecialCourse("SYNC_SPECIAL_COURSE")
    }

    override fun setView(): Int {
        return R.layout.frg_main_foreign_sync_course
    }

    /**
     * 展示专辑列表
     */
    @SuppressLint("SetTextI18n")
    override fun showListData(bean: SpecialCourseGradeBean?) {
        // Results can arrive after the view is gone, so this returns before touching any view when
        // isActivityAlive() is false; srlRefresh and ervList are also read with ?. for the same reason.
        if (!isActivityAlive()) return
        srlRefresh?.isRefreshing = false
        // A null bean and an empty catalog both show the empty view, and in that branch the
        // adapter's old items are left in place.
        if (null == bean || ListU.isEmpty(bean.catalog)) {
            //加载无数据
            ervList?.showEmpty()
        } else {
            //清空,在添加，在刷新
            tutorSyncAdapter.clear()
            tutorSyncAdapter.addAll(bean.catalog)
            tutorSyncAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 启动国外课程
     */
    private fun startCourseFourSession(bean: CoursePlanBean.PlanBean.CoursesBean) {
        val check = CourseCheck()
        check.courseID = bean.id
        check.type = CourseHelper.getCourseTypeDisplay(bean)
        check.courseType = "FOUR_SESSIONS"
        // This runs last in the block because needsUpdate is given the check after its id and
        // types are filled in.
        check.isUpdated = CourseUpdateManager.getInstance().needsUpdate(check)

        val info = CourseInfo()
        // Copied from the check so that both serialized objects carry the same course id.
        info.courseID = check.courseID
        info.type = bean.course_type_v2
        info.cover = bean.cover
        info.finish = bean.isFinished//是否完成
        info.paperType = ""
        info.is_paper = bean.isIs_paper
        info.name = bean.name
        info.nationalKnowledge = bean.knowledge
        info.from = "global_foreign_sync_course_paper"

        val bundle = Bundle()
        // Each object is stored as a Gson JSON string under a fixed key, next to a plain boolean
        // flag.
        bundle.putString("CHECK", GsonU.string(check))
        bundle.putString("INFO", GsonU.string(info))
        bundle.putString("course_plan", GsonU.string(bean))
        bundle.putBoolean("intelligent_course_is_real", bean.isIs_paper)

        startActivity(CourseStartDetailActivity::class.java, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onRefresh() {
        // Sends the same request again, and showListData turns the spinner off when the result
        // arrives.
        initData()
    }
}
