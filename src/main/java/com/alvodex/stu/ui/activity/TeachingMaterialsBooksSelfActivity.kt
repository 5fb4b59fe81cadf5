/*
 * Shows one catalog's books in a single fragment under a header whose right-hand text acts as a
 * buy button. The catalog title and id read from the launching bundle are handed to the fragment.
 * setListener gives the header's back and buy views their click handlers.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.alvodex.stu.R
import app.di.component.AppComponent
import app.ui.callback.FinishClickListener
import app.ui.callback.TeachingMaterialsBuyClickListener
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment

class TeachingMaterialsBooksSelfActivity : BaseActivity() {
    private var catalogName: String? = null
    private var catalogId: Long = 0

    override fun getArgs(bundle: Bundle) {
        catalogName = bundle.getString("title")
        // getLong yields 0 when the key is absent, so in that case the fragment receives catalog
        // id 0.
        catalogId = bundle.getLong("catalog_id")
    }

    override fun setView(): Int {
        return R.layout.activity_teaching_m_books
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_header_title).text = "智能教材同步学"
        findViewById<TextView>(R.id.tv_header_right).text = resources.getString(R.string.buy)
        styleTextButton(findViewById<TextView>(R.id.tv_header_right))

        // The fragment is added only when the container is empty, so one the manager already
        // restored after recreation is not stacked a second time.
        if (supportFragmentManager.findFragmentById(R.id.fl_teaching_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_teaching_content,
                    TeachingMaterialBooksSelfFragment.newInstance(catalogName, catalogId, false, false)).commitAllowingStateLoss()
        }
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.ib_header_back).setOnClickListener(FinishClickListener(this))
        findViewById<TextView>(R.id.tv_header_right).setOnClickListener(TeachingMaterialsBuyClickListener(this))
    }

    override fun setupComponent(appComponent: AppComponent) {

    }
}
