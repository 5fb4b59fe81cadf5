package app.presenter;

import cn.selvonia.commons.download.update.UpdateInfo;

/**
 * Standalone contract. UpdateInfo comes from the cn.selvonia download library.
 */
public interface UpdateCallback {
    void checkVersion();

    void onUpdateFound(UpdateInfo updateInfo);

    void onUpdateCancel();

    void dismissDialog();

}
