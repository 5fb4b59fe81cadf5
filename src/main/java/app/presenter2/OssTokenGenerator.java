/*
 * Token generator for OSS requests made for QuestionSharePresenter: it joins the request fields
 * into one string and passes it with an access key pair to OSSToolKit.generateToken.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.util.OSSToolKit;

public class OssTokenGenerator extends TokenGenerator {
    public final QuestionSharePresenter presenter;

    public OssTokenGenerator(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String generateToken(String httpMethod, String md5, String contentType,
                                String date, String ossHeaders, String resource) {
        final String accessKeyId = "YOUR_OSS_ACCESS_KEY_ID";
        String accessKeySecret = "YOUR_OSS_ACCESS_KEY_SECRET";

        // Method, MD5, content type and date are each followed by a newline, while ossHeaders is
        // joined directly to resource with no separator of its own.
        return OSSToolKit.generateToken(accessKeyId, accessKeySecret,
                httpMethod + "\n" + md5 + "\n" + contentType + "\n" + date + "\n" + ossHeaders
                        + resource);
    }
}
