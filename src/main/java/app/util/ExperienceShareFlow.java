/*
 * Drives a free trial-lesson flow for an activity. One path creates a trial order whose callback
 * opens a trial dialog. The other picks a combo from experienceInfo, shows an exchange dialog,
 * requests a share link and shares it with a gift image. Server calls go through ShareService with
 * callback objects that reach back into this presenter via its static accessors, and
 * isActivityAlive gates UI work after asynchronous replies. comboExperience is set by
 * selectComboExperience and read when the exchange dialog's listener fires.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.FreeExperienceType;
import com.alvodex.stu.model.OrderCreate;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.model.ShareTypeInfo;
import com.alvodex.stu.model.ShareTypeInfoDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.FreeExperienceCourseDialog;
import com.umeng.socialize.media.UMImage;

import app.core.speech.BasePresenter;
import app.core.speech.ErrorView;
import app.ui.contract.InternationalCourseView;
import app.dialog.BaseDialog;
import app.api.course.ShareService;

import java.util.List;

public class ExperienceShareFlow extends BasePresenter{

    public ErrorView view;
    public BaseActivity activity;
    public ShareService api;
    public CheckFreeExperience experienceInfo;
    /**
     * Stays null until selectComboExperience finds an entry whose code is not MULTI_FRN.
     */
    public FreeExperienceType comboExperience = null;
    public ScanExchangeDialog flowHelper;
    public ShareSheet shareManager;

    public ExperienceShareFlow(CheckFreeExperience experienceInfo,BaseActivity activity,ErrorView view){
        this.experienceInfo = experienceInfo;
        this.activity = activity;
        this.view = view;
        this.api = new ShareService();
    }

    /**
     * Static accessors let callbacks such as OrderCreateCallback reach the view and the activity.
     */
    public static ErrorView getV(ExperienceShareFlow flow) {
        return flow.view;
    }

    public static BaseActivity getActivity(ExperienceShareFlow flow) {
        return flow.activity;
    }

    /**
     * 生成体验课订单
     * @param productCode
     */
    public void createOrder(String productCode) {
        // Without network the request is skipped silently, with no tip to the view.
        if(!StudentApplication.checkNetwork()){
            return;
        }
        OrderCreate orderCreate = new OrderCreate();
        orderCreate.setOrderSource("ANDROID");
        orderCreate.setComboCategoryCode(productCode);
        // OrderCreateCallback handles the reply and calls showExperienceDialog on success.
        api.createExperienceOrder(orderCreate, new OrderCreateCallback(this));
    }

    /**
     * 拼接参数
     * @param orderData
     * @return
     */
    public Bundle buildBundle(OrderData orderData) {
        Bundle bundle = new Bundle();
        // totalAmount is stored as text. Snapshot keys are added only when a snapshot exists.
        // isFree is true only for the EXPERIENCE channel and false for null or any other channel.
        bundle.putLong("orderId", orderData.getId());
        bundle.putString("totalAmount", orderData.getTotalAmount()+"");
        bundle.putBoolean("is_free__experience",true);
        ProductSnapshot snapshot = orderData.getProductSnapshot();
        if (snapshot != null) {
            bundle.putInt("orderTime", snapshot.getPerWeekCourseCount());
            bundle.putString("comboType", snapshot.getComboType());
            bundle.putString("productCode",snapshot.getProductCode());
            bundle.putString("tutorType",snapshot.getTutorType());
        }
        bundle.putBoolean("isFree", StringUtils.equals(orderData.getOrderChannel(),"EXPERIENCE"));
        return bundle;
    }

    /**
     * 创建体验课订单成功后，弹出体验课对话框
     */
    public void showExperienceDialog(OrderData orderData) {
        // The reply arrives after an asynchronous call, so a finishing or missing activity gets no
        // dialog.
        if(!isActivityAlive()){
            return;
        }
        // Lets a course screen reload its data before the dialog opens.
        if (view instanceof InternationalCourseView) {
            ((InternationalCourseView)view).reloadAllData();
        }
        BaseDialog mFreeDialog = new FreeExperienceCourseDialog(activity);
        mFreeDialog.setOutsideClickDismiss(true);
        mFreeDialog.setDismissOnTouchOutside(false);
        mFreeDialog.setDismissable(true);
        mFreeDialog.show();
    }

    public boolean isActivityAlive() {
        if(activity == null || activity.isFinishing()){
            return false;
        }
        return true;
    }

    /**
     * 体验课，领取的弹框
     */
    public void selectComboExperience() {
        // Proceeds only for exchangeable info with a non-empty combo list.
        if(experienceInfo == null
                || !experienceInfo.isExchangeable()
                || !ListU.notEmpty(experienceInfo.getComboCategoryExperences())){
            return;
        }
        List<FreeExperienceType> descs = experienceInfo.getComboCategoryExperences();
        if(descs == null){
            return;
        }

        // The loop skips MULTI_FRN and keeps overwriting, so the last other entry wins; for
        // example [SINGLE_FRN, MULTI_FRN] selects SINGLE_FRN.
        for(int i=0;i<descs.size();i++){
            if (StringUtils.equals(descs.get(i).getComboCategoryCode(), "MULTI_FRN")) {
                continue;
            }
            comboExperience = descs.get(i);
        }

        if(comboExperience != null){
            startCourseFlow(activity);
        }
    }

    /**
     * These three static helpers forward the given int to the presenter's getString2.
     */
    public static String getComboDesc(ExperienceShareFlow presenter, int i) {
        return presenter.getString2(i);
    }

    public static String getComboTitle(ExperienceShareFlow experienceShareFlow, int title) {
        return experienceShareFlow.getString2(title);
    }


    public static String getComboText(ExperienceShareFlow experienceShareFlow, int title) {
        return experienceShareFlow.getString2(title);
    }

    /**
     * 开始体验课流程
     * @param baseActivity
     */
    public void startCourseFlow(BaseActivity baseActivity) {
        flowHelper = new ScanExchangeDialog();
        flowHelper.init(baseActivity);
        flowHelper.setSuccessImage();
        flowHelper.show();
        // The listener shares using the code of the combo chosen by selectComboExperience.
        flowHelper.setListener(() -> shareExperience(comboExperience.getComboCategoryCode()));
    }

    /**
     * 分享体验课
     */
    public void shareExperience(String comboCategoryCode){
        if(!StudentApplication.checkNetwork()){
            view.onTip("请求失败请检查网络连接");
            return;
        }
        ShareTypeInfo typeInfo = ShareHelper.loadShareTypeInfo();
        if (typeInfo == null) {
            return;
        }
        ShareTypeInfoDetail detail = typeInfo.getExchangeableOrder();
        String title = detail.getTitle();
        String function = detail.getDescription();
        String type = "";
        // SINGLE_FRN maps to the lower-cased constant and MULTI_FRN to the constant as written;
        // any other code leaves type empty.
        switch (comboCategoryCode){
            case "SINGLE_FRN":
                type = "BUY_FOREIGN_LESSON".toLowerCase();
                break;
            case "MULTI_FRN":
                type = "BUY_SMALL_LESSON";
                break;
        }
        // The loading dialog is shown before the request, and ScanQrShareCallback receives the
        // result.
        view.showLoadingDialog("");
        api.requestShareUrl("image-share.png",title,function,type,new ScanQrShareCallback(this));
    }

    private void shareOrder(String response) {
        ShareTypeInfo typeInfo = ShareHelper.loadShareTypeInfo();
        if (typeInfo == null) {
            return;
        }
        ShareTypeInfoDetail detail = typeInfo.getExchangeableOrder();
        shareManager = ShareSheet.create();
        // Passes the response with the exchangeable-order title and description and a gift image
        // decoded from resources; ShareResultListener receives the outcome.
        ShareHelper.shareToCircle(shareManager, activity,  response, detail.getTitle(), detail.getDescription(), new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift)), new ShareResultListener(this));
    }

    /**
     * Static entry point to the private shareOrder.
     */
    public static void shareOrderOf(ExperienceShareFlow experienceShareFlow, String response) {
        experienceShareFlow.shareOrder(response);
    }
}
