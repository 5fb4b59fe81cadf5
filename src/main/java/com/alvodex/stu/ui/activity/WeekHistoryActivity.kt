/*
 * Shows the weekly history in one fragment under a header titled from resources, with a back
 * button that closes the screen.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.alvodex.stu.R
import app.di.component.AppComponent
import app.ui.callback.ThrowableLogConsumer
import app.ui.callback.WeekHistoryFinishAction
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class WeekHistoryActivity : BaseActivity() {

    override fun setView(): Int {
        return R.layout.aty_week_history
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_header_title).text = getString(R.string.preference_history)
        // Skips the add when the container already holds a restored fragment.
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content, MainWeekHistoryFragment.newInstance()).commitAllowingStateLoss()
        }
    }

    override fun setListener() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a fast
        // double tap runs the finish action only once. Errors in the stream go to the log
        // consumer.
        RxView.clicks(findViewById<ImageButton>(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(WeekHistoryFinishAction(this), ThrowableLogConsumer)
    }

    override fun getArgs(bundle: Bundle?) {

    }

    override fun setupComponent(appComponent: AppComponent?) {

    }
}
