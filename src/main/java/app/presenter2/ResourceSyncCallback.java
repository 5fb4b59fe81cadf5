/*
 * Handles the request result for PreferencePresenter2. On success it deletes the cached catalog
 * file and the catalog list directory, saves the chosen path, name and overwrite flag, and reports
 * success to the view. A failure only hides the dialog and shows the network error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.FileU;

import app.util.FilePaths;

import java.io.File;

public class ResourceSyncCallback extends StringCallback {

    public final PreferencePresenter2 owner;
    public final String path;
    public final String name;
    public final boolean overwrite;

    public ResourceSyncCallback(PreferencePresenter2 owner, String path, String choice,
                                boolean overwrite) {
        this.owner = owner;
        this.path = path;
        name = choice;
        this.overwrite = overwrite;
    }

    @Override
    public void failure(RetrofitError error) {
        owner.view.hideLoadingDialog();
        owner.view.onNetworkError(error);
    }

    @Override
    public void success(String s) {
        // Both catalog paths are deleted before the choice is saved, so they are already gone by
        // the time success reaches the view.
        FileU.deleteFile(new File(FilePaths.getCatalogFilePath()));
        FileU.deleteFile(new File(FilePaths.getCatalogListDir()));
        PreferencePresenter2.savePreferenceFor(owner, path, name, overwrite);
        owner.view.hideLoadingDialog();
        owner.view.success();
    }
}
