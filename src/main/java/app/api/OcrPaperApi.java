/*
 * Polls paper image status and submits paper images through getOcrRetrofit. Both submit methods
 * build an OCRIntelligentSubmitBean, serialize it with GsonU into a JSON body and post it to the
 * same chekeSubmitPaper endpoint. They differ only in which bean fields they fill. Each call is
 * asynchronous and reads the token when invoked.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.IntelligentImageBean;
import com.alvodex.stu.model.OCRIntelligentSubmitBean;
import com.alvodex.stu.model.OCRPaperImgStatus;

import app.network.RetrofitFactory;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OcrPaperApi {
    public OcrPaperApi() {
    }

    public void getPaperImgQuery2(String shareKey, GsonCallback<OCRPaperImgStatus> callback) {
        // shareKey is forwarded as given, and the callback receives an OCRPaperImgStatus-typed
        // reply.
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class)
                .getPaperImgQuery(shareKey, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void submitPaperImages(List<String> imgs, GsonCallback<IntelligentImageBean> callback) {
        OCRIntelligentSubmitBean submitBean = new OCRIntelligentSubmitBean();
        // Only the image URL list is set here; paperId and classType keep whatever values the bean
        // has after construction.
        submitBean.setImageUrlList(imgs);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(submitBean));
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class)
                .chekeSubmitPaper(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void submitPaperWithInfo(List<String> imgs, String paperId, String classType, GsonCallback<IntelligentImageBean> callback) {
        OCRIntelligentSubmitBean submitBean = new OCRIntelligentSubmitBean();
        // Sets all three fields before serializing, so this variant sends the paper id and class
        // type along with the images.
        submitBean.setImageUrlList(imgs);
        submitBean.setPaperId(paperId);
        submitBean.setClassType(classType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(submitBean));
        RetrofitFactory.getOcrRetrofit().create(HttpApi.class)
                .chekeSubmitPaper(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }
}
