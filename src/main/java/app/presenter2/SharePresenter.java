/*
 * Presenter behind a share dialog that turns view requests into ShareApi3 calls. Each call gets a
 * callback object built with this presenter. The CourseView2 methods cover coupon saving,
 * share-URL fetching, share-success reporting, member info, balance and prize orders, and
 * checkOrder asks for a member discount on an order. Static accessors expose the presenter's
 * strings and context to the callback classes.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.model.ShareTypeInfo;
import com.alvodex.stu.model.ShareTypeInfoDetail;

import app.core.speech.BasePresenter;
import app.presenter.CourseView2;
import app.di.CouponOrder;
import app.ui.contract.ShareDialogView;
import app.api.ShareApi3;
import app.util.ShareHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SharePresenter extends BasePresenter implements CourseView2 {

    public ShareApi3 model;

    public ShareDialogView view;

    public SharePresenter(ShareDialogView view, ShareApi3 model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void showTip(String private_id) {
        // Saves the coupon with the given id, and ResultCallback2 handles the reply.
        model.saveCoupon2(private_id, new ResultCallback2(this));
    }

    @Override
    public void showCaption(String view) {
        // Builds the ShareInfo whose title and description come from the share type info loaded by
        // ShareHelper.
        ShareInfo cmdSet = new ShareInfo();
        ShareTypeInfo shareTypeInfo = ShareHelper.loadShareTypeInfo();
        // Switching on a null String throws NullPointerException, so view must be non-null. Values
        // other than foreign, chinese or appraise leave the title, image and description unset,
        // but a URL is still fetched.
        switch (view) {
            case "foreign":
                ShareTypeInfoDetail foreignQR = shareTypeInfo.getScanQRForeignOneToOne();
                cmdSet.setTitle(foreignQR.getTitle());
                cmdSet.setImageName("image-share.png");
                cmdSet.setDescription(foreignQR.getDescription());
                break;
            case "chinese":
                ShareTypeInfoDetail chineseQR = shareTypeInfo.getScanQRChineseOneToOne();
                cmdSet.setTitle(chineseQR.getTitle());
                cmdSet.setImageName("image-share.png");
                cmdSet.setDescription(chineseQR.getDescription());
                break;
            case "appraise":
                ShareTypeInfoDetail scanQRForeignComment = shareTypeInfo.getScanQRForeignComment();
                cmdSet.setTitle(scanQRForeignComment.getTitle());
                cmdSet.setImageName("image-share.png");
                cmdSet.setDescription(scanQRForeignComment.getDescription());
                break;
        }
        // The view type is stored on the ShareInfo, and that same instance is also handed to
        // ScanQrShareCallback.
        cmdSet.setView(view);
        model.fetchShareUrl(cmdSet, new ScanQrShareCallback(this, cmdSet));
    }


    @Override
    public void showPair(String orderId, String type) {
        // This evaluates to "reward_lesson".
        String couponSource = "REWARD_LESSON".toLowerCase();
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo(type, orderId);
        // The share type and order id are serialised by Gson into a JSON request body.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), GsonU.string(shareSuccessInfo));
        model.reportShareSuccess(body, couponSource, new FailureForwardCallback(this));
    }

    @Override
    public void showLabel(String private_id) {
        // This is the same coupon save as showTip, but CardDepositCallback handles the reply.
        model.saveCoupon2(private_id, new CardDepositCallback(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.showLoadingDialog("");
        // The enabled flag is passed on to MemberInfoCallback7 together with this presenter.
        model.fetchMemberInfo(new MemberInfoCallback7(this, enabled));
    }

    @Override
    public void showQuestion(String question) {
        view.showLoadingDialog(getString2(R.string.loading));
        // The question string is the argument of fetchBalance, and OrderCreateCallback handles the
        // reply.
        model.fetchBalance(question, new OrderCreateCallback(this));
    }

    @Override
    public void showResult(int bean, String prizeName) {
        // The prize name becomes the coupon serial number, and the order source is fixed to
        // ANDROID.
        CouponOrder couponOrder = new CouponOrder();
        couponOrder.setCouponSN(prizeName);
        couponOrder.setOrderSource("ANDROID");
        view.showLoadingDialog("获取奖品中");
        model.scanQr(couponOrder, new OrderCallback4(this));
    }

    public void checkOrder(OrderData orderInfo) {
        view.showLoadingDialog("");
        // Only the order code is sent, while the full OrderData is given to OrderCallback5 for the
        // reply.
        model.fetchMemberDiscount(orderInfo.getOrderCode(), new OrderCallback5(this, orderInfo));
    }


    /**
     * resolveHint, resolveLabel and resolveString all return getString2 for the resource id.
     */
    public static String resolveHint(SharePresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static String resolveLabel(SharePresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static String resolveString(SharePresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    /**
     * getAppContext, getHostContext and getContext all return the same context field inherited
     * from BasePresenter.
     */
    public static Context getAppContext(SharePresenter presenter) {
        return presenter.context;
    }

    public static Context getHostContext(SharePresenter presenter) {
        return presenter.context;
    }

    public static Context getContext(SharePresenter presenter) {
        return presenter.context;
    }

    /**
     * Package-private accessor that goes through getString rather than getString2 like the helpers
     * above.
     */
    static String getString(SharePresenter p, int resId) {
        return p.getString(resId);
    }
}
