/*
 * Shows the weekly course plan to a user who is not logged in. ktInitView sets up the list, its
 * adapter and footer, builds a grade picker from static data, then loads courses for the current
 * grading. The showData contract callback fills the schedule header, the progress bar and the
 * list. Pull-to-refresh and gradingSuccess both reload through initData. A throttled tap on the
 * textbook name leads to the picker, and onDestroy closes any open dialogs before shutting the
 * executor down.
 */
package com.alvodex.stu.ui.fragment.brivoVio

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import cn.selvonia.commons.tools.ListU
import com.bigkoo.pickerview.OptionsPickerView
import com.alvodex.stu.R
import app.adapter.MainWeekAdapter
import app.di.component.AppComponent
import app.contract.interact.MainWeekContract
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.alvodex.stu.ui.presenterimp.brivoVio.MainWeekPresenterImpl
import app.util.StaticResources as ResourceU
import app.guide.shade.TeacherIntroSheet as ShowCourseTeacherIntroduceView
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.frg_main_week_studay_unlogin.*
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.brivovio.callback.ConfirmButtonBinder
import app.brivovio.callback.ErrorLogConsumer
import app.brivovio.callback.GradeSelectListener
import app.brivovio.callback.LazyLoadingDialog
import app.brivovio.callback.LazyWeekPresenter
import app.brivovio.callback.ProgressMeasureTask
import app.brivovio.callback.ResetProgressOffsetTask
import app.brivovio.callback.SelectTextbookAction
import app.brivovio.callback.WeekCourseActionHandler
import app.brivovio.callback.WeekFooterProvider

class MainWeekFragmentForUnLogin : BaseKtFragment(), MainWeekContract.View, SwipeRefreshLayout.OnRefreshListener {
    override fun setView(): Int = R.layout.frg_main_week_studay_unlogin

    override fun setupComponent(appComponent: AppComponent?) {
    }

    companion object {
        @JvmStatic
        fun create() = MainWeekFragmentForUnLogin()
    }

    private var retryCount = 0
    /**
     * Allows MAX_RETRY_TIME (3) re-selections of bean: calls with retryCount 0, 1 and 2 retry, and
     * the fourth call shows the download-failed dialog instead.
     */
    override fun retry() {
        if (retryCount < MAX_RETRY_TIME) {//显示重试请求
            retryCount++
            presenter.selectCourse(bean)
        } else {//显示请求错误
            showSingleDialog(getString(R.string.tip), getString(R.string.download_failed), getString(R.string.sure), null)
        }
    }

    /**
     * This is lateinit, so it must be assigned before retry first runs, or reading it throws.
     */
    private lateinit var bean: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
    /**
     * The presenter is created on first use by the LazyWeekPresenter initializer, which receives
     * this fragment.
     */
    private val presenter: MainWeekPresenterImpl by lazy(LazyWeekPresenter(this))
    private lateinit var layoutManager: LinearLayoutManager
    private val myAdapter: MainWeekAdapter by lazy(LazyLoadingDialog(this))
    /**
     * This is the grading value that initData sends to loadCourses.
     */
    public var grading = "ACADEMIC_1"//当前选择的年级
    private var show_guide_section = false
    /**
     * It stays null when the grade list is empty, and setPreference then does nothing.
     */
    public var pvOptions: OptionsPickerView<*>? = null

    private fun initPick(list: List<BasePreferenceModel>) {
        if (list.isEmpty()) {
            return
        }
        // The same dimension is used for all three wheel x-offsets, and tapping outside the picker
        // cancels it.
        pvOptions = OptionsPickerView.Builder(activity, GradeSelectListener(this, list)).setLayoutRes(R.layout.pickerview_custom_options_unlogin, ConfirmButtonBinder(this)).setTextColorCenter(context.resources.getColor(R.color.black)).setTextColorOut(context.resources.getColor(R.color.wheel_color)).setTextXOffset(context.resources.getDimensionPixelSize(R.dimen.text_size_15), context.resources.getDimensionPixelSize(R.dimen.text_size_15), context.resources.getDimensionPixelSize(R.dimen.text_size_15)).setOutSideCancelable(true).build<BasePreferenceModel>()
        (pvOptions as OptionsPickerView<BasePreferenceModel>?)?.setPicker(list)
    }

    override fun initView() {
    }

    /**
     * The layout manager and adapter are attached before the footer and refresh listener, and
     * initData runs last so the list is ready for incoming data.
     */
    override fun ktInitView() {
        layoutManager = LinearLayoutManager(context)
        ervList.setLayoutManager(layoutManager)
        ervList.setAdapter(myAdapter)
        myAdapter.addFooter(WeekFooterProvider(this))
        ervList.setRefreshListener(this)
        val list = ResourceU.getGradingUnloginData()
        initPick(list)
        initData()
    }

    fun initData() {
        presenter.loadCourses(grading)
    }

    private var executor: ScheduledExecutorService? = null
    override fun ktInitListener() {
        myAdapter.setCourseListener(WeekCourseActionHandler())
        // throttleFirst keeps the first tap and drops any others within 500 ms; stream errors go
        // to ErrorLogConsumer.
        RxView.clicks(tv_select_name).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(SelectTextbookAction<Any>(this), ErrorLogConsumer)
    }

    override fun setListener() {
    }

    override fun startCacheCourse() {
    }

    override fun startLearning() {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    fun setPreference() {
        // The back key is made to cancel the picker before it is shown.
        pvOptions?.setKeyBackCancelable(true)
        pvOptions?.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var showCourseTeacherIntroduceView: ShowCourseTeacherIntroduceView? = null
    private val MAX_RETRY_TIME = 3

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only when the dialog was showing.
        singleAlvodexDialog?.let {
            if (it.isShowing) {
                singleAlvodexDialog.dismiss()
                singleAlvodexDialog = null
            }
        }

        showCourseTeacherIntroduceView?.let {
            if (it.isShowing()) {
                it.dismiss()
                showCourseTeacherIntroduceView = null
            }
        }
        presenter.loadWeek()
        // shutdownNow interrupts running tasks and discards queued ones.
        if (executor !== null) {
            executor!!.shutdownNow()
        }
    }

    override fun onRefresh() {
        initData()
    }

    override fun download(courseMap: MutableList<String>) {
    }

    override fun stopAndExist(string: String) {

        // The passed string is ignored, and a fixed server-error tip is shown.
        onTip(getString(R.string.server_error))
    }

    override fun gradingSuccess() {
        onRefresh()
    }

    private var videoLists: MutableList<String> = mutableListOf<String>()
    @SuppressLint("SetTextI18n")
    override fun showData(bean: MainWeekBean?) {
        // This returns when the activity is gone or the view is destroyed, so the synthetic view
        // fields are never touched then.
        if (!isActivityAlive() || view == null) return
        ervList?.setRefreshing(false)

        // A null bean shows the empty state. A non-null bean with an empty week_plan leaves the
        // list and header unchanged, though refreshing has already stopped.
        if (bean == null) {
            ervList.showEmpty()
        } else {
            if (ListU.notEmpty(bean.week_plan)) {
                show_guide_section = bean.isShow_guide_section

                // The previous videoLists is kept when guide_video is empty.
                if (ListU.notEmpty(bean.guide_video)) {
                    videoLists = bean.guide_video
                }
                val schedule = bean.schedule

                tvStart.text = schedule.start
                tvEnd.text = schedule.end
                pbProgress.progress = schedule.finished.toFloat()
                tvCompletion.text = schedule.text
                // For example, finished 40 sets progress to 40f and schedules the measure task
                // after 50 ms, while 0 only posts the offset reset on tvCompletion.
                if (schedule.finished != 0) {
                    pbProgress.postDelayed(ProgressMeasureTask(this), 50)
                } else {
                    tvCompletion.post(ResetProgressOffsetTask(this))
                }

                // The list is cleared before addAll, so new data replaces the old rows instead of
                // being appended.
                myAdapter.clear()
                myAdapter.addAll(bean.week_plan)
                myAdapter.notifyDataSetChanged()
            }
        }
    }

}
