package app.api

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.GsonCallback
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.model.SpecialCourseDetailBean
import com.alvodex.stu.model.SpecialCourseGradeBean

class ForeignSyncInteractor {
    fun loadSpecialCourse(type: String, callback: GsonCallback<SpecialCourseGradeBean>) {
        RetrofitFactory.getHostRetrofit().create(HttpApi::class.java).getSpecialCourse(StudentApplication.getAccessToken()).enqueue(callback)
    }

    fun uploadSpecialCourse(grading: String, type: String, callback: GsonCallback<SpecialCourseGradeBean>) {
        RetrofitFactory.getHostRetrofit().create(HttpApi::class.java).getSpecialCourseUnlogin(grading).enqueue(callback)
    }

    fun fetchSpecialCourseDetail(type: String, id: Long, callback: GsonCallback<SpecialCourseDetailBean>) {
        RetrofitFactory.getHostRetrofit().create(HttpApi::class.java).getSpecialDetailCourse(id, StudentApplication.getAccessToken()).enqueue(callback)
    }

    fun loadCoursePlan(callback: GsonCallback<CoursePlanBean?>) {
        RetrofitFactory.getHostRetrofit().create(HttpApi::class.java).getUserPlanCourse(StudentApplication.getAccessToken()).enqueue(callback)
    }
}
