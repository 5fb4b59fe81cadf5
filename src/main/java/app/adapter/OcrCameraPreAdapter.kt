/*
 * Lists OcrCameraPreItem entries, building an OcrCameraPreviewHolder from the adapter context and
 * parent for every view type. The when has only an else branch.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.OcrCameraPreviewHolder
import com.alvodex.stu.model.OcrCameraPreItem
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class OcrCameraPreAdapter(context: Context) : RecyclerArrayAdapter<OcrCameraPreItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {

        return when (viewType) {
            else -> OcrCameraPreviewHolder(context, parent)
        }
    }
}
