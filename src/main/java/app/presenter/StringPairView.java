/*
 * Extends EventTracker with three void methods. uploadZippedFolder takes two name strings,
 * performUpload takes an OSSFile from the storage SDK, and onUploadResult takes a result code, an
 * object key and a String-to-Object map.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.util.Map;

public interface StringPairView extends EventTracker{
    public void uploadZippedFolder(String equalName, String notEqualName);
    public void performUpload(OSSFile file);
    public void onUploadResult(String resultCode, String objectKey, Map<String, Object> ext);
}
