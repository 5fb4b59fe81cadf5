/*
 * Save action on the OCR camera screen. It records a tracking event for the paper, writes the
 * current bitmap to a file and stores that path for the current recordIndex. It then marks the
 * matching preview item saved with status 2. Next it moves recordIndex to the first item still at
 * status 1 and sets that item to 0, calling showAnim(false). When no such item is left, it clears
 * recordIndex and calls showAnim(true).
 */
package app.ui.callback

import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.OcrCameraPreItem
import com.alvodex.stu.ui.activity.OCRCameraNextActivity
import app.gl.shapes.FileSaver
import app.util.EventTracker
import app.util.OcrImageStore
import rx.functions.Action1

/**
 * @description 保存的操作
 */
class OcrSaveAction<T>(val activity : OCRCameraNextActivity) : Action1<Void> {
    override fun call(p: Void?) {
        val ocrHistory = activity.ocrHistory
        if(ocrHistory != null){
            // Page count is 0 when the total page list is empty, otherwise its size; with no
            // ocrHistory the event is skipped.
            EventTracker.reportHomeworkTakephoneResult(ocrHistory.paper_name, if (ListU.isEmpty(ocrHistory.getTotal_page())) 0 else ocrHistory.getTotal_page().size, activity.recordIndex)
        }
        val path = FileSaver.save(activity.context, activity.imageBitmap)
        OcrImageStore.upsertLocalImage(activity.recordIndex, path)
        val adapter = activity.adapter
        val screens: Iterable<OcrCameraPreItem> = adapter.allData
        // first throws NoSuchElementException if no preview item has the current recordIndex.
        screens.first { it.index == activity.recordIndex }.apply {
            filePath = path
            status = 2
            val nextScreens: Iterable<OcrCameraPreItem> = adapter.allData
            // This search runs after the current item was set to 2, so it cannot pick the same
            // item again.
            val nextScreen = nextScreens.firstOrNull {
                it.status == 1
            }
            if(nextScreen != null){
                nextScreen.status = 0
                activity.recordIndex = nextScreen.index
                activity.showAnim(false)
            }else{
                activity.recordIndex = ""
                activity.showAnim(true)
            }
        }
    }
}
