package app.ui.callback

import app.contract.TeachingMaterialKnowledgeContract
import app.presenter2.TeachingMaterialPresenter2
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity

class TeachingMaterialsKnowledgeViewFactory(private val activity: TeachingMaterialsKnowledgeActivity) : () -> TeachingMaterialKnowledgeContract.Presenter {
    override fun invoke(): TeachingMaterialKnowledgeContract.Presenter {
        return TeachingMaterialPresenter2(activity)
    }
}
