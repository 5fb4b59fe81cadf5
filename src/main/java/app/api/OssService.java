/*
 * Requests an upload policy for the given type from the host Retrofit instance, sending the
 * current token. The typed result is delivered asynchronously to a GsonCallback<OssPolicy>.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.OssPolicy;

import app.network.RetrofitFactory;

public class OssService {
    /**
     * 获取oss上传凭证
     */
    public void loadOssPolicy(String type,GsonCallback<OssPolicy> ossPolicyGsonCallback) {
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getOssPolicy(type,StudentApplication.getToken())
                .enqueue(ossPolicyGsonCallback);
    }
}
