package app.ui.contract;

public interface LongDialogView extends EmptyView2 {

    public void onVisibilityChanged();
}
