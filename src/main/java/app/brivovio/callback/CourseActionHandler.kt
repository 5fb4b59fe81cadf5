/*
 * Handles item taps on the history fragment's week plan list by driving that fragment. Paper taps
 * play audio through the fragment's mPlayer and then reload that week plan;
 * MediaCompletionListener frees the player when playback ends. Label taps open a PDF, downloading
 * it first when no local copy exists, and PdfDownloadListener2 opens it after the download. Course
 * taps and long presses are handed on to the fragment.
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
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.ui.activity.PdfPaperActivity
import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment
import java.io.File
import java.io.IOException

class CourseActionHandler(val fragment: MainWeekHistoryFragment) : WeekPlanAdapter.OnItemClick {

    override fun onPaperClick(path: String?, id: String) {
        // Releases any player left from an earlier tap before a new one replaces it.
        fragment.mPlayer?.release()
        fragment.mPlayer = MediaPlayer()
        fragment.mPlayer!!.setOnCompletionListener(MediaCompletionListener(this))
        try {
            fragment.mPlayer!!.setDataSource(path)
            // prepare() is synchronous, so start() follows only once the source is ready; on
            // IOException playback is skipped but the plan still reloads.
            fragment.mPlayer!!.prepare()
            fragment.mPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        fragment.presenter.loadWeekPlan(id)
    }

    override fun onCourseLongClick(data: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        val bundle = Bundle()
        bundle.putSerializable("data", data)
        fragment.openActivity(WeekPaperActivity::class.java, bundle)
    }

    override fun onLabelClick(pdfPath: String?) {
        if (StringUtils.isNotEmpty(pdfPath)) {
            val dir = StoragePaths.getInstance().pdfDir
            FileU.ifNotExistCreateDir(dir.absolutePath)
            // Keeps the name after the last slash, so "a/b/c.pdf" gives "c.pdf"; with no slash
            // lastIndexOf is -1 and the whole string is kept.
            val fileName = StringUtils.substring(pdfPath, StringUtils.lastIndexOf(pdfPath, "/") + 1)
            Logger.logInfo("======$fileName")

            val path = "${StoragePaths.getInstance().pdfDir.absolutePath}${File.separator}$fileName"
            if (FileUtil.isExist(path)) {//文件已经下载
                Logger.logInfo("====文件存在==$fileName")
                val bundle = Bundle()
                bundle.putString("catalog_id", path)
                fragment.openActivity(PdfPaperActivity::class.java, bundle)//打开pdf页面
            } else {
                fragment.showLoadingDialog(R.string.loading)
                val task = DLTask()
                // The listener gets the same local path, which it passes to PdfPaperActivity once
                // the download succeeds.
                task.setListener(PdfDownloadListener2(this, path))
                task.setSaveDir(path)
                task.setUrl(pdfPath)
                val info = StudentApplication.getServerInfo()
                task.setBaseUrl(info.serverHost)
                TaskManager.getPoolProxy().execute(task)
            }

        } else {
            EventTracker.reportDebug("main week pdf null")
        }

    }

    override fun onCourseClick(item: MainWeekBean.WeekPlanBean.PlanBean.CoursesBean) {
        fragment.requestCourseData(item)
    }
}
