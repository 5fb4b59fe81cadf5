/*
 * Supplies a header view for the exercise book list. onCreateView inflates the info layout without
 * attaching it to the parent. onBindView wires the arrow row so that each tap toggles the info
 * image through ToggleVisibilityAction, and errors go to CrashReportHandler.
 */
package app.ui.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class OcrInfoHeaderAdapter(private val activity: OCRAiExerciseBookActivity): RecyclerArrayAdapter.ItemView {
    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(activity.activity).inflate(R.layout.item_ai_take_pic_info, parent, false)
    }

    override fun onBindView(headerView: View) {
        val llArrow = headerView.findViewById<View>(R.id.ll_arrow) as LinearLayout
        // The image is wrapped in a Ref.ObjectRef because that holder type is what
        // ToggleVisibilityAction takes.
        val ivAiOcrInfo = Ref.ObjectRef<ImageView>()
        ivAiOcrInfo.element = headerView.findViewById<View>(R.id.iv_ai_ocr_info) as ImageView
        // Clicking the arrow shows or hides the info image
        RxView.clicks(llArrow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(ToggleVisibilityAction(ivAiOcrInfo), CrashReportHandler)
    }

}
