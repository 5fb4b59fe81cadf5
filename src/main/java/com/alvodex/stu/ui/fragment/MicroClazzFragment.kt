/*
 * Shows a paged list of micro-class orders in a pull-to-refresh recycler view, with a header from
 * MicroClazzHeaderBinder and an empty page that has a buy button. ktInitView sets up the list and
 * requests page 0. A refresh resets to page 0, while load-more advances pageNumber before asking
 * the presenter for pageSize rows. The MicroClazzView callbacks showOrderList and showEmptyOrders
 * then fill the adapter: showOrderList uses pageNumber to replace or append rows. newInstance
 * stores three arguments under the same keys that getArgs reads back.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.selvonia.commons.tools.DensityU

import com.alvodex.stu.R
import com.alvodex.stu.model.MicroClazzOrderList
import com.alvodex.stu.ui.commons.BaseKtFragment

import app.ui.contract.MicroClazzView
import app.presenter2.StudyStatsPresenter
import app.adapter.MicroClazzOrderAdapter
import app.di.component.AppComponent
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration

import kotlinx.android.synthetic.main.frg_micro_clazz.*

import org.jetbrains.anko.Sdk15ListenersKt
import app.ui.listener.MicroClazzHeaderBinder
import app.ui.listener.MicroClazzKnowledgeBuyClick

class MicroClazzFragment : BaseKtFragment(), MicroClazzView, RecyclerArrayAdapter.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Zero-based page index, reset by requestFirstPage and advanced by onLoadMore, so
     * showOrderList can tell a first page from a later one.
     */
    var pageNumber = 0
    private val pageSize = 10
    private val presenter: StudyStatsPresenter by lazy { StudyStatsPresenter(this) }
    private val adapter by lazy { MicroClazzOrderAdapter(activity, false) }
    /**
     * Filled by getArgs; getString yields null when the key is absent, hence the nullable type.
     */
    var expiredTime: String? = ""
    var amount = 0
    var expiredCount = 0
    var headerCount:TextView? = null
    var headerContent:TextView?=null
    var tvTitle:TextView?=null


    override fun setView(): Int = R.layout.frg_micro_clazz

    override fun setupComponent(appComponent: AppComponent?) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun ktInitView() {
        val manager = LinearLayoutManager(activity)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        rvExerciseLog.setLayoutManager(manager)
        // Divider sizes are converted from dp, so the line and its inset scale with screen
        // density.
        rvExerciseLog.addItemDecoration(DividerDecoration(0xFFCCCCCC.toInt(), DensityU.dip2px(activity, 0.5f), DensityU.dip2px(activity, 17.5f), 0).apply {
            setDrawLastItem(true)
            setDrawHeaderFooter(false)
        })
        rvExerciseLog.setRefreshListener(this)
        rvExerciseLog.setEmptyView(R.layout.empty_order_clazz)
        adapter.setMore(R.layout.view_more, this)
        adapter.setNoMore(R.layout.view_nomore)
        adapter.addHeader(MicroClazzHeaderBinder(this))
        rvExerciseLog.scrollToPosition(0)
        rvExerciseLog.setAdapterWithProgress(adapter)
        requestFirstPage()
    }

    override fun ktInitListener() {
    }

    override fun showOrderList(orderLists: MutableList<MicroClazzOrderList>) {
        if (!isActivityAlive()) return

        if(pageNumber == 0){//首页
            // A short first page means there is nothing more to load, so a blank View replaces the
            // view_nomore footer; e.g. 7 rows (< 10) hides it, while 10 rows keeps it.
            if(orderLists.size<pageSize){
                //隐藏加载更多
                adapter.setNoMore(View(activity))
            }else
                adapter.setNoMore(R.layout.view_nomore)

            // Clearing first makes a refresh replace the old rows instead of duplicating them.
            adapter.clear()
            adapter.addAll(orderLists)
        }else{
            adapter.addAll(orderLists)
        }
    }

    override fun getArgs(args: Bundle?) {
        args?.let {
            expiredTime = it.getString("micro_clazz_info_expired_time")
            amount = it.getInt("micro_clazz_info_amount", 0)
            expiredCount = it.getInt("micro_clazz_info_expired_count", 0)
        }
    }

    override fun onRefresh() {
        requestFirstPage()
    }


    private fun requestFirstPage() {
        // Reset before the request so the result is handled as a first page.
        pageNumber = 0
        presenter.onPositionSet(pageNumber, pageSize)
    }

    override fun showEmptyOrders() {
        if (!isActivityAlive()) return
        adapter.addAll(ArrayList<MicroClazzOrderList>())
        // If rows are already listed, a later page came back empty, so only load-more is paused;
        // the empty view appears only when nothing is listed.
        if (adapter.getCount() > 0) {//只在没数据的时候提示空页面
            adapter.pauseMore()
        } else {
            rvExerciseLog?.showEmpty()
            rvExerciseLog?.emptyView?.let {
                // Hooks the buy button inside the empty layout each time the empty view is shown.
                Sdk15ListenersKt.onClick(it.findViewById<View>(R.id.btn_buy) as Button, MicroClazzKnowledgeBuyClick(this))
            }

        }
    }

    override fun onLoadMore() {
        if (!isActivityAlive()) return
        // Incremented before the request, so after page 0 the first load-more asks for page 1.
        ++pageNumber
        presenter.onPositionSet(pageNumber, pageSize)
    }

    companion object {
        @JvmStatic
        fun newInstance(expiredTime: String, amount: Int, expiredCount: Int): MicroClazzFragment =
                MicroClazzFragment().apply {
                    // Keys must match those read in getArgs.
                    arguments = Bundle().apply {
                        putString("micro_clazz_info_expired_time", expiredTime)
                        putInt("micro_clazz_info_amount", amount)
                        putInt("micro_clazz_info_expired_count", expiredCount)
                    }
                }
    }

}
