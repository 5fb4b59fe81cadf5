/*
 * Click action that opens the week paper's PDF, downloading it first when needed. The local file
 * lives in the app's PDF directory and is named after the part of pdfUrl that follows the last
 * slash. An existing file opens PdfPaperActivity at once; otherwise a DLTask is queued and
 * PdfDownloadListener finishes the flow. An empty URL only logs a debug event.
 */
package app.ui.callback

import android.os.Bundle
import cn.selvonia.commons.download.model.DLTask
import cn.selvonia.commons.http.TaskManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.FileU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.ui.activity.PdfPaperActivity
import com.alvodex.stu.ui.activity.WeekPaperActivity
import app.util.FileUtil
import app.util.Logger
import app.util.EventTracker
import app.util.StoragePaths
import rx.functions.Action1
import java.io.File

class PdfOpenAction<T>( val activity : WeekPaperActivity) : Action1<Void> {
    override fun call(p: Void?) {
        if (StringUtils.isNotEmpty(activity.pdfUrl)) {
            // The directory has to exist before a download can write into it.
            FileU.ifNotExistCreateDir(StoragePaths.getInstance().pdfDir.absolutePath)
            // lastIndexOf returns -1 when there is no slash, so the +1 keeps the whole URL; e.g.
            // ".../papers/a.pdf" gives "a.pdf".
            val fileName = StringUtils.substring(activity.pdfUrl, StringUtils.lastIndexOf(activity.pdfUrl, "/") + 1)
            Logger.logInfo("======$fileName")
            val savePath = StoragePaths.getInstance().pdfDir.absolutePath + File.separator + fileName
            if (FileUtil.isExist(savePath)) {
                Logger.logInfo("====文件存在==$fileName")
                val bundle = Bundle()
                bundle.putString("catalog_id", savePath)
                activity.startActivity(PdfPaperActivity::class.java, bundle)
            } else {
                activity.showLoadingDialog(R.string.loading)

                val task = DLTask().apply {
                    // The listener keeps this action to reach the activity later, and it hides the
                    // dialog shown above on both success and failure.
                    listener = PdfDownloadListener(this@PdfOpenAction, savePath)
                    saveDir = savePath
                    url = activity.pdfUrl
                }
                // baseUrl is filled in from the server host after the task has been built.
                task.baseUrl = StudentApplication.serverInfo().getServerHost()
                TaskManager.getPoolProxy().execute(task)

            }
        } else {
            EventTracker.reportDebug("paper activity pdf null")

        }
    }
}
