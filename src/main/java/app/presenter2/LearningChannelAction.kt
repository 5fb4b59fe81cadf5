/*
 * Handles the loaded channel list. It hides the loading dialog, then, for each channel with the
 * fixed type label, sends the id to the view. It then either loads the catalog, shows no data, or
 * shows an empty book list.
 */
package app.presenter2

import com.alvodex.stu.model.LearningChannel
import rx.functions.Action1

/**
 * 获取到教材形象知识的数据id后，查询目录id
 */
class LearningChannelAction(val presenter: TeachingMaterialPresenter4) : Action1<List<LearningChannel>> {

    override fun call(learningChannels: List<LearningChannel>) {
        presenter.view.hideLoadingDialog()
        // Every matching channel is handled, so duplicates repeat the view calls; with no match
        // only the dialog is hidden.
        for (channel in learningChannels) {
            if (channel.type == "教材形象强化") {
                val channelId = channel.id
                presenter.view.refreshCatalogId(channelId)

                if (channel.version == "v6") {
                    // Example: v6 with id 100 calls noData; v6 with id 7 calls selectCatalog(7).
                    if (channelId == 100L) {
                        presenter.view.noData()
                    } else {
                        presenter.selectCatalog(channelId)
                    }
                } else {
                    presenter.view.getBooks(arrayListOf())
                }
            }
        }
    }
}
