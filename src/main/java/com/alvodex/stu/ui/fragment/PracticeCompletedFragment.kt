/*
 * Shows completed practice items as a list paged by a date cursor, with pull-to-refresh and
 * load-more. `practiceDate` is the cursor: refresh sets it to empty and requests data, and each
 * result stores the returned `nextDate` in it. Load-more requests again with a non-empty cursor;
 * otherwise it appends nothing. Whether a result clears the list or appends to it depends on
 * whether the cursor was empty.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import app.adapter.PracticeCompletedAdapter
import app.di.component.AppComponent
import app.contract.PracticeCompletedContract
import app.ui.listener.PracticeBeanClickHandler
import app.ui.listener.PracticeCompletedHeaderCreator
import app.ui.listener.PracticeCompletedPresenterProvider

import kotlinx.android.synthetic.main.frg_practice_completed.*

class PracticeCompletedFragment : BaseKtFragment(), PracticeCompletedContract.View2, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    // Created lazily by the provider on first use, which is the `onRefresh` call in `ktInitView`.
    val presenter: PracticeCompletedContract.PracticeSettingsEditor by lazy(PracticeCompletedPresenterProvider(this))
    lateinit var adapter: PracticeCompletedAdapter
    // An empty value means the next result replaces the list. An empty or null value after a
    // result means there is no further batch to load.
    var practiceDate: String? = ""
    // Called only from `onRefresh`, which sets the cursor to empty first, so the `!!` sees a
    // non-null value.
    private fun loadData() {
        presenter.submitPractice(practiceDate!!)
    }


    companion object {
        @JvmStatic
        fun newInstance() = PracticeCompletedFragment()
    }

    override fun setView(): Int {
        return R.layout.frg_practice_completed
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun ktInitView() {
        // The adapter must be assigned here before any callback touches the lateinit field.
        adapter = PracticeCompletedAdapter(context, PracticeBeanClickHandler(this))
        rv_book_list.setLayoutManager(LinearLayoutManager(context))
        rv_book_list.setRefreshListener(this)
        rv_book_list.setAdapterWithProgress(adapter)

        adapter.setMore(R.layout.view_more, this)
        adapter.setNoMore(R.layout.view_nomore)
        adapter.addHeader(PracticeCompletedHeaderCreator(this))
        // The first load goes through the same path as pull-to-refresh.
        onRefresh()

    }

    override fun ktInitListener() {
    }

    override fun getArgs(bundle: Bundle?) {
    }


    override fun showError() {
        onTip(getString(R.string.net_error))
    }

    override fun onLoadMore() {
        if (StringUtils.isNotEmpty(practiceDate)) {
            presenter.submitPractice(practiceDate!!)
        } else {
            // With no cursor there is no request. An empty append leaves the items unchanged.
            adapter.addAll(ArrayList<Any>())
        }
    }

    override fun showMessage(realUrl: String) {
        if (StringUtils.isNotEmpty(realUrl)) {
        }
    }

    override fun showPracticeCompleted() {
        if (!isViewAlive()) return
        // Switches from the progress or empty view back to the list, then shows a network-failure
        // tip.
        rv_book_list.showRecycler()
        onTip("请求失败请检查网络")
    }

    override fun showResultList(data: ArrayList<Any>, nextDate: String?) {
        if (!isViewAlive()) return
        // Example: refresh sets the cursor to empty, so this reply clears and refills the list. If
        // it returns a `nextDate`, the next load-more appends instead.
        if (StringUtils.isNotEmpty(practiceDate)) {
            adapter.addAll(data)
        } else {
            adapter.clear()
            adapter.addAll(data)
        }
        // The cursor is updated only after the list, so the branch above sees the cursor of the
        // request that was just answered.
        practiceDate = nextDate
    }

    override fun showRetry() {
        if (!isViewAlive()) return
        rv_book_list.showEmpty()
    }

    override fun onRefresh() {
        practiceDate = ""
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
