/*
 * Shows a teacher's evaluation videos for one lesson as swipeable pages, and downloads each video
 * to a local file before it can be played. getArgs reads up to three video URLs and the lesson
 * details from the launch bundle. initView keeps the non-empty URLs, starts one download per URL
 * through the presenter and attaches the pager adapter. The presenter then reports back through
 * the CertificateView callbacks, which find each page by index to set its progress, placeholder
 * bitmap and playable file. A preference flag keyed by the local path marks a finished download,
 * and both downloadVideo and the question flow check it before using the file.
 */
package com.alvodex.stu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.RoundProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.LookEvaluationPageListener;
import app.ui.callback.LookEvaluationShareListener;
import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.CertificateView;
import app.presenter.DownloadCallback;
import app.presenter2.ShareMedalPresenter;
import app.net.RecordPaths;
import app.util.ShareHelper;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.ShareSession;
import app.util.AwardBoxDialog;
import app.util.FileUtil;
import app.util.ShareSheet;
import app.util.EventTracker;
import app.util.StaticResources;
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.model.EMChatUser;
import app.event.OrderHolder;
import app.core.main.event.EvaluationLikedEvent;
import app.event.FreeMemberFlag;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * The CertificateView callbacks that touch pager pages do their work inside runOnUiThread, so the
 * presenter may call them from any thread.
 */
public class LookEvaluationActivity extends BaseActivity implements CertificateView {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.ll_dont_know)
    public LinearLayout llDontKnow;
    @BindView(R.id.iv_close)
    public View ivClose;
    @BindView(R.id.sd_schedule_class_icon)
    public SimpleDraweeView sdScheduleClassIcon;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.tv_course_levle)
    public TextView tvCourseLevle;
    @BindView(R.id.tv_course_time)
    public TextView tvCourseTime;
    @BindView(R.id.iv_like)
    public ImageView ivLike;
    @BindView(R.id.iv_share1)
    public ImageView ivShare;
    /**
     * Created when a question is sent, and kept so that onDestroy can call finishSubmit on it.
     */
    public ShareSession chatSender;
    /**
     * Index of the page now shown, written through setCurrentPosition by the page listener; it
     * selects the title, remote URL and local path used by the buttons.
     */
    public int currentPosition;
    public String commentVideo1;
    public String commentVideo2;
    public String commentVideo3;
    public String englishName;
    public String startTime;
    public String cover;
    public String level;
    /**
     * Holds only the non-empty bundle URLs, in the order of the three keys, so its size of 0 to 3
     * is the adapter's page count.
     */
    public ArrayList<String> videoUrls;
    /**
     * Gets one entry for each downloadVideo call, holding the local file path derived from the
     * URL.
     */
    public ArrayList<String> videoLocalPaths;
    public VideoFancyCoverAdapter pagerAdapter;
    /**
     * Starts from the bundle's "zan" flag; once it is true, the like button ignores clicks.
     */
    public boolean liked = false;
    /**
     * Holds three fixed titles, one per possible page, indexed by page position.
     */
    public List<String> evaluationTitles;
    public DownloadCallback presenter;
    /**
     * Stays null until showCertificateClaim builds the award dialog; back presses and payment
     * events check it first.
     */
    public AwardBoxDialog shareDialog;
    public MedalBean medalBean;
    public String workOrderId;

    /**
     * 点赞icon状态转换
     */
    private void updateLikeIcon(){
        if(liked){
            ivLike.setImageResource(R.drawable.evalution_like_red);
        }else{
            ivLike.setImageResource(R.drawable.evalution_like);
        }
    }

    /**
     * Static accessors let the adapter and the separate listener classes read and write this
     * activity's fields.
     */
    public static VideoFancyCoverAdapter getPagerAdapter(LookEvaluationActivity activity) {
        return activity.pagerAdapter;
    }

    public static MedalBean getMedalBean(LookEvaluationActivity activity) {
        return activity.medalBean;
    }

    public static DownloadCallback getPresenter(LookEvaluationActivity activity) {
        return activity.presenter;
    }

    public static ArrayList getVideoUrls(LookEvaluationActivity activity) {
        return activity.videoUrls;
    }

    public static List getEvaluationTitles(LookEvaluationActivity activity) {
        return activity.evaluationTitles;
    }

    public static boolean isNearZero(LookEvaluationActivity activity, float value) {
        return activity.isZero(value);
    }

    /**
     * Returns the position it stored, so a caller can use the value in the same expression.
     */
    public static int setCurrentPosition(LookEvaluationActivity activity, int position) {
        activity.currentPosition = position;
        return position;
    }



    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.activity_look_evaluation;
    }

    /**
     * 分享外教点评视频
     * @param msg
     */
    private void shareVideo(String msg){
        // Sending needs the current page's video fully downloaded, as flagged by
        // showCertificateCount under that local path; otherwise only a "downloading" tip is shown.
        if (PreferenceU.getInstance(this).getBoolean("isDownloadVideoSuccess" +
                videoLocalPaths.get(currentPosition), false)) {
            // With no network, the retry dialog calls this method again with the same title.
            if(!StudentApplication.checkNetwork()){
                showRetryDialog(msg);
            }else{
                onTip(  getString(R.string.send_success) );
                // Closes the confirmation dialog that the question button opened.
                dialog.dismiss();
                Map<String,Object> userInfo = new HashMap<>();
                EMChatUser object = getCustomerServiceUser();
                userInfo.put("emchatuser_of_service_teacher", object);
                userInfo.put("userId", object.getEasemob_username());
                userInfo.put("is_service_teacher", true);
                userInfo.put("chatType", 1);
                if (videoLocalPaths.size() > currentPosition) {
                    userInfo.put("videoLocalUrl", videoLocalPaths.get(currentPosition));
                }
                // The question text is only added when the course name is non-empty; otherwise the
                // map carries only the service account and the video path.
                if (evaluationTitles.size() > currentPosition) {
                    String text = "外教老师的评价我有疑问，请帮我看看吧~";
                    // 课程名字不为空添加
                    if (StringUtils.isNotEmpty(englishName)) {
                        text += ("\n课程名：" + englishName);
                        text += ("\n视频：" + msg);
                        userInfo.put("text_message", text);
                    }

                }
                chatSender = new ShareSession(activity, userInfo);
            }
        } else {
            onTip(getString(R.string.video_is_downloading));
        }
    }

    /**
     * 再次发送对话框
     * @param msg
     */
    private void showRetryDialog(final String msg){
        // Shares one CustomDialog with the question button and reconfigures it on each call; the
        // later setTouchOutsideCancelable(true) overrides the earlier false.
        if(dialog == null){
            this.dialog = new CustomDialog(activity);
        }
        dialog.setTouchOutsideCancelable(false)
        .setAnimOffset(700).setCancelableFlag(true).setTouchOutsideCancelable(true)
                .setTitle(getString( R.string.send_question_title)).setMessage(getString( R.string.net_is_wrong))
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(getString( R.string.btn_cancel)).setRightText(getString( R.string.send_msg_again))
                .setRightClickListener(v -> shareVideo(msg)).setLeftClickListener((v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 读取客服账号配置
     */
    public EMChatUser getCustomerServiceUser() {
        // Reads config/kf.json and, when "enable" is true, copies each list entry onto the same
        // object, so the last entry wins. On any exception, such as a missing file or bad JSON,
        // the exception is reported and the partly filled or empty user is returned.
        String charSequence;
        String service;
        EMChatUser emchatuser_of_service = new EMChatUser();
        try {
            service = StaticResources.readStaticText("config/kf.json");
            if (BaseJson.getBoolean(service,"enable")) {
                JSONArray list = BaseJson.getJsonArray(service, "list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        charSequence = list.getString(i);
                        emchatuser_of_service.setEasemob_username(BaseJson.getString(charSequence, "easemob_username"));
                        emchatuser_of_service.setId(String.valueOf(BaseJson.getLong(charSequence,"user_id")));
                        emchatuser_of_service.setNickname(BaseJson.getString(charSequence,"nickname"));
                        emchatuser_of_service.setUsername(BaseJson.getString(charSequence,"nickname"));
                        emchatuser_of_service.setFigure_url(BaseJson.getString(charSequence,"figure_url"));
                        emchatuser_of_service.setType("CustomerService");
                        emchatuser_of_service.setSort_letters(context.getResources().getString(R.string.customer_service));
                    }
                }
            }
        }catch(Exception ioe) {
            CrashReporter.reportException(ioe);
        }
            return emchatuser_of_service;
    }

    @Override
    public void setCertificateStatus(final int i) {
        // On a failed download for page i, shows a tip and turns that page's progress area into a
        // throttled button that restarts the download of the same URL.
        runOnUiThread(() -> {
            onTip("视频下载失败，请点击重试");
            RxView.clicks(pagerAdapter.views.get(i).findViewById(R.id.rl_progress))
                    .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> downloadVideo(videoUrls.get(i),i)
                    ,(Action1<Throwable>) Logger::reportThrowable);
        });
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Missing keys default to empty strings, so initView's non-empty checks skip absent
        // videos.
        if (bundle == null) return;
        commentVideo1 = bundle.getString("comment_video_1", "");
        commentVideo2 = bundle.getString("comment_video_2", "");
        commentVideo3 = bundle.getString("comment_video_3", "");
        englishName = bundle.getString("englishName", "");
        startTime = bundle.getString("startTime", "");
        cover = bundle.getString("cover", "");
        level = bundle.getString("level", "");
        liked = bundle.getBoolean("zan", false);
        workOrderId = bundle.getString("workOrderId", "");
        // May be null, in which case the share button does nothing.
        medalBean = (MedalBean)bundle.getSerializable("medalBean");
    }

    @Override
    public void initView() {
        // The presenter must exist before the download loop below, which calls it.
        presenter = new ShareMedalPresenter(this);
        evaluationTitles = new ArrayList<>();
        evaluationTitles.add("我的进步");
        evaluationTitles.add("我需要改进的地方1");
        evaluationTitles.add("我需要改进的地方2");
        // With at most three pages, a limit of 3 keeps every page alive. This avoids destroy and
        // re-create cycles that would append extra entries to the adapter's views list, which the
        // callbacks index by position.
        mViewPager.setOffscreenPageLimit(3);
        videoLocalPaths = new ArrayList<>();
        videoUrls = new ArrayList<>();
        EventTracker.reportDebug("外教点评 comment_video_1" + commentVideo1);
        EventTracker.reportDebug("外教点评 comment_video_2" + commentVideo2);
        EventTracker.reportDebug("外教点评 comment_video_3" + commentVideo3);
        if (StringUtils.isNotEmpty(commentVideo1)) {
            videoUrls.add(commentVideo1);
        }
        if (StringUtils.isNotEmpty(commentVideo2)) {
            videoUrls.add(commentVideo2);
        }
        if (StringUtils.isNotEmpty(commentVideo3)) {
            videoUrls.add(commentVideo3);
        }
        // Downloads start before the adapter is attached. For files already on disk, downloadVideo
        // posts its page updates 200 ms later instead of running them at once.
        for (int i = 0; i < videoUrls.size(); i++) {
            downloadVideo(videoUrls.get(i),i);
        }
        sdScheduleClassIcon.setImageURI(Uri.parse(cover));
        tvCourseLevle.setText(level);
        tvCourseName.setText(englishName);
        // Only the text before the first space is shown. split always returns at least one
        // element, so a value with no space, or an empty one, is shown whole.
        String[] temp = startTime.split(" ");
        if (temp.length > 0)
            tvCourseTime.setText("授课时间：" + temp[0]);
        pagerAdapter = new VideoFancyCoverAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        //处理点赞状态
        updateLikeIcon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so that its share callbacks complete.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the award dialog's content box is showing, back presses are swallowed.
        if (shareDialog != null) {
            if (!shareDialog.isContentBoxShowing()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // stop播放视频，释放
        for (int i = 0; i < pagerAdapter.views.size(); i++) {
            View view = pagerAdapter.views.get(i);
            final IjkVideoView videoView = ((IjkVideoView) view.findViewById(R.id.video_view_introduce));
            final IjkMediaController controller = ((IjkMediaController) view.findViewById(R.id.video_controller_introduce));
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.release(true);
            }
            if (controller != null) {
                controller.destroy();
            }
        }
        if (chatSender != null) {
            chatSender.finishSubmit();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Guards against pausing before the pages exist; only the current page's player is paused.
        if (pagerAdapter != null && pagerAdapter.views != null && pagerAdapter.views.size() > currentPosition) {
            View view = pagerAdapter.views.get(currentPosition);
            final IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.video_view_introduce);
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                videoView.getCurrentPosition();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag flag) {
        // Payment events from the bus are ignored if the activity is gone or no award dialog
        // exists; otherwise they go to the dialog's popup.
        if (!isActivityAlive())
            return;
        if (shareDialog != null) {
            PaymentResultPresenter paymentPager = shareDialog.getAwardPopup();
            if (paymentPager != null) {
                paymentPager.onFreeMemberLoaded(flag);
            }
        }
    }

    /**
     * 接受奖牌分享支付成功的消息
     *
     * @param orderModel 订单消息
     */
    @Subscribe
    public void paySuccessReceived(OrderHolder orderModel) {
        if (!isActivityAlive())
            return;
        // Same routing as the member event, but for a completed order.
        if (shareDialog != null) {
            PaymentResultPresenter paymentPager = shareDialog.getAwardPopup();
            if (paymentPager != null) {
                paymentPager.onPayResult(orderModel);
            }
        }
    }

    @Override
    public void setListener() {
        // 有疑问
        RxView.clicks(llDontKnow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Asks for confirmation with the current page's title; confirming calls shareVideo
            // with that title.
            if (dialog == null) {
                dialog = new CustomDialog(activity);
            }
            String msg = evaluationTitles.get(currentPosition);
            dialog.setTouchOutsideCancelable(false)
            .setAnimOffset(700).setCancelableFlag(true).setTouchOutsideCancelable(true)
                    .setTitle(getString( R.string.send_question_title)).setMessage("确认把“" + msg + "”发送给中教答疑老师，答疑老师将在24h内回复你哦~")
                    .setAnimType(AnimationType.Slidetop)
                    .setLeftText(getString( R.string.btn_cancel)).setRightText(getString(R.string.ok_to_send))
                    .setRightClickListener(view -> shareVideo(msg)).setLeftClickListener((view) -> dialog.dismiss());
            dialog.show();
        }, Logger::reportThrowable);
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> finish(), Logger::reportThrowable);
        mViewPager.addOnPageChangeListener(new LookEvaluationPageListener(this));
        RxView.clicks(ivLike).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o->{
                    // Liking is one-way: after the first like, clicks return early, so
                    // onCountUpdate is only ever sent 1.
                    if(liked){
                        return;
                    }
                    liked = !liked;
                    presenter.onCountUpdate(workOrderId,liked?1:0);
                    updateLikeIcon();
                    // Tells other subscribers on the bus that this evaluation was liked.
                    OttoManager.getInstance().post(new EvaluationLikedEvent());
                },Logger::reportThrowable);
        RxView.clicks(ivShare).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(o->{
            // Uses the remote URL of the current page, not the local file.
            String path = videoUrls.get(currentPosition);
            if(medalBean != null){
                //如果已经分享，直接提示用户
                if(PreferenceU.getInstance(StudentApplication.getInstance())
                        .getBoolean("TeacherEvaluationShare"+ medalBean.getCourseId() + DateUtils2.getCurrentDate(),false)){
                    onTip( getString(R.string.medal_have_shared));
                }else{
                    presenter.onMedalShown(medalBean,path);
                }
            }
        },Logger::reportThrowable);
    }

    /**
     * Inflates one page per video and appends each created view to views. destroyItem never
     * removes from views, so the list keeps the order in which pages were made.
     */
    public class VideoFancyCoverAdapter extends PagerAdapter {

        public List<View> views = new ArrayList<View>();
        public Context context;

        public VideoFancyCoverAdapter(Context mction) {
            this.context = mction;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return getVideoUrls(LookEvaluationActivity.this).size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.look_evaluation_fragment, container, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The title is taken by position from the three fixed titles.
            tvTitle.setText((CharSequence) getEvaluationTitles(LookEvaluationActivity.this).get(position));

            final IjkVideoView videoView = ((IjkVideoView) view.findViewById(R.id.video_view_introduce));
            videoView.setBackgroundColor(Color.TRANSPARENT);
            final IjkMediaController controller = ((IjkMediaController) view.findViewById(R.id.video_controller_introduce));
            // Hides the full-screen button and attaches the controller to the page's player.
            controller.setIvFullVisible(false);
            videoView.setMediaController(controller);
            container.addView(view);
            views.add(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 根据路径下载视频
     * @param path
     * @param position
     */
    private void downloadVideo(final String path,final int position){
        // The file key is the last path segment, so ".../a/clip.mp4" gives "clip.mp4". Trailing
        // empty strings are dropped by split, so ".../a/" gives "a".
        String[] temp = path.split("/");
        final String key = temp[temp.length - 1];
        final String local_filepath =  RecordPaths.getMp4Path(key);
        videoLocalPaths.add(local_filepath);
        EventTracker.reportDebug("开启视频下载 地址  " + local_filepath + " 视频源下载地址 " + path);
        // A file counts as done when it exists and either its success flag is set or FileUtil
        // reports it at 100 percent.
        boolean isDownloadSuccess = PreferenceU.getInstance(this).getBoolean("isDownloadVideoSuccess" + local_filepath,
                false);
        File file = new File(local_filepath);
        if (file.exists() &&
                (isDownloadSuccess || 100 == FileUtil.getDownloadPercent(local_filepath))) {
            // Cached file: after 200 ms, the page gets the file path, the presenter runs
            // onDelayUpdate, and the progress ring is set full at 100 of 100.
            mViewPager.postDelayed(() -> {
                showCertificateCount(local_filepath,position);
                presenter.onDelayUpdate(local_filepath,position);
                showCertificateProgress(100,100,position);
            },200);

        } else {
            // Not yet downloaded: a task saving the URL to the local path is handed to the
            // presenter along with this page's index.
            DLTask task = new DLTask();
            task.setUrl(path);
            task.setSaveDir(local_filepath);
            presenter.onTaskProgress(task,key,position);
        }
    }

    public boolean isZero(float paramFloat)
    {
        // Treats any magnitude below 0.0001 as zero.
        return Math.abs(paramFloat) < 0.0001D;
    }

    /**
     * 处理卡片切换之间的比例关系
     * @param currentView
     * @param nextView
     * @param positionOffset
     * @param position
     */
    public void applyCardScale(View currentView, View nextView, float positionOffset, int position)
    {
        // As positionOffset goes from 0 to 1, the next card grows from 0.8 to about 1.0 and the
        // current card shrinks from about 1.0 to 0.8. For example, at 0.5 both cards are at 0.9.
        if (nextView != null)
        {
            float f = positionOffset * 0.19999999F + 0.8F;
            ViewHelper.setScaleX(nextView, f);
            ViewHelper.setScaleY(nextView, f);
        }
        if (currentView != null)
        {
            // Brought to the front so the outgoing card draws above its neighbour while they
            // overlap.
            currentView.bringToFront();
            positionOffset = 0.8F + 0.19999999F * (1.0F - positionOffset);
            ViewHelper.setScaleX(currentView, positionOffset);
            ViewHelper.setScaleY(currentView, positionOffset);
        }
    }

    @Override
    public void showCertificateCount(final String path, final int index) {
        // 拿到页面
        runOnUiThread(() -> {
            // Setting the success flag under this path is what lets downloadVideo skip the
            // download and lets shareVideo proceed next time.
            View view = pagerAdapter.views.get(index);
            final IjkVideoView videoView = ((IjkVideoView) view.findViewById(R.id.video_view_introduce));
            videoView.setVideoPath(path);
            final View progressView = view.findViewById(R.id.rl_progress);
            final IjkMediaController controller = ((IjkMediaController) view.findViewById(R.id.video_controller_introduce));
            final ImageView defaultImage = (ImageView) view.findViewById(R.id.iv_default);
            PreferenceU.getInstance(LookEvaluationActivity.this).saveBoolean(
                    "isDownloadVideoSuccess" + path, true);
                // After this, tapping the progress area hides the overlay and placeholder and
                // starts playback.
                RxView.clicks(progressView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
                    progressView.setVisibility(View.GONE);
                    defaultImage.setVisibility(View.GONE);
                    controller.show();
                    videoView.start();
                }, (Action1<Throwable>) Logger::reportThrowable);
        });
    }

    @Override
    public void showCertificateImage(Bitmap bitmap, int index) {
        runOnUiThread(() -> {
            // Fills the placeholder image, which stays visible until the user starts playback.
            View view = pagerAdapter.views.get(index);
            ((ImageView) view.findViewById(R.id.iv_default)).setImageBitmap(bitmap);
        });
    }

    @Override
    public void showCertificateProgress(final long progress, final long max, final int index) {
        runOnUiThread(() -> {
            View view = pagerAdapter.views.get(index);
            RoundProgressBar bar = (RoundProgressBar) view.findViewById(R.id.progress_bar);
            // Sets max before progress; the cached path calls this with 100 and 100 to show a full
            // ring.
            bar.setMax((int) max);
            bar.setProgress((int) progress);
        });

    }

    @Override
    public void showCertificateDetail(final String icon, final String title, final String url) {
        ShareSheet sheet = ShareSheet.create();
        UMImage image = new UMImage(activity,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        // If ShareSheet.create returns null, nothing is shared.
        if(sheet != null){
            ShareHelper.shareToAllPlatforms(sheet,this,icon,title,url,image,new LookEvaluationShareListener(this,icon));
        }
    }

    @Override
    public void showCertificateClaim(final ClaimAwardResult result,final String sourceFrom) {
        if (!isActivityAlive()) return;
        // A new award dialog replaces any earlier one, tagged with the same name the share check
        // uses.
        shareDialog = new AwardBoxDialog(LookEvaluationActivity.this, result,sourceFrom,"TeacherEvaluationShare");
    }
}
