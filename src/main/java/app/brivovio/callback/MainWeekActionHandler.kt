/*
 * Reacts to taps in the week plan list. A long press opens the paper course screen, a tap starts
 * the access check, the paper action toggles audio, and the label opens a PDF. Audio state lives
 * on the fragment in mPlayer and isPlaying, and AudioCompletionListener also clears it. PDFs are
 * kept under the PDF directory by file name. A cached file opens at once. Otherwise a pooled
 * download runs and PdfDownloadListener opens the viewer.
 */
package app.brivovio.callback

import android.media.MediaPlayer
import android.os.Bundle
import app.adapter.WeekPlanAdapter
import app.util.EventTracker
import app.util.FileUtil
import app.util.Logger
import app.util.StoragePaths
import cn.selvonia.commons.download.model.DLTask
import cn.selvonia.commons.http.TaskManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.FileU
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.MainWeekBean.WeekPlanBean.PlanBean.CoursesBean
import com.alvodex.stu.ui.activity.PdfPaperActivity
import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragment
import java.io.File
import java.io.IOException

internal class MainWeekActionHandler(val fragment: MainWeekFragment) : WeekPlanAdapter.OnItemClick {
    override fun onCourseLongClick(item: CoursesBean) {
        EventTracker.reportDebug("mainWeek 点击纸质课程")
        val bundle = Bundle()
        // The whole course bean travels as a Serializable under the key data.
        bundle.putSerializable("data", item)
        fragment.openActivity(WeekPaperActivity::class.java, bundle)
    }

    override fun onCourseClick(item: CoursesBean) {
        EventTracker.reportDebug("mainWeek 点击课程开始校验")
        fragment.courseCheck(item)
    }

    override fun onPaperClick(url: String?, planId: String) {
        EventTracker.reportDebug("播放认证音频" + url)
        // A tap while audio is playing stops it instead of starting a second player.
        if (fragment.isPlaying) {
            fragment.stopPlayVoice()
        } else {
            fragment.mPlayer = MediaPlayer()
            fragment.mPlayer!!.setOnCompletionListener(AudioCompletionListener(this))
            try {
                //指定音频文件路径
                fragment.isPlaying = true
                fragment.mPlayer!!.setDataSource(url)
                //让MediaPlayer进入到准备状态
                fragment.mPlayer!!.prepare()
                //开始播放音频
                fragment.mPlayer!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
                // The flag goes back to false so the next tap tries to play again.
                fragment.isPlaying = false
                fragment.mPlayer!!.release()
            }
            // The week plan for planId is reloaded whether or not playback started.
            fragment.presenter.loadWeekPlan(planId)
        }
    }

    override fun onLabelClick(pdfUrl: String?) {
        if (StringUtils.isNotEmpty(pdfUrl)) {
            val storagePaths = StoragePaths.getInstance()
            val pdfDir = storagePaths.pdfDir
            FileU.ifNotExistCreateDir(pdfDir.absolutePath)
            // The file name is everything after the last slash, so a URL ending in /docs/a.pdf
            // gives a.pdf. With no slash, lastIndexOf returns -1 and the whole URL is used.
            val name = StringUtils.substring(pdfUrl, StringUtils.lastIndexOf(pdfUrl, "/") + 1)
            Logger.logInfo("======$name")
            val storagePaths1 = StoragePaths.getInstance()
            val pdfDir1 = storagePaths1.pdfDir

            val filePath = pdfDir1.absolutePath + File.separator + name
            // A file already saved under the same name is reused without downloading.
            if (FileUtil.isExist(filePath)) {
                Logger.logInfo("====文件存在==" + name)
                val bundle = Bundle()
                bundle.putString("catalog_id", filePath)
                fragment.openActivity(PdfPaperActivity::class.java, bundle)
            } else {
                fragment.showLoadingDialog(R.string.loading)
                val task = DLTask()
                task.setListener(PdfDownloadListener(this, filePath))
                // The full file path is given as the save target, and the same path is later
                // passed to the viewer.
                task.setSaveDir(filePath)
                task.setUrl(pdfUrl)
                val serverInfo = StudentApplication.serverInfo()
                task.setBaseUrl(serverInfo.serverHost)
                TaskManager.getPoolProxy().execute(task)
            }
        } else {
            EventTracker.reportDebug("main week pdf null")
        }
    }
}
