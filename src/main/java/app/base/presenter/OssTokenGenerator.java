/*
 * Signs OSS requests for the upload made by OssUploadSubscriber, using the account name and
 * password held in the OSS settings.
 */
package app.base.presenter;

import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.util.OSSToolKit;
import com.alvodex.stu.model.SelfVoiceEngineOSS;

public class OssTokenGenerator extends TokenGenerator {
    public final OssUploadSubscriber parent;
    public final SelfVoiceEngineOSS oss;

    public OssTokenGenerator(OssUploadSubscriber parent, SelfVoiceEngineOSS oss) {
        this.parent = parent;
        this.oss = oss;
    }

    @Override
    public String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource) {
        // Method, MD5, type and date are joined by newlines. The headers and the resource are then
        // appended with no separator between them.
        String signString = httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n" + ossHeaders + resource;
        return OSSToolKit.generateToken(oss.getOss_name(), oss.getOss_password(), signString);
    }
}
