package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity

class KnowledgeFinishClickListener(val activity: TeachingMaterialsKnowledgeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
