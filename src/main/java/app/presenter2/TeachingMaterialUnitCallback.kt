/*
 * Filters the units of a teaching-material reply and updates the view, always setting the editable
 * state from the reply, or false on failure.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnit
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnitPaper
import app.util.EventTracker
import java.util.ArrayList

class TeachingMaterialUnitCallback(private val presenter: TeachingMaterialPresenter3) : GsonCallback<TeachingMaterialUnitPaper>() {
  override fun success(teachingMaterialUnitPaper: TeachingMaterialUnitPaper) {
    presenter.view.hideLoadingDialog()
    val list = teachingMaterialUnitPaper.list
    val units = ArrayList<TeachingMaterialUnit>()
    for (item in list) {
      // StringUtils.equals is null-safe, so a unit with a null type is kept. For example, types
      // [UNIT, TEST, READING] keep only the UNIT entry.
      if (!StringUtils.equals(item.type, "TEST") && !StringUtils.equals(item.type, "READING"))
        units.add(item)
    }
    // When every unit is filtered out, the view only stops its loading indicator.
    if (ListU.notEmpty(units)) {
      presenter.view.setUnits(units)
    } else {
      presenter.view.hideLoading()
    }
    // This runs whether or not any units remain.
    presenter.view.setEditable(teachingMaterialUnitPaper.contains_paper)
  }

  /**
   * Every indicator is cleared on failure so the screen does not stay in a loading state.
   */
  override fun failure(e: RetrofitError?) {
    presenter.view.onNetworkError(e)
    EventTracker.reportDebug("教材形象知识单元数据获取失败")
    presenter.view.hideLoadingDialog()
    presenter.view.hideLoading()
    presenter.view.setEditable(false)
  }
}
