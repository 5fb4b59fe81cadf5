/*
 * Signs OSS requests. The SDK calls generateToken with the request parts, which are joined into
 * one string to sign and passed with the key pair to OSSToolKit.generateToken.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.util.OSSToolKit;

public class OssTokenGenerator3 extends TokenGenerator {
  /**
   * Kept for the presenter that installs this generator; generateToken does not read it.
   */
  public final OssUploadPresenter uploader;

  public OssTokenGenerator3(OssUploadPresenter uploader) {
    this.uploader = uploader;
  }

  /**
   * 生成token
   */
  @Override
  public String generateToken(String method, String md5, String type, String date, String xossHeader, String resource) {
    String AK = "YOUR_OSS_ACCESS_KEY_ID";
    String SK = "YOUR_OSS_ACCESS_KEY_SECRET";
    // header and resource are appended without a separating newline
    String content = method + "\n" +
        md5 + "\n" +
        type + "\n" +
        date + "\n" +
        xossHeader +
        resource;
    return OSSToolKit.generateToken(AK, SK, content);
  }
}
