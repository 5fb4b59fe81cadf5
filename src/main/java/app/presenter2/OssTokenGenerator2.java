/*
 * Signs OSS requests. It joins the HTTP method, MD5, content type and date with newlines, appends
 * the OSS headers followed directly by the resource, and passes that text to
 * OSSToolKit.generateToken with the access key pair.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.util.OSSToolKit;

public class OssTokenGenerator2 extends TokenGenerator {
    private final HomePresenter presenter;

    public OssTokenGenerator2(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource) {
        String content = httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n" + ossHeaders + resource;
        return OSSToolKit.generateToken("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", content);
    }
}
