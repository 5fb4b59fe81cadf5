/*
 * Presenter for the teaching material list. loadMaterials fetches the list through the lazily
 * built interactor, and TeachingMaterialCallback stores the result in teachingMaterListData.
 * buildTypeGroupItems then turns the entries of one course type group into a flat list of typed
 * rows for the view. selectTypeGroup rebuilds the rows for another group only once data has
 * arrived, and searchMaterials submits a course check-in handled by SubmitCallback2.
 */
package app.presenter2

import app.contract.TeachingMaterialListContract
import app.core.speech.BasePresenter
import app.util.CourseHelper
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.TeachingMaterListData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialTypeGroupBean

class TeachingMaterialPresenter(val viewInterface: TeachingMaterialListContract.TeachingMaterialListView):BasePresenter(), TeachingMaterialListContract.TeachingMaterialListPresenter{
    val view get() = viewInterface

  val interactor by lazy(WordInteractorFactory)

  /**
   * Null until the first successful load; buildTypeGroupItems reads knowledge_type and list from
   * it.
   */
  var teachingMaterListData:TeachingMaterListData?=null

  override fun loadMaterials(id: Long, unit: String) {
    viewInterface.showLoadingDialog(R.string.loading)
    interactor.loadTeachingMaterialList2(id,unit, TeachingMaterialCallback(this))
  }

  /**
   * Sums CourseHelper.countDistinct over the national and the international knowledge of every
   * bean; an empty list gives 0.
   */
  private fun countKnowledgePoints(list: List<TeachingMaterialBean>): Int {
    var itemCount = 0
    for (teachingMaterialBean in list) {
      itemCount += CourseHelper.countDistinct(teachingMaterialBean.nationalKnowledge)
      itemCount += CourseHelper.countDistinct(teachingMaterialBean.internationalKnowledge)
    }
    return itemCount
  }

  override fun searchMaterials(id: String, courseType: String) {
    viewInterface.showLoadingDialog(R.string.loading)
    interactor.submitCourseCheckIn(id, courseType, SubmitCallback2(this))
  }

  fun buildTypeGroupItems(data: TeachingMaterialTypeGroupBean) {
    val list = ArrayList<List<TeachingMaterialBean>>()
    // Without knowledge types or without data, the view gets null materials, even when the group
    // does not split by knowledge type.
    if (ListU.isEmpty(teachingMaterListData ?.knowledge_type)) {
      viewInterface.showMaterials(null)
      viewInterface.hideLoading()
      return
    }
    val knowledgeTypes = ArrayList<TeachingMaterialBean>()
    var materialData: MutableList<TeachingMaterialBean>?
    var count: Int
    // Items are grouped by knowledge_type, in the order of the knowledge_type list. Each non-empty
    // group gives a header row (type 1, with courseTotal), then its items: type 4 with a line, the
    // last one type 3 without. A divider (type 2) follows every group but the last. Example: types
    // [K1,K2] with a,b in K1 and c in K2 give header K1, a(4), b(3), divider, header K2, c(3).
    if (data.enable_knowledge_type) {
      for (key in teachingMaterListData?.knowledge_type?: emptyList()) {
        materialData = ArrayList()
        for (item in teachingMaterListData ?.list ?.filter { it.course_type_group == data.course_type_group }
            ?: emptyList()) {
          if (StringUtils.equals(item.knowledge_type, key)) {
            materialData?.add(item)
          }
        }
        list.add(materialData ?: emptyList())
      }
      count = list.size
      for (i in 0 until count) {
        val knowledgeType = list[i]
        if (ListU.notEmpty(knowledgeType)) {
          val knowledgeTypeBean = TeachingMaterialBean()
          knowledgeTypeBean.type = 1
          knowledgeTypeBean.typeTitle = list[i][0].knowledge_type
          knowledgeTypeBean.courseTotal = countKnowledgePoints(knowledgeType)
          knowledgeTypes.add(knowledgeTypeBean)
          val knowledgePoints = list[i]
          val point_count = knowledgePoints.size
          for (j in 0 until point_count) {
            if (j == list[i].size - 1) {
              list[i][j].type = 3
              list[i][j].showLine = false
            } else {
              list[i][j].showLine = true
              list[i][j].type = 4
            }
            knowledgeTypes.add(list[i][j])
          }
          if (i < list.size - 1) {
            val dividerBean = TeachingMaterialBean()
            dividerBean.type = 2
            knowledgeTypes.add(dividerBean)
          }
        }
      }
    } else {
      // Without knowledge types, the group's items become type 5 rows, each but the last showing a
      // line.
      materialData = teachingMaterListData ?.list ?.filter { it.course_type_group == data.course_type_group }?.toMutableList()?: mutableListOf()
      count = materialData.size
      for (i in 0 until count) {
        materialData[i].type = 5
        if (i != materialData.size - 1) {
          materialData[i].showLine = true
        } else {
          materialData[i].showLine = false
        }
        knowledgeTypes.add(materialData[i])
      }
    }
    // When no row was built, hideLoading is called instead of showMaterials.
    if (ListU.isEmpty(knowledgeTypes)) {
      viewInterface.hideLoading()
    } else {
      viewInterface.showMaterials(knowledgeTypes)
    }
  }

  override fun selectTypeGroup(data: TeachingMaterialTypeGroupBean) {
    if(teachingMaterListData != null) buildTypeGroupItems(data)
  }

}
