/*
 * Receives the list of static resource entries to fetch. An empty list or an error stops the
 * service; otherwise the entries go to downloadFiles. Completion alone does nothing.
 */
package app.callbacks;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.service.DownloadStaticService;

import java.util.List;

import rx.Observer;

public class StaticListSubscriber  implements Observer<List<String>> {
      public final DownloadStaticService service;

    public StaticListSubscriber(DownloadStaticService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        service.stopSelf();
    }

    @Override
    public void onNext(List<String> list) {
        if (ListU.isEmpty(list)) {
        service.stopSelf();
            return;
        }
        service.downloadFiles(list);
    }
}
