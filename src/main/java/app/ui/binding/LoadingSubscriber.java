/*
 * Base Subscriber that hides the loading dialog on completion or error and then hands off to
 * subclass hooks; onNext is left to subclasses.
 */
package app.ui.binding;

import app.core.speech.ErrorView;

import rx.Subscriber;

/**
 * <p> description : 结束或出错时隐藏加载框
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
    /**
     * May be null, in which case only the hooks run.
     */
    public ErrorView view;

    public LoadingSubscriber(ErrorView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.hideLoadingDialog();
        }
        handleCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoadingDialog();
        }
        handleError(e);
    }

    public abstract void handleError(Throwable e);

    public abstract void handleCompleted();

}
