/*
 * Progress listener for a PDF download started by PdfOpenAction. On success it hides the loading
 * dialog and opens the PDF screen with the save path under the catalog_id key. On failure it
 * reports the task and error, hides the dialog and shows a download failed tip. Progress updates
 * are ignored.
 */
package app.ui.callback

import android.os.Bundle
import cn.selvonia.commons.download.interfaces.ProgressListener
import cn.selvonia.commons.download.model.DLTask
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.PdfPaperActivity
import app.util.Logger
import app.util.EventTracker

class PdfDownloadListener( val downloader:PdfOpenAction<*>,  val savePath:String) :
        ProgressListener {
    override fun update(progress: Long, total: Long) {
    }

    override fun success(dlTask: DLTask) {
        Logger.logInfo("====pdf下载成功==${dlTask.saveDir}")
        downloader.activity.hideLoadingDialog()
        val bundle = Bundle()
        // The path given at construction is used here; dlTask.saveDir is only logged.
        bundle.putString("catalog_id", savePath)
        downloader.activity.startActivity(PdfPaperActivity::class.java, bundle)
    }

    override fun fail(dlTask: DLTask, errorInfo: String) {
        EventTracker.reportDebug("${"download failed"} |$dlTask|$errorInfo")
        downloader.activity.hideLoadingDialog()
        downloader.activity.onTip(R.string.download_failed)
    }

}
