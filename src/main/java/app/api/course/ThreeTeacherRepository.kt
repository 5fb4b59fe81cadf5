/*
 * Pages through the unfinished and finished lists for the three-teacher page. Both methods collect
 * their parameters in a LinkedHashMap, which iterates in insertion order, and serialize it with
 * GsonU.string. They send the result with the current token on getRecommendRetrofit and hand the
 * reply to the callback through enqueue.
 */
package app.api.course

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.ThreeTeacherFinishBean
import com.alvodex.stu.model.ThreeTeacherUnfinishBean

import java.util.LinkedHashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import app.network.RetrofitFactory

/**
 * 三个老师页面数据请求
 *
 */
class ThreeTeacherRepository {


    fun loadThreeTeacherUnfinished(page: Int, size: Int, type: String, callback: GsonCallback<ThreeTeacherUnfinishBean>) {
        val api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val map = LinkedHashMap<String, Any>()
        // The unfinished list uses the keys page and size. For example, page 2, size 10 and type
        // "t" put page=2, size=10, type=t into the map in that order.
        map["page"] = page
        map["size"] = size
        map["type"] = type
        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map))
        api.getThreeTeacherUnfinished(body, StudentApplication.getToken()).enqueue(callback)
    }

    fun loadThreeTeacherFinished(pageId: Int, pageSize: Int, type: String, callback: GsonCallback<ThreeTeacherFinishBean>) {
        val api = RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java)
        val map = LinkedHashMap<String, Any>()
        // The finished list names the same values pageId and pageSize, so the two methods' bodies
        // are not interchangeable.
        map["pageId"] = pageId
        map["pageSize"] = pageSize
        map["type"] = type

        val body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(map))
        api.getThreeTeacherFinished(body, StudentApplication.getToken()).enqueue(callback)
    }
}
