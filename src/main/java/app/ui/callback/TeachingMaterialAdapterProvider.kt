package app.ui.callback

import app.contract.TeachingMaterialListNewContract
import app.presenter2.TeachingMaterialPresenter3
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity

/**
 * Builds the unit list presenter on first use.
 */
class TeachingMaterialAdapterProvider(private val activity: TeachingMaterialListNewActivity) : () -> TeachingMaterialListNewContract.Presenter {
    override fun invoke(): TeachingMaterialListNewContract.Presenter = TeachingMaterialPresenter3(activity)
}
