package app.ui.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvodex.stu.R
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 单元列表页脚，无数据绑定
 */
class UnitFooterHolder : RecyclerArrayAdapter.ItemView {
    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.inc_bookshelf_footer, parent, false)
    }

    override fun onBindView(headerView: View) {
    }
}
