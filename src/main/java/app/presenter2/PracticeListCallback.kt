/*
 * Builds the flat row list for the completed-practice screen from a JSON reply. The reply's date
 * array sets the order, and each date key holds that day's PracticeCompletedBean items. For each
 * date the rows are a title bean, the day's items with the last one flagged, and then a line
 * marker. A network failure redisplays the practice screen and reports the error.
 */
package app.presenter2

import cn.selvonia.commons.converter.RetrofitError
import cn.selvonia.commons.converter.StringCallback
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.BaseJson
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.PracticeCompletedBean
import com.alvodex.stu.model.PracticeCompletedTitleBean
import app.util.Logger

class PracticeListCallback(val presenter:PracticeCompletedPresenter,val filter:String?) : StringCallback() {
    override fun failure(retrofitError: RetrofitError) {
        presenter.view.showPracticeCompleted()
        presenter.view.onNetworkError(retrofitError)
    }

    override fun success(s: String?) {
        Logger.logError(s)
        val practiceList = ArrayList<Any>()
        // next_date is read from the raw reply and passed to the view along with whatever list is
        // built.
        val practiceCompletedDateList = GsonU.getListByKey<String>(s, "date", StringListType().type) as ArrayList<String>
        val nextDate = BaseJson.getString(s, "next_date")

        if (ListU.notEmpty(practiceCompletedDateList)) {
            // per date: a title row, the day's items, then a separator marker
            for (i in practiceCompletedDateList.indices) {
                val dateItem: String = practiceCompletedDateList.get(i)
                val list = GsonU.getListByKey(s, dateItem, PracticeCompletedListType().type) as ArrayList<PracticeCompletedBean>
                val titleBean = PracticeCompletedTitleBean()
                titleBean.date = dateItem
                titleBean.lessonNum = list.size
                practiceList.add(titleBean)
                val listSize = list.size
                for (j in list.indices) {
                    val completedBean = list[j]
                    // Example: two dates with 2 and 1 items give title, item, item (last), "line",
                    // title, item (last), "last_line".
                    if (j == listSize - 1) {
                        completedBean.isLastElement = true
                    }
                    practiceList.add(completedBean)
                }

                if (i != practiceCompletedDateList.size - 1) {
                    practiceList.add("line")
                } else {
                    practiceList.add("last_line")
                }
            }
            presenter.view.showResultList(practiceList, nextDate)
        } else {
            // When there are no dates and a filter is set, an empty list is shown. Without a
            // filter the view offers a retry instead.
            if (StringUtils.isNotEmpty(filter)) {
                presenter.view.showResultList(ArrayList<Any>(), nextDate)
            } else {
                presenter.view.showRetry()
            }
        }
    }
}
