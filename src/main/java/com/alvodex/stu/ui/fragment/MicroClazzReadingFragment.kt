/*
 * Shows the reader's micro-class orders as a paged list under a header, with pull-to-refresh and
 * load-more. `ktInitView` sets up the list and adapter, then asks the presenter for page 0. The
 * presenter answers through `showOrderList` or `showEmptyOrders`. `pageNumber` is shared state:
 * refresh resets it to 0, load-more raises it by one, and `showOrderList` reads it to decide
 * whether to replace or append. Values passed to `newInstance` come back through `getArgs`.
 */
package com.alvodex.stu.ui.fragment

import android.graphics.Color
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import app.adapter.MicroClazzOrderAdapter
import app.di.component.AppComponent
import app.presenter.PositionCallback
import app.ui.contract.MicroClazzView

import com.jude.easyrecyclerview.decoration.DividerDecoration

import kotlinx.android.synthetic.main.frg_micro_clazz_reading.*

import org.jetbrains.anko.Sdk15ListenersKt
import app.ui.listener.MicroClazzBuyClickAction
import app.ui.listener.MicroClazzHeaderAdapter
import app.ui.listener.MicroClazzPresenterFactory
import app.ui.listener.MicroClazzReadingHelperProvider

class MicroClazzReadingFragment : BaseKtFragment(), MicroClazzView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    /**
     * Built lazily by the factory on first use, which is normally `loadFirstPage` during
     * `ktInitView`.
     */
    private val presenter: PositionCallback by lazy(MicroClazzPresenterFactory(this))
    private val adapter: MicroClazzOrderAdapter by lazy(MicroClazzReadingHelperProvider(this))
    /**
     * Zero-based page index. Page 0 means the next result replaces the whole list.
     */
    private var pageNumber = 0
    var headerContent: TextView? = null
    var headerCount: TextView? = null
    var tvTitle: TextView? = null
    private val pageSize = 10
    override fun setView(): Int {
        return R.layout.frg_micro_clazz_reading
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    companion object {


        /**
         * The three keys written here must match the ones `getArgs` reads, or the fields keep
         * their defaults.
         */
        @JvmStatic
        fun newInstance(expiredTime: String, amount: Int, expiredCount: Int): MicroClazzReadingFragment {
            val args = Bundle()
            args.putString("micro_clazz_info_expired_time_reading", expiredTime)
            args.putInt("micro_clazz_info_amount_reading", amount)
            args.putInt("micro_clazz_info_expired_count_reading", expiredCount)
            val microClazzReadingFragment = MicroClazzReadingFragment()
            microClazzReadingFragment.arguments = args
            return microClazzReadingFragment
        }
    }

    override fun ktInitView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        rvExerciseLog.setLayoutManager(linearLayoutManager)
        // Light gray divider 0.5dp thick, inset 17.5dp on the left and 0 on the right.
        val decoration = DividerDecoration(Color.LTGRAY, DensityU.dip2px(activity, 0.5f), DensityU.dip2px(activity, 17.5f), 0)
        decoration.setDrawLastItem(true)
        decoration.setDrawHeaderFooter(false)
        rvExerciseLog.addItemDecoration(decoration)
        rvExerciseLog.setRefreshListener(this)
        rvExerciseLog.setEmptyView(R.layout.empty_order_clazz_reading)
        // Passing this fragment as the listener makes reaching the end of the list call
        // `onLoadMore`.
        adapter.setMore(R.layout.view_more, this)
        adapter.setNoMore(R.layout.view_nomore)
        adapter.addHeader(MicroClazzHeaderAdapter(this))
        rvExerciseLog.scrollToPosition(0)
        // Set only after footers and header are configured. The progress view shows until data or
        // the empty view arrives.
        rvExerciseLog.setAdapterWithProgress(adapter)
        //加载一次
        loadFirstPage()
    }

    /**
     * The page is reset before the request so that the reply is treated as a fresh first page.
     */
    private fun loadFirstPage() {
        pageNumber = 0
        presenter.onPositionChange(pageNumber, pageSize)
    }

    override fun ktInitListener() {
    }

    var expiredTime = ""
    var amount = 0
    var expiredCount = 0

    /**
     * Missing ints default to 0. A null bundle leaves all three fields unchanged.
     */
    override fun getArgs(bundle: Bundle?) {
        bundle?.run {
            expiredTime = getString("micro_clazz_info_expired_time_reading")
            amount = getInt("micro_clazz_info_amount_reading", 0)
            expiredCount = getInt("micro_clazz_info_expired_count_reading", 0)
        }
    }

    override fun showOrderList(orderLists: MutableList<MicroClazzOrderList>) {
        if (!isViewAlive()) return
        // Only the first page clears the adapter; every later page is appended to what is already
        // shown.
        if (pageNumber == 0) {
            // With pageSize 10, a first page of 7 items gets a blank view as its no-more footer,
            // so a short list shows no end marker. A page of 10 keeps the normal no-more layout.
            val isOneview = orderLists.size < pageSize //isOneview – is first page and size < pageSize
            if (isOneview) {
                adapter.setNoMore(View(activity))
            } else {
                adapter.setNoMore(R.layout.view_nomore)
            }
            adapter.clear()
            adapter.addAll(orderLists)
        } else {
            adapter.addAll(orderLists)
        }
    }

    override fun showEmptyOrders() {
        if (!isViewAlive()) return
        // The empty append changes no items. The existing count then decides between pausing
        // load-more and showing the empty view.
        adapter.addAll(ArrayList<MicroClazzOrderList>())
        // A count above 0 means earlier pages are already shown, so only the load-more footer is
        // paused.
        if (adapter.getCount() > 0) {
            adapter.pauseMore()
        } else if (rvExerciseLog != null) {//没有订单展现Empty Cell
            rvExerciseLog.showEmpty()
            // The buy button's click action is wired each time the empty view is shown.
            rvExerciseLog.emptyView?.let {
                val btnBuy = it.findViewById<View>(R.id.btn_buy) as Button
                Sdk15ListenersKt.onClick(btnBuy, MicroClazzBuyClickAction(this))
            }
        }

    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * The page advances before the request. For example, after page 0, the first load-more asks
     * for page 1 with size 10.
     */
    override fun onLoadMore() {
        if (!isViewAlive()) return
        pageNumber += 1
        presenter.onPositionChange(pageNumber, pageSize)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
