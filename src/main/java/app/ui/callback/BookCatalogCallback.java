/*
 * Lesson receive listener that overrides only the failure callback. On failure it posts a
 * CatalogReceiveFailedEvent on the shared Otto bus for subscribers elsewhere; every other callback
 * keeps the base listener's empty behavior.
 */
package app.ui.callback;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.BookCatalogActivity;

import app.event.CatalogReceiveFailedEvent;
import app.util.LessonReceiver;

public class BookCatalogCallback extends LessonReceiver.EmptyReceiveListener {
    public final BookCatalogActivity activity;

    public BookCatalogCallback(BookCatalogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        OttoManager.getInstance().post(new CatalogReceiveFailedEvent());
    }
}
