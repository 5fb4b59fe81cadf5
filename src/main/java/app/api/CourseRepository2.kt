/*
 * Wraps course-related HttpApi calls, mostly through the host Gson Retrofit instance, passing
 * plain string and number arguments rather than building request bodies. Calls that return an
 * Observable leave subscription and threads to the caller, while the others enqueue and report
 * through a StringCallback or GsonCallback. Each call reads StudentApplication.token() when made,
 * except getGradeCourseUnLogin2, which sends only the grading value.
 */
package app.api

import app.network.RetrofitFactory
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.StringCallback
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.http.HttpApi
import com.alvodex.stu.model.MainWeekBean
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.WeekPaperBean
import rx.Observable

class CourseRepository2 {
    fun fetchGradeCourse(isHistory:Boolean):Observable<MainWeekBean>{
       // isHistory picks the endpoint: true calls getGradeCourseHistory and false calls
       // getGradeCourse, and both send only the token.
       return  if (isHistory){
            RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getGradeCourseHistory(StudentApplication.token())
        }else{
            RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getGradeCourse(StudentApplication.token())
        }
    }
    fun verifyExpression(lesson:String, callback: StringCallback){
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).postExpressionVerify(lesson, StudentApplication.token()).enqueue(callback)
    }
    //未登陆时获取当前课
    fun getGradeCourseUnLogin2(grading: String): Observable<MainWeekBean> {
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getGradeCourseUnLogin(grading)
    }

    //获取已登陆试题库课程
    fun getGradePaperCourse2(grade: String, page: Int, pageSize: Int, type: String): Observable<WeekPaperBean>{
        // page and pageSize are passed through as given, with no range check here.
        return RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getGradePaperCourse(grade, page, pageSize, type, StudentApplication.token())
    }

    /**
     *  绘本课开上课,教师端调用
     */
    fun parseReadingTeacherCourse3(courseid: String, listener: StringCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).parseReadingTeacherCourse(courseid, StudentApplication.token()).enqueue(listener)
    }

    fun scanCourseQRCode(code: String,gsonCallback: GsonCallback<ScanCourseInfo>) {
        // Unlike the rest of this class, the QR code lookup goes through the recommend Retrofit
        // instance, and the parsed ScanCourseInfo arrives through gsonCallback.
        return RetrofitFactory.getRecommendRetrofit().create(HttpApi::class.java).gotCourseQRCodeValue(code, StudentApplication.token()).enqueue(gsonCallback)
    }

    //系统课课程预校验
    fun checkSystematicCourse2(lesson: String, grade: Int, callback: StringCallback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).checkSystematicCourse(lesson, grade, StudentApplication.token()).enqueue(callback)
    }

}
