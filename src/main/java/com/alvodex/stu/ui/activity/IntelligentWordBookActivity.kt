package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.contract.IntelligentWordAllContract
import app.di.component.AppComponent
import app.presenter2.IntelligentWordPresenter
import app.ui.callback.PaperBookAdapter
import com.alvodex.stu.R
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.model.TextBookSummaryList
import com.alvodex.stu.ui.commons.BaseActivity
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 单词书架: 一个年级的单词书
 */
class IntelligentWordBookActivity : BaseActivity(), IntelligentWordAllContract.View {

    private val presenter: IntelligentWordPresenter by lazy { IntelligentWordPresenter(this) }
    private val adapter: PaperBookAdapter by lazy { PaperBookAdapter(this, this) }
    private var grade = ""
    private var pageTitle = ""

    override fun setView(): Int = R.layout.aty_intelligent_word_book

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            grade = bundle.getString("grade", "")
            pageTitle = bundle.getString("title", "")
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_header_title).text = pageTitle
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        presenter.queryWord(grade)
    }

    override fun setListener() {
        RxView.clicks(findViewById<View>(R.id.ibBack)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe({ finish() }, { it.printStackTrace() })
    }

    override fun showPaperBookCourses(summary: List<PaperBookCourse>?) {
        if (!isActivityAlive()) return
        adapter.clear()
        if (summary != null) adapter.addAll(summary)
    }

    override fun showTextBookSummary(summary: TextBookSummaryList?) {
    }

    override fun showIntelligentCourse(course: IntelligentCourseBean) {
    }

    override fun showEmptyState(show: Boolean) {
    }

    override fun showSwitchState(state: Boolean, switchable: Boolean) {
    }

    override fun showLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelRequests()
    }
}
