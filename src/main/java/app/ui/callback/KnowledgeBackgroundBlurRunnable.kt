package app.ui.callback

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import cn.selvonia.commons.tools.FastBlur
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity

class KnowledgeBackgroundBlurRunnable(val activity: TeachingMaterialsKnowledgeActivity) : Runnable {
    override fun run() {
        val bg = activity.findViewById<View>(R.id.rl_bg)
        if (bg.width == 0 || bg.height == 0) return
        val bitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        bg.draw(Canvas(bitmap))
        bg.background = BitmapDrawable(activity.resources, FastBlur.doBlur(bitmap, 18, true))
    }
}
