/*
 * Every book tap, whatever the item, posts a NameHolder named logout on the shared Otto bus for
 * its subscribers.
 */
package app.ui.listener

import app.adapter.SyncSpecialAdapter
import app.event.NameHolder
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.model.SpecialCourseBean

class LogoutBookSelectListener : SyncSpecialAdapter.OnItemClick {
    override fun onItemClick(item: SpecialCourseBean.BooksBean) {
        OttoManager.getInstance().post(NameHolder("logout"))
    }

}
