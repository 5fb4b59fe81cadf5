/*
 * Sends the requests for calling a student, cancelling that call, checking whether the student has
 * answered, and fetching a service phone number. Each request is queued asynchronously, and the
 * callback that receives it is given this presenter. cancelCall and checkCallState both send the
 * current callId. The phone number and code are held in static fields, so every instance shares
 * them, and loadPhoneNum goes to the network only while either one is still null.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.core.speech.BasePresenter;
import app.network.RetrofitFactory;
import app.ui.contract.DialogView2;

public class CallStudentPresenter extends BasePresenter {

    public final DialogView2 view;
    /**
     * These are static, so every presenter in the process shares them. loadPhoneNum reuses them
     * only when both are non-null.
     */
    public static String cachedPhone, cachedCode;
    /**
     * Starts empty, and cancelCall and checkCallState send whatever it holds. It must carry the id
     * of the call in progress before either of them is used.
     */
    public String callId = "";

    public CallStudentPresenter(DialogView2 view) {
        this.view = view;
    }

    public void callService() {
        // A new API proxy is built from the server Gson Retrofit on each call. enqueue returns at
        // once, and PhoneCallCallback runs when the response arrives.
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        api.callServicePhone(StudentApplication.getToken()).enqueue(new PhoneCallCallback(this));
    }

    /**
     * 取消呼学生
     */
    public void cancelCall() {
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        api.cancelcallStudent(callId, StudentApplication.getToken()).enqueue(new PlaceholderCallback(this));
    }

    /**
     * 检测学生接听状态
     */
    public void checkCallState() {
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        api.checkCallStudentState(callId, StudentApplication.getToken()).enqueue(new StateTypeCallback(this));
    }

    /**
     * 查询客服电话
     */
    public void loadPhoneNum() {
        // If only one of the two values is cached, the request is made again and the cached half
        // is not shown.
        if (cachedPhone != null && cachedCode != null) {
            view.showMessage(cachedPhone, cachedCode);
        } else {
            // The phone lookup goes through the recommend Retrofit instance, not the server
            // instance that the call requests use.
            HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
            api.getPhoneNum(StudentApplication.getToken()).enqueue(new ServicePhoneCallback(this));
        }
    }

    /**
     * Static accessor that lets callbacks holding a presenter reach its view.
     */
    static DialogView2 getView(CallStudentPresenter p) {
        return p.view;
    }

    DialogView2 getView() {
        return view;
    }
}
