/*
 * View contract that a presenter drives to list, remove or open BasePreferenceModel items by id.
 * It has paired show and hide calls for the empty state, the loading indicator and the refresh
 * indicator, plus a titled message.
 */
package app.presenter

import com.alvodex.stu.model.BasePreferenceModel

interface ScheduleView {
    fun removeItem(id: Long)

    fun showItems(items: List<BasePreferenceModel>)

    fun showItemsWithTitle(items: List<BasePreferenceModel>, text: String?)

    fun showItemDetail(id: Long)

    fun showMessage(title: String, message: String)

    fun showEmpty()

    fun hideEmpty()

    fun showLoading()

    fun hideLoading()

    fun showRefresh()

    fun hideRefresh()
}
