/*
 * Base for presenters that upload a JPEG to OSS. The constructor loads bucket and region from the
 * avatar config and sets three-second timeouts on the OSS service. uploadFile then points the
 * service at the region and this generator, binds the object key to the local file, and hands the
 * file to the subclass's onUpload. Exceptions while setting the path or inside onUpload go to
 * CrashReporter instead of propagating.
 */
package app.presenter2;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.model.OssConfig;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.util.StaticResources;

public abstract class OssUploadPresenter extends BasePresenter {
    public OSSServiceProvider ossService;
    public OssConfig config = null;
    public String bucket;
    public String region;

    public OssUploadPresenter() {
        super();
        initConfig();
    }

    /**
     * 制定上传的oss文件名
     */
    public String buildObjectKey(String courseId, String uid) {
        // Keys have the form courseId/uid/figure/<seconds>.jpg; for example, course c1, user u2 at
        // 1000 seconds gives c1/u2/figure/1000.jpg. Two uploads by the same user in the same
        // second get the same key.
        long timeInSecond = System.currentTimeMillis() / 1000;
        String fileType = ".jpg";
        return courseId + "/" + uid + "/figure/" + timeInSecond + fileType;
    }

    /**
     * 上传文件
     *
     * @param object      文件oss名称
     * @param filePath 文件路径
     */
    public void uploadFile(String object, String filePath) {
        // Host and token generator are set as global defaults on the service before the bucket is
        // fetched.
        ossService.setGlobalDefaultHostId(region);
        ossService.setGlobalDefaultTokenGenerator(new OssTokenGenerator3(this));
        OSSBucket bucketM = ossService.getOssBucket(bucket);
        OSSFile file = ossService.getOssFile(bucketM, object);
        try {
            file.setUploadFilePath(filePath, "image/jpeg");
            onUpload(file);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    public void initConfig() {
        config = StaticResources.loadAvatarsConfig().getOssConfig();
        bucket = config.getBucket();
        region = config.getRegion();
        ossService = OSSServiceProvider.getService();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectTimeout(3 * 1000); // 连接超时
        conf.setSocketTimeout(3 * 1000); // socket超时
        ossService.setClientConfiguration(conf);
    }

    /**
     * Called with the prepared file only after its local upload path has been set without error.
     */
    public abstract void onUpload(OSSFile ossFile);
}
