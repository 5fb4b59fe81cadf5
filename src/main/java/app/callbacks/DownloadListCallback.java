/*
 * Handles the response of the request that lists resources to download. On success it keeps the
 * raw body on the service and parses it with the request key into resource entries. It then stops
 * the service when none are found, or starts their downloads. Any request failure stops the
 * service.
 */
package app.callbacks;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.service.DownloadService;

import app.model.ResourceStatus;

import java.util.List;

public class DownloadListCallback extends StringCallback {
    final public DownloadService service;
    final public String requestKey;

    public DownloadListCallback(DownloadService service, String requestKey) {
        this.service = service;
        this.requestKey = requestKey;
    }

    @Override
    public void success(String s) {
        service.fileToDownload = s;
        List<ResourceStatus> resources = service.parseTaskResources(s, requestKey);
        if (ListU.isEmpty(resources)) {
            service.stopSelf();
        } else {
            service.startDownloads(resources);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        service.stopSelf();
    }
}
