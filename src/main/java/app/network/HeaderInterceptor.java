/*
 * Adds device and os_version headers to every outgoing request, taking the values from
 * StudentApplication's ConfigInfo or, when that is null, from the JSON copy saved in preferences
 * under config_info.
 */
package app.network;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ConfigInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 专门控制头信息的的拦截器
 */
public class HeaderInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        ConfigInfo configInfo =StudentApplication.configInfo;
        if (configInfo == null) {
            Context context = CommApplication.getAppContext();
            PreferenceU preference = PreferenceU.getInstance(context);
            String js = preference.getString("config_info", null);
            configInfo = GsonU.convert(js, ConfigInfo.class);
            ConfigInfo localInfo = new ConfigInfo();
            // A fresh ConfigInfo is built only to compare library versions. If nothing was saved,
            // or the saved version differs, the fresh one replaces it in StudentApplication and in
            // preferences. A saved copy whose version matches serves this request without being
            // stored in StudentApplication, so the next request reads preferences again.
            boolean refreshInfo = configInfo == null || !StringUtils.equals(configInfo.get$lib_version(), localInfo.get$lib_version());
            if (refreshInfo) {
                configInfo = localInfo;
                StudentApplication.configInfo = localInfo;
                String value = GsonU.string(configInfo);
                preference.saveString("config_info", value);
            }
        }

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("device", configInfo.get$model());
        builder.addHeader("os_version", configInfo.get$os_version());
        request = builder.build();
        return chain.proceed(request);
    }
}
