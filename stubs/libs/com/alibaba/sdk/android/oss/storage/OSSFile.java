// Stand-in for the old Aliyun OSS Android SDK's OSSFile: uploads by copying into the local store folder.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSFile {
    private final OSSBucket bucket;
    private final String objectKey;
    private File uploadFile;

    public OSSFile(OSSBucket bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setUploadFilePath(String filePath, String contentType) throws FileNotFoundException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        uploadFile = file;
    }

    public void uploadInBackground(final SaveCallback callback) {
        new Thread(() -> {
            try {
                File dir = new File(System.getProperty("oss.dir", System.getProperty("java.io.tmpdir") + "/oss"), bucket.name);
                File target = new File(dir, objectKey);
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                Files.copy(uploadFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                int size = (int) target.length();
                callback.onProgress(objectKey, size, size);
                callback.onSuccess(objectKey);
            } catch (Exception e) {
                callback.onFailure(objectKey, new OSSException(e));
            }
        }).start();
    }
}
