package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.selvonia.commons.tools.DensityU

import com.alvodex.stu.R
import com.alvodex.stu.model.OcrCameraPreItem
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import app.util.FrescoImageLoader
import app.util.Logger

/**
 * OCR 拍照页面预览图列表
 */
class OcrCameraPreviewHolder(var mContext: Context,group: ViewGroup?) : BaseViewHolder<OcrCameraPreItem>(group, R.layout.item_ocr_pre) {
    val image: SimpleDraweeView = `$`(R.id.iv_ocr_camera_image)
    val queueIndexView: TextView = `$`(R.id.tv_ocr_camera_queue_index)
    val recordIndexView: TextView = `$`(R.id.tv_ocr_camera_record_index)
    val queueLayout: FrameLayout = `$`(R.id.fl_ocr_camera_queue)
    val recordLayout: FrameLayout = `$`(R.id.fl_ocr_camera_record)
    val errorIcon: ImageView = `$`(R.id.iv_ocr_camera_error)

    override fun setData(item: OcrCameraPreItem) {
        if (item.filePath.isNotEmpty()) {
            image.controller = FrescoImageLoader.buildUriController(
                    FrescoImageLoader.buildFileUri(item.filePath),
                    DensityU.dip2px(mContext, 50F),
                    DensityU.dip2px(mContext, 70F),
                    image.controller
            )
        }
        queueIndexView.text = item.index
        recordIndexView.text = item.index
        image.tag = dataPosition
        Logger.logInfo("dataposition$dataPosition")
        when(item.status) {
            1 -> {
                queueLayout.visibility = View.VISIBLE
                image.visibility = View.GONE
                recordLayout.visibility = View.GONE

                if (item.error) {
                    errorIcon.visibility = View.VISIBLE
                }else {
                    errorIcon.visibility = View.GONE
                }
            }
            0 -> {
                queueLayout.visibility = View.GONE
                image.visibility = View.GONE
                recordLayout.visibility = View.VISIBLE
            }
            2 -> {
                image.visibility = View.VISIBLE
                queueLayout.visibility = View.GONE
                recordLayout.visibility = View.GONE
            }

        }
    }
}
