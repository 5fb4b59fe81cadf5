/*
 * Zips a folder on external storage and uploads the archive to OSS. uploadZippedFolder checks the
 * folder name, the mounted card and that the folder exists, then zips the folder to a .zip beside
 * it. It builds an object key under android/timlogs/<student id>/ and uploads with the policy from
 * the bundled avatar config. uploadFile points the OSS service at the policy's region and bucket,
 * sets the local file and calls performUpload, which skips the upload when there is no network. An
 * exception while setting up the file is reported rather than thrown.
 */
package app.presenter2;

import android.os.Environment;

import org.apache.commons.lang3.StringUtils;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssPolicy;

import app.log.CrashReporter;
import app.presenter.StringPairView;
import app.util.FileUtil;
import app.util.Logger;
import app.util.StaticResources;
import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;

import java.io.File;
import java.util.Map;

import rx.schedulers.Schedulers;

import rx.Scheduler;

public class OssUploader extends app.core.speech.BasePresenter implements StringPairView {
    @Override
    public void performUpload(OSSFile uploadFile) {
        // With no network the call returns silently; the zip file stays on disk and nothing here
        // retries.
        if (!StudentApplication.checkNetwork()) {
            return;
        }

        uploadFile.uploadInBackground(new LogUploadCallback(this));
    }

    @Override
    public void uploadZippedFolder(final String parentPath, final String folderName) {
        if (StringUtils.isEmpty(folderName)) {
            return;
        }

        boolean sdCardExist = FileUtil.isSdCardMounted();
        if (!sdCardExist) {
            return;
        }

        // parentPath and folderName are appended as-is, so parentPath needs leading and trailing
        // separators; for example /logs/ and day1 give <storage>/logs/day1.
        String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
        		+ parentPath + folderName;
        File imageFile = new File(path);
        if (!imageFile.exists()) {
            return;
        }

        final String destPath = path + ".zip";

        final Scheduler.Worker worker = Schedulers.trampoline().createWorker();

        // Zip on an io worker, then upload the archive back on the trampoline worker
        worker.schedule(() -> Schedulers.io().createWorker().schedule(() -> {
            Logger.logInfo("start_zip");
            FileUtil.zipFolder(path, destPath);

            worker.schedule(() -> {
                Logger.logInfo("ziping");
                // For student 42 and folder day1, the key is android/timlogs/42/day1.zip.
                String cloudPath = buildAndroidPath("timlogs", String.valueOf(StudentApplication.getStudentId()), folderName + ".zip");
                OssPolicy ossPolicy = loadAvatarPolicy();
                if (null != ossPolicy) {
                    uploadFile(ossPolicy, cloudPath, destPath, "application/x-zip-compressed");
                }
            });
            Logger.logInfo("zip_end");
        }));
    }

    @Override
    public void onUploadResult(String resultCode, String objectKey, Map<String, Object> ext) {
    }

    public String buildImagePath(String folder, String name) {
        return folder + "/" + name;
    }

    /**
     * Joins the parts with slashes under the android/ prefix; the parts are neither checked nor
     * escaped.
     */
    public String buildAndroidPath(String type, String folder, String name) {
        return "android/" + type + "/" + folder + "/" + name;
    }

    public OssPolicy loadAvatarPolicy() {
        return StaticResources.loadAvatarsConfig();
    }

    public void uploadFile(OssPolicy policy, String objectKey, String localPath, String contentType) {
        OSSService ossService = OSSServiceProvider.getService();
        ossService.setGlobalDefaultHostId(policy.getOssConfig().getRegion());
        OSSFile file = ossService.getOssFile(ossService.getOssBucket(policy.getOssConfig().getBucket()), objectKey);
        try {
            file.setUploadFilePath(localPath, contentType);
            performUpload(file);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }
}
