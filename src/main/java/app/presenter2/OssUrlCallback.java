/*
 * Reads the OSS URL reply for a medal share and, when msg equals "success", passes the file id,
 * file name and URL to the share view. Any other msg, and any failure, leave the view untouched.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class OssUrlCallback extends StringCallback {

    public final MedalSharePresenter presenter;
    public final String fileName;
    public final String fileId;

    /**
     * The constructor takes fileId before fileName, and showShareContent receives them in that
     * same order.
     */
    public OssUrlCallback(MedalSharePresenter presenter, String fileId, String fileName) {
        this.presenter = presenter;
        this.fileId = fileId;
        this.fileName = fileName;
    }

    @Override
    public void success(String body) {
        String msg = BaseJson.getString(body, "msg");
        if ("success".equals(msg)) {
            String ossUrl = BaseJson.getString(body, "url");
            MedalSharePresenter.getView(presenter).showShareContent(fileId, fileName, ossUrl);
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
