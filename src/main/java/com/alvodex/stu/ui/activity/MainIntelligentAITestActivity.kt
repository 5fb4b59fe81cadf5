/*
 * Shows a test screen with a fixed header title and puts MainGuideAITestFragment into mFrContent.
 * The header back button is wired through RxView clicks, with errors sent to
 * MainAiTestFinishErrorLogger.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainGuideAITestFragment
import com.jakewharton.rxbinding.view.RxView
import app.ui.callback.MainAiTestFinishAction
import app.ui.callback.MainAiTestFinishErrorLogger
import app.di.component.AppComponent
import java.util.concurrent.TimeUnit

class MainIntelligentAITestActivity : BaseActivity() {


    override fun setView(): Int {
        return R.layout.aty_main_intellignet_ai_test
    }

    override fun setListener() {
        val ibHeaderBack = findViewById(R.id.ib_header_back) as ImageButton
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap runs MainAiTestFinishAction only once.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(MainAiTestFinishAction(this), MainAiTestFinishErrorLogger)
    }

    override fun handleResult(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun initView() {
        var tvTitle = findViewById(R.id.tv_header_title) as TextView
        tvTitle.text = "智能测验"
        // The fragment is added only when the container does not already hold a restored one.
        if (supportFragmentManager.findFragmentById(R.id.mFrContent) == null) {
            supportFragmentManager.beginTransaction().add(R.id.mFrContent, MainGuideAITestFragment.newInstance()).commit()
        }


    }

}
