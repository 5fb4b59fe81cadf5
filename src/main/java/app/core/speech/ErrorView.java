package app.core.speech;

import cn.selvonia.commons.converter.RetrofitError;

/**
 * 界面的错误与加载提示
 */
public interface ErrorView {
    void onTip(String message);

    void onTip(int resId);

    void onNetworkError(RetrofitError error);

    void onError2(Throwable throwable);

    void showLoadingDialog(String message);

    void showLoadingDialog(int resId);

    void hideLoadingDialog();
}
