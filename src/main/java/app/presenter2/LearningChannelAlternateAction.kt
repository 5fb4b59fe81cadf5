/*
 * Same flow as LearningChannelAction, but for the school series presenter. It hides the dialog,
 * and for each channel with the fixed type label it refreshes the catalog id. A v6 channel then
 * goes to noData or showItemDetail; any other channel shows an empty book list.
 */
package app.presenter2

import com.alvodex.stu.model.LearningChannel
import rx.functions.Action1

/**
 * 获取到教材形象知识的数据id后，查询目录id
 */
class LearningChannelAlternateAction(val presenter: SchoolSeriesPresenter) : Action1<List<LearningChannel>> {
    override fun call(learningChannels: List<LearningChannel>) {
        presenter.viewInterface.hideLoadingDialog()
        for (channel in learningChannels) {
            if (channel.type == "教材形象强化") {
                val channelId = channel.id
                presenter.viewInterface.refreshCatalogId(channelId)

                if (channel.version == "v6") {
                    // Example: v6 with id 100 calls noData; v6 with id 7 calls showItemDetail(7).
                    if (channelId == 100L) {
                        presenter.viewInterface.noData()
                    } else {
                        presenter.showItemDetail(channelId)
                    }
                } else {
                    presenter.viewInterface.getBooks(arrayListOf())
                }
            }
        }
    }

}
