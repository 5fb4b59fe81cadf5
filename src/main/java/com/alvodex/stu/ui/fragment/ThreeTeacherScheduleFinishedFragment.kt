/*
 * Fragment that shows a paged list of finished schedules for one course type, which newInstance
 * stores in the arguments and getArgs reads back. ktInitView builds the adapter, wires
 * pull-to-refresh and load-more to this fragment, then requests the first page. The presenter
 * answers through showFinishedSchedules or showEmptyState. The shared pageNumber is reset to 0 on
 * refresh and raised by one on load-more, and it decides whether a response replaces the list or
 * is appended to it. trainCourseType is lateinit, so getArgs must set it before any request runs.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import cn.selvonia.commons.tools.DensityU
import com.alvodex.stu.R
import app.di.component.AppComponent
import app.contract.ThreeTeacherFinishedContract
import com.alvodex.stu.model.ThreeTeacherFinishBean
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration
import app.ui.listener.ScheduleAdapterProvider
import app.ui.listener.ScheduleHistoryAdapter
import app.ui.listener.ScheduleHistoryClickListener
import kotlinx.android.synthetic.main.frg_three_teacher_finish.*

class ThreeTeacherScheduleFinishedFragment : BaseKtFragment(),
                                              ThreeTeacherFinishedContract.View,
                                              RecyclerArrayAdapter.OnLoadMoreListener,
                                              SwipeRefreshLayout.OnRefreshListener {
    override fun setupComponent(appComponent: AppComponent?) {

    }

    private val presenter: ThreeTeacherFinishedContract.Presenter by
    lazy(ScheduleAdapterProvider(this))
    lateinit var adapter: RecyclerArrayAdapter<ThreeTeacherFinishBean.ScheduleHistory>
    private var pageNumber: Int = 0
    private val pageSize: Int = 10
    private lateinit var trainCourseType: String

    companion object {
        @JvmStatic
        fun newInstance(type: String): ThreeTeacherScheduleFinishedFragment {
            val bundle = Bundle()
            bundle.putString("TRAINING_COURSE_TYPE", type)
            val finishedFrg = ThreeTeacherScheduleFinishedFragment()
            finishedFrg.arguments = bundle
            return finishedFrg
        }
    }

    private fun loadData() {
        // Resetting to 0 makes showFinishedSchedules treat the reply as a first page and replace
        // the list.
        pageNumber = 0
        presenter.loadFinishedSchedules(pageNumber, pageSize, trainCourseType)
    }

    override fun ktInitListener() {
        adapter.setOnItemClickListener(ScheduleHistoryClickListener(this))
    }

    override fun ktInitView() {
        adapter = ScheduleHistoryAdapter(this, context)
        erv_list.setLayoutManager(LinearLayoutManager(context))
        // Leaves a 20dp gap between items, converted to pixels for the current screen density.
        val splitDecoration = DividerDecoration(0, DensityU.dip2px(activity, 20f), 0, 0)
        erv_list.setRefreshListener(this)
        erv_list.setAdapterWithProgress(adapter)
        erv_list.addItemDecoration(splitDecoration)
        // Registers this fragment so that scrolling to the end of the list calls onLoadMore.
        adapter.setMore(R.layout.view_more, this)
        adapter.setNoMore(R.layout.view_nomore)
        loadData()
    }

    override fun showFinishedSchedules(course: List<ThreeTeacherFinishBean.ScheduleHistory>?) {
        if (isViewAlive() == false) return
        // A page-0 reply replaces the list; a later page is appended. For example, 7 items on page
        // 0 is fewer than 10, so a blank footer is set and the 7 items replace the list.
        if (pageNumber == 0) {
            // A first page shorter than a full page gets a blank footer instead of the "no more" view
            if (course!!.size < pageSize) {
                adapter.setNoMore(View(activity))
            } else {
                adapter.setNoMore(R.layout.view_nomore)
            }
            adapter.clear()
            adapter.addAll(course)
        } else {
            adapter.addAll(course)
        }
    }

    override fun getArgs(bundle: Bundle?) {
        bundle?.let {
            // A missing key yields an empty string; a null bundle leaves trainCourseType unset.
            trainCourseType = it.getString("TRAINING_COURSE_TYPE", "")
        }
    }

    override fun setView(): Int = R.layout.frg_three_teacher_finish

    override fun showEmptyState() {
        if (isViewAlive() == false) return
        adapter.addAll(ArrayList<ThreeTeacherFinishBean.ScheduleHistory>())
        // If earlier pages are already shown, only the load-more footer is stopped; otherwise the
        // list's empty view is shown.
        if (adapter.count > 0) {
            adapter.stopMore()
        } else {
            erv_list?.let {
                it.showEmpty()
            }
        }
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onLoadMore() {
        if (isViewAlive() == false) return
        // The page number is raised before the request, so the first load-more after page 0 asks
        // for page 1.
        ++pageNumber
        presenter.loadFinishedSchedules(pageNumber, pageSize, trainCourseType)
    }
}
