/*
 * Shows the medals earned for one work order and lets the user open the teacher evaluation or
 * share the result. getArgs picks the order id, and initView creates MedalSharePresenter3 with
 * this view and asks it for the medal tip. showMedal, the MedalView callback, keeps the bean,
 * fills up to three slots (center, left, right) with the ID-0 medal or a level-1 medal in the
 * center, and rewrites the bean's list so the center medal comes first. Tapping a side slot opens
 * a MedalSheet for it and swaps it into the center. A claimed award creates an AwardBoxDialog,
 * which then controls back presses and receives payment events from the bus.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.di.component.AppComponent;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.ZanStateEvent;
import app.presenter.MedalListCallback;
import app.presenter2.MedalSharePresenter3;
import app.ui.callback.MedalShareCallback;
import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.MedalView;
import app.util.AwardBoxDialog;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.MedalSheet;
import app.util.ShareHelper;
import app.util.ShareSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MedalActivity extends BaseActivity implements MedalView {
    /**
     * Bundle key read in getArgs and also written into the bundle sent to LookEvaluationActivity.
     */
    public static final String WORK_ORDER_ID = "workOrderId";
    /**
     * Used when no bundle arrives or the bundle lacks WORK_ORDER_ID.
     */
    private static final String DEFAULT_MEDALACTIVITY_WORKORDER = "157725";
    public MedalListCallback presenter;
    /**
     * Null until showMedal runs, and trimmed there to at most three records.
     */
    public List<MedalBean.MedalsRecord> medalsRecords;
    /**
     * Null until showMedal runs. The share click and openEvaluation return early while it is null.
     */
    public MedalBean medalBean;



    @BindView(R.id.ll_course_detail) public LinearLayout llCourseDetail;
    @BindView(R.id.sd_schedule_class_icon) public SimpleDraweeView sdScheduleClassIcon;
    @BindView(R.id.tv_course_time) public TextView tvCourseTime;
    @BindView(R.id.tv_medal_num) public TextView tvMedalNum;
    /**
     * Each slot is a LinearLayout with the image view at child 0, the name at child 1 and the
     * alias at child 2. The slot's tag holds its MedalsRecord, and the image view's tag holds the
     * drawable id set by bindMedal.
     */
    @BindView(R.id.iv_center) public LinearLayout llCenter;
    @BindView(R.id.iv_left) public LinearLayout llLeft;
    @BindView(R.id.iv_right) public LinearLayout llRight;
    @BindView(R.id.tv_look_teacher_evaluate) public TextView tvLookTeacherEvaluete;
    @BindView(R.id.tv_share) public TextView tvShare;
    @BindView(R.id.tv_course_level) public TextView tvCourseLevle;
    @BindView(R.id.tv_course_name) public TextView tvCourseName;
    @BindView(R.id.iv_close) public View ivClose;
    /**
     * Created only in onAwardClaimed. While it is null, back presses go straight to the default
     * handling and payment events are ignored.
     */
    public AwardBoxDialog shareDialog;
    public String workOrderId = DEFAULT_MEDALACTIVITY_WORKORDER;

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle keeps the default work order id.
        if (bundle == null) {
            return;
        }
        workOrderId = bundle.getString(WORK_ORDER_ID, DEFAULT_MEDALACTIVITY_WORKORDER);
    }

    @Override
    public void initView() {
        presenter = new MedalSharePresenter3(this);
        // The presenter must exist before showMedal runs, because showMedal calls
        // presenter.onMedalCount.
        presenter.showMedalTip(workOrderId);
    }

    /**
     * Exchanges everything a slot shows with the center slot: image, image tag, name text, alias
     * text and the record tag. This moves the tapped medal to the center while its record travels
     * with it.
     */
    private void swapMedals(LinearLayout clickView, LinearLayout curCenter) {
        SimpleDraweeView curIvMedal = (SimpleDraweeView) clickView.getChildAt(0);
        SimpleDraweeView curCenterIvMedal = (SimpleDraweeView) curCenter.getChildAt(0);
        TextView curCenterTvMedal = (TextView) curCenter.getChildAt(1);
        TextView curCenterTvMedalAlias = (TextView) curCenter.getChildAt(2);
        TextView clickTvMedal = (TextView) clickView.getChildAt(1);
        TextView clickTvMedalAlias = (TextView) clickView.getChildAt(2);

        // Only slots bound by bindMedal with an id of 0 to 4 carry a drawable-id tag. If either
        // tag is missing, the images stay put while the texts and records still swap.
        if (curIvMedal.getTag() != null && curCenterIvMedal.getTag() != null) {
            int curId = (int) curIvMedal.getTag();
            int curCenterId = (int) curCenterIvMedal.getTag();
            curIvMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + curCenterId));
            curCenterIvMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + curId));
            curIvMedal.setTag(curCenterId);
            curCenterIvMedal.setTag(curId);
        }

        String tvCurCenter = (String) curCenterTvMedal.getText();
        String tvCurCenterAlias = (String) curCenterTvMedalAlias.getText();
        String tvClickView = (String) clickTvMedal.getText();
        String tvClickViewAlias = (String) clickTvMedalAlias.getText();
        MedalBean.MedalsRecord clickMedal = (MedalBean.MedalsRecord) clickView.getTag();
        // Swapping the record tags keeps each slot's tag matched to the text it now shows, so
        // later taps open the correct record in MedalSheet.
        clickView.setTag((MedalBean.MedalsRecord) curCenter.getTag());
        curCenter.setTag(clickMedal);
        curCenterTvMedal.setText(tvClickView);
        curCenterTvMedalAlias.setText(tvClickViewAlias);
        clickTvMedal.setText(tvCurCenter);
        clickTvMedalAlias.setText(tvCurCenterAlias);
    }

    /**
     * Fills one slot from a record. The id picks the medal family, and the level picks gold for 1
     * and silver for anything else. Id 0 always gets the brass image, whatever its level. For
     * example, id 2 with level 1 gets medal_solving_gold. An id outside 0 to 4 sets only the name
     * and the record tag, leaving the image and alias as they were.
     */
    private void bindMedal(LinearLayout medalContainer, MedalBean.MedalsRecord medalRecord) {
        SimpleDraweeView ivMedal = (SimpleDraweeView) medalContainer.getChildAt(0);
        medalContainer.setTag(medalRecord);
        TextView tvMedal = (TextView) medalContainer.getChildAt(1);
        TextView tvMedalAlias = (TextView) medalContainer.getChildAt(2);
        tvMedal.setText(medalRecord.getName());
        switch (medalRecord.getId()) {
            case 0:
                ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_creative_brass));
                ivMedal.setTag(R.drawable.medal_creative_brass);
                tvMedalAlias.setText("独立创新奖");
                // The alias is also stored on the record, so the record later shown in MedalSheet
                // carries it.
                medalRecord.setAlias("独立创新奖");
                break;
            case 1:
                if (medalRecord.getLevel() == 1) {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_talking_gold));
                    ivMedal.setTag(R.drawable.medal_talking_gold);
                } else {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_talking_silver));
                    ivMedal.setTag(R.drawable.medal_talking_silver);
                }
                tvMedalAlias.setText("表达之王奖");
                medalRecord.setAlias("表达之王奖");
                break;
            case 2:
                if (medalRecord.getLevel() == 1) {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_solving_gold));
                    ivMedal.setTag(R.drawable.medal_solving_gold);
                } else {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_solving_silver));
                    ivMedal.setTag(R.drawable.medal_solving_silver);
                }
                tvMedalAlias.setText("足智多谋奖");
                medalRecord.setAlias("足智多谋奖");
                break;
            case 3:
                if (medalRecord.getLevel() == 1) {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_thinking_gold));
                    ivMedal.setTag(R.drawable.medal_thinking_gold);
                } else {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_thinking_silver));
                    ivMedal.setTag(R.drawable.medal_thinking_silver);
                }
                tvMedalAlias.setText("批判性思维奖");
                medalRecord.setAlias("批判性思维奖");
                break;
            case 4:
                if (medalRecord.getLevel() == 1) {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_know_gold));
                    ivMedal.setTag(R.drawable.medal_know_gold);
                } else {
                    ivMedal.setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.medal_know_silver));
                    ivMedal.setTag(R.drawable.medal_know_silver);
                }
                tvMedalAlias.setText("学富五车奖");
                medalRecord.setAlias("学富五车奖");
                break;
        }
    }

    @Override
    public void showMedal(MedalBean medalBean) {
        playSoundResource(22);
        this.medalBean = medalBean;

        // The list can be null here, and the emptiness check below handles that case.
        this.medalsRecords = medalBean.getMedalsRecord();

        // Reports the bean's zan value with the work order id to the presenter.
        presenter.onMedalCount(workOrderId,medalBean.getZan());
        // If any of the three comment videos is non-empty, the view-evaluation button replaces the
        // share button. Otherwise share is shown and the course detail block is hidden.
        if (StringUtils.isNotEmpty(medalBean.getComment_video_1()) || StringUtils.isNotEmpty((medalBean.getComment_video_2())) || (StringUtils.isNotEmpty(medalBean.getComment_video_3()))) {
            tvLookTeacherEvaluete.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.GONE);
        } else {
            tvLookTeacherEvaluete.setVisibility(View.GONE);
            tvShare.setVisibility(View.VISIBLE);
            llCourseDetail.setVisibility(View.GONE);
        }
        // With no medals there is nothing to show, so the evaluation screen opens and this one
        // closes. medalBean is already assigned, so openEvaluation does not return early.
        if (medalsRecords == null || medalsRecords.size() == 0) {
            openEvaluation();
            finish();
            return;
        }

        RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams) llCenter.getLayoutParams();
        if (medalsRecords.size() > 3) {
            // subList returns a view of the first three records, and extra medals are not shown.
            medalsRecords = medalsRecords.subList(0, 3);
        }

        // Collects the records in display order, center first, then the others in the order they
        // were bound.
        List<MedalBean.MedalsRecord> loaclMedalsRecords = new ArrayList<>();
        switch (medalsRecords.size()) {
            // A single medal shows in the center alone. Both side slots are hidden and the left
            // margin is cleared.
            case 1:
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
                centerParams.leftMargin = 0;
                llCenter.setLayoutParams(centerParams);
                tvMedalNum.setText(String.format(getString(R.string.medal_num), medalsRecords.size()));
                bindMedal(llCenter, medalsRecords.get(0));
                loaclMedalsRecords.add(medalsRecords.get(0));
                break;
            // With two medals, the left slot is hidden and the center gets the record with id 0,
            // otherwise the first record if its level is 1, otherwise the second. Example: [id 3
            // level 2, id 1 level 1] has no id 0 and the first is not level 1, so id 1 goes to the
            // center, id 3 to the right, and the list becomes [id 1, id 3].
            case 2:
                llLeft.setVisibility(View.GONE);
                centerParams = (RelativeLayout.LayoutParams) llCenter.getLayoutParams();
                centerParams.leftMargin = 0;
                llCenter.setLayoutParams(centerParams);
                tvMedalNum.setText(String.format(getString(R.string.medal_num), medalsRecords.size()));
                MedalBean.MedalsRecord zeroMedalRecord = medalsRecords.get(0);
                MedalBean.MedalsRecord oneMedalRecord = medalsRecords.get(1);

                if (zeroMedalRecord.getId() == 0) {
                    bindMedal(llCenter, zeroMedalRecord);
                    bindMedal(llRight, oneMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                } else if (oneMedalRecord.getId() == 0) {
                    bindMedal(llRight, zeroMedalRecord);
                    bindMedal(llCenter, oneMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                } else if (zeroMedalRecord.getLevel() == 1) {
                    bindMedal(llCenter, zeroMedalRecord);
                    bindMedal(llRight, oneMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                } else {
                    bindMedal(llRight, zeroMedalRecord);
                    bindMedal(llCenter, oneMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                }
                break;
            // With three medals, the first record with id 0 takes the center. Otherwise the first
            // record takes it if its level is 1, then the second if its level is 1, and the third
            // takes it by default without a level check. Example: [id 2 lvl 2, id 4 lvl 2, id 1
            // lvl 1] puts id 1 in the center, id 2 on the left and id 4 on the right, and the list
            // becomes [id 1, id 2, id 4].
            case 3:
                tvMedalNum.setText(String.format(getString(R.string.medal_num), 3));
                zeroMedalRecord = medalsRecords.get(0);
                oneMedalRecord = medalsRecords.get(1);
                MedalBean.MedalsRecord twoMedalRecord = medalsRecords.get(2);

                if (zeroMedalRecord.getId() == 0) {
                    bindMedal(llCenter, zeroMedalRecord);
                    bindMedal(llLeft, oneMedalRecord);
                    bindMedal(llRight, twoMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                    loaclMedalsRecords.add(twoMedalRecord);
                } else if (oneMedalRecord.getId() == 0) {
                    bindMedal(llLeft, zeroMedalRecord);
                    bindMedal(llCenter, oneMedalRecord);
                    bindMedal(llRight, twoMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                    loaclMedalsRecords.add(twoMedalRecord);
                } else if (twoMedalRecord.getId() == 0) {
                    bindMedal(llLeft, zeroMedalRecord);
                    bindMedal(llRight, oneMedalRecord);
                    bindMedal(llCenter, twoMedalRecord);
                    loaclMedalsRecords.add(twoMedalRecord);
                    loaclMedalsRecords.add(zeroMedalRecord);
                    loaclMedalsRecords.add(oneMedalRecord);
                } else {
                    if (zeroMedalRecord.getLevel() == 1) {
                        bindMedal(llCenter, zeroMedalRecord);
                        bindMedal(llLeft, oneMedalRecord);
                        bindMedal(llRight, twoMedalRecord);
                        loaclMedalsRecords.add(zeroMedalRecord);
                        loaclMedalsRecords.add(oneMedalRecord);
                        loaclMedalsRecords.add(twoMedalRecord);
                    } else if (oneMedalRecord.getLevel() == 1) {
                        bindMedal(llLeft, zeroMedalRecord);
                        bindMedal(llCenter, oneMedalRecord);
                        bindMedal(llRight, twoMedalRecord);
                        loaclMedalsRecords.add(oneMedalRecord);
                        loaclMedalsRecords.add(zeroMedalRecord);
                        loaclMedalsRecords.add(twoMedalRecord);
                    } else {
                        bindMedal(llLeft, zeroMedalRecord);
                        bindMedal(llRight, oneMedalRecord);
                        bindMedal(llCenter, twoMedalRecord);
                        loaclMedalsRecords.add(twoMedalRecord);
                        loaclMedalsRecords.add(zeroMedalRecord);
                        loaclMedalsRecords.add(oneMedalRecord);
                    }
                }
                break;
        }

        // Replaces the bean's list with the center-first order, so the bean later passed to
        // presenter.onMedalItem and to the evaluation screen carries that order.
        medalBean.setMedalsRecord(loaclMedalsRecords);
        sdScheduleClassIcon.setImageURI(Uri.parse(medalBean.getCover()));
        tvCourseLevle.setText(medalBean.getLevel());
        tvCourseName.setText(medalBean.getEnglishName());
    }

    @Override
    public void shareMedal(String text, String shareUrl, String courseId) {
        // The share goes out only when ShareSheet.create returns a sheet. The image is always the
        // img_share_gift drawable, not the medal.
        ShareSheet shareSheet = ShareSheet.create();
        UMImage image = new UMImage(activity,BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (shareSheet != null) {
            ShareHelper.shareToAllPlatforms(shareSheet, this, text, shareUrl, courseId, image, new MedalShareCallback(this, text));
        }

    }

    @Override
    public void onAwardClaimed(ClaimAwardResult awardResults, String summary) {

        // Results that arrive after the activity is no longer alive are dropped, so no dialog is
        // built on a dead window.
        if (!isActivityAlive()) {
            return;
        }

        // The dialog is stored so that onBackPressed and the payment subscribers can reach it.
        shareDialog = new AwardBoxDialog(this, awardResults, summary, "TeacherEvaluationShare");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI so the share SDK receives results from the
        // screens it opened.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the award dialog's content box is showing, back is swallowed. In every other case
        // the default back handling runs.
        if (shareDialog != null) {
            if (shareDialog.isContentBoxShowing()) {
                return;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setListener() {
        // Each click stream keeps only the first tap in any 500 ms window to drop double taps.
        // Errors go to Logger.reportThrowable instead of the default error path.
        RxView.clicks(ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(), Logger::reportThrowable);

        RxView.clicks(tvLookTeacherEvaluete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> openEvaluation(), Logger::reportThrowable);


        RxView.clicks(tvShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (medalBean == null)
                    {
                        return;
                    }
                    // The shared flag is keyed by a fixed prefix, the course id and
                    // DateUtils2.getCurrentDate(), so it resets when that date string changes.
                    // When it is unset, which defaults to false, the presenter starts the share.
                    boolean isNeed = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("TeacherEvaluationShare"+ medalBean.getCourseId()+ DateUtils2.getCurrentDate(), false);

                    if (!isNeed) {//没有分享
                        presenter.onMedalItem(medalBean,"");
                    } else {
                        onTip(getString(R.string.medal_have_shared));
                    }
                }, Logger::reportThrowable);

        // A tap on the center slot only opens the sheet for its current record.
        RxView.clicks(llCenter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    MedalSheet medalSheet = MedalSheet.getInstance();
                    medalSheet.show(MedalActivity.this, (MedalBean.MedalsRecord) llCenter.getTag());
                    medalSheet.animateIn();
                }, Logger::reportThrowable);

        RxView.clicks(llLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    MedalSheet medalSheet = MedalSheet.getInstance();
                    // The sheet is shown before swapMedals runs, so it gets the tapped record, and
                    // only then does that medal move to the center.
                    medalSheet.show(MedalActivity.this, (MedalBean.MedalsRecord) llLeft.getTag());

                    medalSheet.animateIn();
                    swapMedals(llLeft, llCenter);
                }, Logger::reportThrowable);

        RxView.clicks(llRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    MedalSheet medalSheet = MedalSheet.getInstance();
                    medalSheet.show(MedalActivity.this, (MedalBean.MedalsRecord) llRight.getTag());

                    medalSheet.animateIn();
                    swapMedals(llRight, llCenter);
                }, Logger::reportThrowable);
    }


    /**
     * Does nothing while medalBean is null. Otherwise it sends the bean's fields one by one plus
     * the whole bean as a Serializable.
     */
    private void openEvaluation() {
        if (medalBean != null) {
            // 在这个界面调用老师评论界面
            Intent commentIntent = new Intent(MedalActivity.this, LookEvaluationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment_video_1", medalBean.getComment_video_1());
            bundle.putString("comment_video_2", medalBean.getComment_video_2());
            bundle.putString("comment_video_3", medalBean.getComment_video_3());
            bundle.putString("englishName", medalBean.getEnglishName());
            bundle.putString("startTime", medalBean.getStartTime());
            bundle.putString("cover", medalBean.getCover());
            bundle.putString("level", medalBean.getLevel());
            // Maps the int zan to a boolean: 0 becomes false, and any other value becomes true.
            bundle.putBoolean("zan", medalBean.getZan() == 0?false:true);
            bundle.putString(WORK_ORDER_ID, workOrderId);
            bundle.putSerializable("medalBean",medalBean);
            commentIntent.putExtras(bundle);
            startActivity(commentIntent);
        }
    }

    @Override
    public void handleResult(AppComponent result) {

    }

    /**
     * Any ZanStateEvent sets zan to 1, whatever the event holds, so a later openEvaluation passes
     * zan as true.
     */
    @Subscribe
    public void zanStateChange(ZanStateEvent event)
    {
        medalBean.setZan(1);
    }

    @Override
    public int setView() {
        return R.layout.activity_medal;
    }



    /**
     * Forwards an order result to the award popup, but only while the activity is alive and both
     * the dialog and its popup exist.
     */
    @Subscribe
    public void paySuccessReceived(OrderHolder orderHolder) {
        if (!isActivityAlive()) {
            return;
        }
        if (shareDialog != null) {
            PaymentResultPresenter presenter = shareDialog.getAwardPopup();
            if (presenter != null) {
                presenter.onPayResult(orderHolder);
            }
        }

    }

    /**
     * Same guards as paySuccessReceived, but it forwards the free-member flag through
     * onFreeMemberLoaded.
     */
    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag freeMemberFlag) {
        if (!isActivityAlive()) {
            return;
        }
        if (shareDialog != null) {
            PaymentResultPresenter presenter = shareDialog.getAwardPopup();
            if (presenter != null) {
                presenter.onFreeMemberLoaded(freeMemberFlag);
            }
        }

    }


}
