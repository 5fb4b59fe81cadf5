/*
 * Shows a paged list of unfinished classes for one training course type in a pull-to-refresh,
 * load-more recycler list. The course type travels through the fragment arguments built by
 * newInstance and read in getArgs, and ktInitView wires the adapter before requesting page 0.
 * pageNumber is shared state: loadData resets it to 0 and onLoadMore raises it before each
 * request, so a page-0 result replaces the list while later pages append.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alvodex.stu.R
import app.di.component.AppComponent
import app.contract.ThreeTeacherUnfinishedContract
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.ui.listener.ClassInfoAdapter
import app.ui.listener.ScheduleUnfinishedPresenterProvider

import kotlinx.android.synthetic.main.frg_three_teacher_unfinish.*

class ThreeTeacherScheduleUnfinishedFragment : BaseKtFragment(), ThreeTeacherUnfinishedContract.View, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    // Assigned only when arguments exist, and it is empty if the key is missing. It must be set
    // before loadData reads it.
    private lateinit var trainCourseType:String

    override fun setupComponent(appComponent: AppComponent?) { }

    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            trainCourseType = bundle.getString("TRAINING_COURSE_TYPE", "")
        }
    }

    override fun ktInitView() {
        adapter = ClassInfoAdapter(this, context)
        erv_list.setLayoutManager(LinearLayoutManager(context))
        erv_list.setRefreshListener(this)
        erv_list.setAdapterWithProgress(adapter)
        adapter.setMore(R.layout.view_more, this)
        adapter.setNoMore(R.layout.view_nomore)
        loadData()
    }

    override fun ktInitListener() {

    }

    override fun setView() = R.layout.frg_three_teacher_unfinish

    // Adding an empty list changes no items. If rows are already shown, the load-more footer is
    // paused, otherwise the empty view appears.
    override fun showEmptyState() {
        if (!isViewAlive()) return
        adapter.addAll(ArrayList())
        if (adapter.getCount() > 0) adapter.pauseMore() else erv_list?.showEmpty()
    }

    override fun showUnfinishedClasses(course: List<ClassInfo>?) {
        if (!isViewAlive()) return
        // Page 0 clears old rows first, so a refresh replaces the list. With pageSize 10, a first
        // page of 7 items gets a blank footer.
        if (pageNumber == 0) {
            // A short first page gets an empty footer instead of the "no more" view
            if (course!!.size < pageSize) adapter.setNoMore(View(activity)) else adapter.setNoMore(R.layout.view_nomore)
            adapter.clear()
            adapter.addAll(course)
        } else {
            adapter.addAll(course)
        }
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onLoadMore() {
        if (!isViewAlive()) return
        // Raised before the request, so the first load-more asks for page 1.
        pageNumber++
        presenter.loadUnfinishedClasses(pageNumber, pageSize,trainCourseType)
    }
    // Created on first access, which is the loadData call in ktInitView.
    private val presenter by lazy(ScheduleUnfinishedPresenterProvider(this))
    lateinit var adapter: RecyclerArrayAdapter<ClassInfo>

    private var pageNumber = 0
    private val pageSize = 10
    private fun loadData() {
        pageNumber = 0
        presenter.loadUnfinishedClasses(pageNumber, pageSize,trainCourseType)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        @JvmStatic
        fun newInstance(type:String): ThreeTeacherScheduleUnfinishedFragment {
            val args = Bundle()
            // This key must match the one read in getArgs.
            args.putString("TRAINING_COURSE_TYPE",type)
            val fragment = ThreeTeacherScheduleUnfinishedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
