/*
 * Uploads a local image to OSS and then reports it to the server. showShare builds an object key
 * from the student id and the file name, sets a fixed bucket and region, remembers the share URL
 * and starts the upload. performUpload runs the transfer in the background with
 * OssUploadCallback2. callUploadToServer lets callbacks forward the OSS URL and local path to
 * OcrService, whose result goes to OcrServerUploadCallback.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssConfig;
import com.alvodex.stu.model.OssPolicy;

import app.api.course.OcrService;
import app.presenter2.OssUploader;
import app.presenter.ShareView2;
import app.ui.contract.SpinnerView;

public class OssImageUploadPresenter extends OssUploader implements ShareView2 {
    public String remoteKey;
    public String imageUrl;
    public SpinnerView view;
    public OcrService uploader;

    public OssImageUploadPresenter(SpinnerView view) {
        this.view = view;
        uploader = new OcrService();
    }

    private void uploadToServer(String ossUrl, String localPath) {
        uploader.uploadImage(ossUrl, null, localPath, new OcrServerUploadCallback(this, ossUrl));
    }

    public static String getImageUrl(OssImageUploadPresenter presenter) {
        return presenter.imageUrl;
    }

    public static PreferenceU getPreferences(OssImageUploadPresenter presenter) {
        return presenter.preferences;
    }

    @Override
    public void showShare(String imagePath, String shareUrl) {
        // The key uses only the part of imagePath after its last slash. For photos/a.jpg and
        // student 7 this calls buildImagePath("7", "a.jpg"). A path with no slash gives an empty
        // file name.
        String objectKey = buildImagePath(String.valueOf(StudentApplication.getStudentId()), StringUtils.substringAfterLast(imagePath, "/"));
        OssPolicy ossPolicy = new OssPolicy();
        OssConfig envConfig = new OssConfig();
        envConfig.setBucket("alvodex-recognition-image");
        envConfig.setRegion("oss-cn-hangzhou.aliyuncs.com");
        ossPolicy.setOssConfig(envConfig);
        imageUrl = shareUrl;
        uploadFile(ossPolicy, objectKey, imagePath, "image/jpeg");
    }

    public static void callUploadToServer(OssImageUploadPresenter presenter, String ossUrl, String localPath) {
        presenter.uploadToServer(ossUrl, localPath);
    }

    @Override
    public void performUpload(OSSFile file) {
        file.uploadInBackground(new OssUploadCallback2(this));
    }
}
