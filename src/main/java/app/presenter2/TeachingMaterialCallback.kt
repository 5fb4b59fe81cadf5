/*
 * Handles the teaching-material list response for TeachingMaterialPresenter and stores the data on
 * the presenter. With more than one course type group it shows the groups for choice; with exactly
 * one it builds that group's items directly. With no groups or a null body it calls hideLoading.
 * Failures report the network error and a debug event, then hide both loading states.
 */
package app.presenter2

import app.util.EventTracker
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.TeachingMaterListData

class TeachingMaterialCallback(private val presenter: TeachingMaterialPresenter) : GsonCallback<TeachingMaterListData>() {

    override fun success(teachingMaterListData: TeachingMaterListData?) {
      presenter.viewInterface.hideLoadingDialog()
      if (teachingMaterListData != null) {
        // Stored before branching, because buildTypeGroupItems and selectTypeGroup read the data
        // from the presenter's field.
        presenter.teachingMaterListData = teachingMaterListData
        if (teachingMaterListData.course_type_groups.size > 1)
          presenter.viewInterface.showTypeGroups(teachingMaterListData.course_type_groups)
        else if (teachingMaterListData.course_type_groups.size == 1)
          presenter.buildTypeGroupItems(teachingMaterListData.course_type_groups[0])
        else
          presenter.viewInterface.hideLoading()
      } else {
        presenter.viewInterface.hideLoading()
      }
    }

    override fun failure(e: RetrofitError?) {
      presenter.viewInterface.onNetworkError(e)
      EventTracker.reportDebug("教材形象知识单元数据获取失败")
      presenter.viewInterface.hideLoadingDialog()
      presenter.viewInterface.hideLoading()
    }
  }
