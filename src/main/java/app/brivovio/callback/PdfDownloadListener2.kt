/*
 * Listener for a PDF download started by CourseActionHandler. On failure it logs the task and
 * message, hides the loading dialog and shows a download-failed tip. On success it hides the
 * dialog and opens PdfPaperActivity, putting catalogId, the local file path, under the catalog_id
 * key.
 */
package app.brivovio.callback

import android.os.Bundle
import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.download.interfaces.ProgressListener
import cn.selvonia.commons.download.model.DLTask
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.PdfPaperActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

class PdfDownloadListener2(private val owner: CourseActionHandler, private val catalogId: String) : ProgressListener {
    override fun fail(task: DLTask, info: String) {
        EventTracker.reportDebug("download failed |$task|$info")
        owner.fragment.hideLoadingDialog()
        owner.fragment.onTip(R.string.download_failed)
    }

    /**
     * Download progress is not shown.
     */
    override fun update(cur: Long, total: Long) {

    }

    override fun success(task: DLTask) {
        Logger.logInfo("====pdf下载成功==" + task.saveDir)
        owner.fragment.hideLoadingDialog()
        val bundle = Bundle()
        bundle.putString("catalog_id", catalogId)
        owner.fragment.openActivity(PdfPaperActivity::class.java, bundle)//打开pdf页面
    }
}
