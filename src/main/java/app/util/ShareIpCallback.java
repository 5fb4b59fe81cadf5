/*
 * Stores the ip field of the string reply in StudentApplication.deviceModel, and stores UNKNOWN
 * there when the request fails.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.StudentApplication;

public final class ShareIpCallback extends StringCallback {

    @Override
    public void failure(RetrofitError error) {
        StudentApplication.deviceModel = "UNKNOWN";
    }

    @Override
    public void success(String s) {
        StudentApplication.deviceModel = BaseJson.getString(s, "ip");
    }
}
