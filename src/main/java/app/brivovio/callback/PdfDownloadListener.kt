/*
 * Receives the result of a PDF download started from a label tap. Both outcomes hide the loading
 * dialog. A failure shows a download-failed tip, and a success opens the PDF viewer.
 */
package app.brivovio.callback

import android.os.Bundle
import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.download.interfaces.ProgressListener
import cn.selvonia.commons.download.model.DLTask
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.PdfPaperActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment

internal class PdfDownloadListener(private val `owner`: MainWeekActionHandler, private val savePath: String) : ProgressListener {
    /**
     * Progress is ignored; only the loading dialog shows that the download is running.
     */
    override fun update(current: Long, total: Long) {}
    override fun fail(dlTask: DLTask, errorInfo: String) {
        EventTracker.reportDebug("download failed |" + dlTask + "|" + errorInfo)
        owner.fragment.hideLoadingDialog()
        owner.fragment.onTip(R.string.download_failed)
    }

    override fun success(dlTask: DLTask) {
        Logger.logInfo("====pdf下载成功==" + dlTask.saveDir)
        owner.fragment.hideLoadingDialog()
        val bundle = Bundle()
        // The viewer gets the path chosen before the download, under the same catalog_id key that
        // is used for cached files.
        bundle.putString("catalog_id", savePath)
        owner.fragment.openActivity(PdfPaperActivity::class.java, bundle)
    }
}
