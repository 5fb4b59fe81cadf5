/*
 * Handles the end of one audio upload to OSS and drives a chain of uploads, one file at a time. On
 * success it adds one to an upload counter kept in one JSON file. If the pending-record JSON file
 * exists, it attaches the remote URL to that file's entry under audioKey, sends the entry as a
 * tracking event and drops it. It then deletes the local audio and asks HomePresenter to upload
 * the item at index + 1. The chain stops at the end of items or when the record file is missing,
 * and a failure is only reported, which also ends it.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import app.log.CrashReporter;
import app.util.FilePaths;
import app.util.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AudioUploadCallback extends SaveCallback {

    public final HomePresenter presenter;
    public final String audioKey;
    public final String audioUrl;
    public final String localPath;
    public final int index;
    /**
     * The list walked by the upload chain; index is the position in it of the file this callback
     * covers.
     */
    public final List items;

    public AudioUploadCallback(HomePresenter presenter, String audioKey, String audioUrl, String localPath, int index, List items) {
        this.presenter = presenter;
        this.audioKey = audioKey;
        this.audioUrl = audioUrl;
        this.localPath = localPath;
        this.index = index;
        this.items = items;
    }

    /**
     * Reports the exception only; no further upload is started, so the later items in the list are
     * left untouched.
     */
    @Override
    public void onFailure(String objectKey, OSSException ossException) {
        CrashReporter.reportException(ossException);
    }

    @Override
    public void onProgress(String s, int bytesUploaded, int bytesTotal) {

    }

    @Override
    public void onSuccess(String s) {
        String path = FilePaths.getOssUploadPath();
        if (FileUtil.isExist(path)) {
            String json = FileUtil.readDataFromFile(path);
            Map<String, String> map = GsonU.convert(json, new StringMapToken(this).getType());
            String uploadCountStr = map.get("upload_count");
            // A missing or empty count reads as 0, so the first success writes "1", and a stored
            // "4" becomes "5".
            int uploadCount = 0;
            if (StringUtils.isEmpty(uploadCountStr)) {
                uploadCount = 0;
            } else {
                uploadCount = Integer.parseInt(uploadCountStr);
            }
            uploadCount++;
            map.put("upload_count", "" + uploadCount);
            json = GsonU.string(map);
            FileUtil.writeDataToFile(path, json);
        }

        String ocrPath = FilePaths.getOssPointPath();
        if (FileUtil.isExist(ocrPath)) {
            String json = FileUtil.readDataFromFile(ocrPath);
            Map<String, Map<String, Object>> map = GsonU.convert(json, new UploadRecordTypeToken(this).getType());
            Map<String, Object> audio = map.get(audioKey);
            audio.put("audio_url", audioUrl);

            presenter.trackEvent("track", "voice_url", audio);

            // The entry is removed only after it has been sent, so each record is tracked once,
            // and the file is rewritten without it.
            map.remove(audioKey);

            json = GsonU.string(map);
            FileUtil.writeDataToFile(ocrPath, json);

            FileU.deleteFile(new File(localPath));

            // Example: with three items and index 2, newIndex is 3, which equals the size, so the
            // chain ends here.
            int newIndex = index + 1;

            if (newIndex >= items.size()) {
                return;
            }

            HomePresenter.uploadAudioFile(presenter, items, newIndex);
        }
    }
}
