/*
 * Presenter for scan and share actions: each entry point hands a scanned code, URL or event to
 * QrShareService, or a membership request to MemberOrderApi, with a callback built on this
 * presenter that writes back to view. Only refreshStatus checks the network first, and only
 * showTip and showInfo show a loading dialog. onClose is the one Rx path: it zips two class-info
 * loads into a MicroInfoKnowledege held in subscriptions, which unsubscribe clears. The nine
 * static getters each return the inherited context.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MicroInfoKnowledege;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.core.speech.BasePresenter;
import app.api.MemberOrderApi;
import app.api.QrShareService;
import app.presenter.ViewCallback;
import app.ui.contract.QrScanView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class ShareRewardPresenter2 extends BasePresenter implements ViewCallback {
    public QrShareService dataSource;
    public QrScanView view;
    public CompositeSubscription subscriptions;
    public MemberOrderApi logger;

    public ShareRewardPresenter2(QrScanView view, QrShareService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // Always a new MemberOrderApi; onReset is its only user here.
        this.logger = new MemberOrderApi();
        // A null dataSource is replaced with a new QrShareService, so the methods below call it
        // without a null check.
        if (this.dataSource == null) {
            this.dataSource = new QrShareService();
        }
        subscriptions = new CompositeSubscription();
    }

    public static Context getContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getAppContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getParentContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getHostContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getOwnerContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getCallerContext(ShareRewardPresenter2 presenter) {
        return presenter.context;
    }

    @Override
    public void refreshStatus() {
        // Without a network it returns silently, with no tip.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        dataSource.loadNewMemberInfo(new StudentIdentityCallback2(this));
    }

    @Override
    public void showTip(String scanResult) {
        view.showLoadingDialog("");
        // The raw scanResult goes to the callback as well as to the request, so it is available
        // with the reply.
        dataSource.parseScholarCouponCode2(scanResult, new ScanResultCallback3(this, scanResult));
    }

    @Override
    public void showError(String scanResult) {
        dataSource.effectiveQRCode2(scanResult, new QRCourseCallback(this));
    }

    @Override
    public void onClose() {
        // Each load's error becomes an empty string, so one failure still yields a
        // MicroInfoKnowledege instead of an error; the two results feed its constructor in this
        // order, class info then reading.
        Subscription subscription = Observable.zip(
                dataSource.loadMemberClassInfo().onErrorResumeNext(error ->{
                    return Observable.just("");
                }),
                dataSource.loadMemberClassInfoReading().onErrorResumeNext(error ->{
                    return Observable.just("");
                }),
                MicroInfoKnowledege::new)
                .compose(ioTransformer())
                .subscribe(new MicroInfoSubscriber(this));
        // The null check guards only the add; subscribe has already started the loads.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void showWarning(String url) {
        dataSource.checkQRCode2(url, new ScanResultCallback(this, url));
    }

    @Override
    public void showInfo(String url) {
        view.showLoadingDialog("");
        dataSource.parseMemberCouponCode2(url, new ScanResultCallback2(this, url));
    }

    @Override
    public void onReset() {
        logger.getKMemberInfo4(new MemberInfoCallback4(this));
    }

    @Override
    public void updatePair(String type, String data) {
        // ScanLoginCallback receives data then type, the reverse of the order sent to scanLogin2.
        dataSource.scanLogin2(type, data, new ScanLoginCallback(this, data, type));
    }

    @Override
    public void showPair(String source, String eventId) {
        // The path value is the lowercased constant, so s is "reward_lesson".
        String s = "REWARD_LESSON".toLowerCase();
        ShareSuccessInfo share = new ShareSuccessInfo(eventId, source);
        // The ShareSuccessInfo is serialized by GsonU and sent as a JSON body; its constructor
        // takes eventId first and source second, the reverse of this method's parameters.
        RequestBody b = RequestBody.create(MediaType.parse("application/json"), GsonU.string(share));
        dataSource.reportShareSuccess(b, s, new ErrorForwardCallback(this));
    }

    @Override
    public void unsubscribe() {
        // clear cancels an onClose load still running and lets later onClose calls add again.
        if (null != subscriptions) {
            subscriptions.clear();
        }
    }

    static Context getRootContext(ShareRewardPresenter2 p) {
        return p.context;
    }

    static Context getMainContext(ShareRewardPresenter2 p) {
        return p.context;
    }

    static Context getBaseContext(ShareRewardPresenter2 p) {
        return p.context;
    }
}
