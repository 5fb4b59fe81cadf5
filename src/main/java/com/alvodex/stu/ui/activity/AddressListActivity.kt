/*
 * Shows the user's addresses in a refreshable list, fetching them through a presenter and
 * redrawing on each reply. initView builds the adapter and triggers the first load.
 * Pull-to-refresh and an UpdateAddress event both call onRefresh, which asks the presenter to load
 * again. showAddresses then replaces the whole list.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alvodex.stu.R
import com.alvodex.stu.model.AddressInfo
import com.alvodex.stu.ui.commons.BaseActivity
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe

import app.ui.callback.AddressListAdapter
import app.ui.callback.AddressListItemListener
import app.ui.callback.AddressListPresenterProvider
import app.ui.callback.SubmitClickAction
import app.di.component.AppComponent
import app.event.UpdateAddress
import app.contract.AddressListContract
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import kotlinx.android.synthetic.main.activity_address_list.*

import java.util.concurrent.TimeUnit

/**
 * <p/>
 * describe：地址管理列表
 */
class AddressListActivity : BaseActivity(), AddressListContract.AddressListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is lateinit and assigned in initView, so setListener must run after initView.
     */
    lateinit var adapter: RecyclerArrayAdapter<AddressInfo>

    /**
     * The presenter is created on first use, which is the onRefresh call at the end of initView.
     */
    val presenter: AddressListContract.AddressListPresenter by lazy(AddressListPresenterProvider(this))

    override fun initView() {
        recyclerview.setLayoutManager(LinearLayoutManager(context))
        recyclerview.setRefreshListener(this)
        tv_header_title.text = "地址管理"
        tv_header_title.visibility = View.VISIBLE
        adapter = AddressListAdapter(this, this)
        recyclerview.adapter = adapter
        onRefresh()
    }

    override fun handleResult(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun onRefresh() {
        presenter.loadAddresses()
    }

    override fun showAddresses(list: List<AddressInfo>) {
        // Replies that arrive after the activity is gone are dropped.
        if (!isActivityAlive) return

        // Clearing first makes each load replace the rows, so repeated refreshes never duplicate
        // entries.
        adapter.clear()
        adapter.addAll(list)
    }

    override fun setListener() {
        // After one tap, further taps within 500 ms are ignored.
        RxView.clicks(btn_submit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(SubmitClickAction)
        adapter.setOnItemClickListener(AddressListItemListener(this))
    }

    override fun setView(): Int {
        return R.layout.activity_address_list
    }

    /**
     * Otto delivers UpdateAddress here while this object is registered on the bus.
     */
    @Subscribe
    fun updateList(event: UpdateAddress) {
        onRefresh()
    }

}
