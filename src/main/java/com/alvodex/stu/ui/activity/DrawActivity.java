/*
 * Shows an image, read from a path passed in the intent, on a DoodleView so the user can draw over
 * it in red, yellow or blue, undo strokes or reset to the loaded image. getArgs reads the extras:
 * the image path, the user id, the service-teacher flag and its chat user. initView then decodes
 * the bitmap, hooks a callback into the view and hands the bitmap over after a 200 ms timer, so
 * imgPath must be set before initView runs. The bottom bar switches between a text box and a
 * press-to-speak control, and the send button checks for a network and non-empty text. The bitmap
 * belongs to this activity and is recycled in onDestroy.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.DoodleView;
import com.alvodex.stu.views.widgets.PasteEditText;

import app.ui.callback.DrawActivityHandler;
import app.ui.callback.DrawActivityCallback;
import app.util.Logger;
import app.util.AnalyticsTracker;
import app.util.BitmapUtils2;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.model.EMChatUser;
import app.config.EMChatUserManager;
import app.event.SwitchHolder;
import app.event.DrawRecordStateEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import rx.Observable;

public class DrawActivity extends BaseActivity {

    @BindView(R.id.ib_draw_back)
    public ImageButton ibDrawBack;
    @BindView(R.id.btn_pencil_red)
    public ImageButton btnPencilRed;
    @BindView(R.id.btn_pencil_yellow)
    public ImageButton btnPencilYellow;
    @BindView(R.id.btn_pencil_blue)
    public ImageButton btnPencilBlue;
    @BindView(R.id.ib_back_draw)
    public ImageButton ibBackDraw;
    @BindView(R.id.tv_clean_draw)
    public TextView tvCleanDraw;
    @BindView(R.id.bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.dv_drawimg)
    public DoodleView dvDrawimg;

    @BindView(R.id.btn_set_mode_voice)
    public Button btnSetModeVoice;
    @BindView(R.id.btn_set_mode_keyboard)
    public Button btnSetModeKeyboard;
    @BindView(R.id.tv_press_to_speak)
    public TextView tvPressToSpeak;
    @BindView(R.id.btn_press_to_speak)
    public LinearLayout btnPressToSpeak;
    @BindView(R.id.et_sendmessage)
    public PasteEditText etSendmessage;
    @BindView(R.id.edittext_layout)
    public RelativeLayout edittextLayout;
    @BindView(R.id.btn_send)
    public Button btnSend;
    @BindView(R.id.rl_bottom)
    public LinearLayout rlBottom;
    @BindView(R.id.mic_image)
    public ImageView micImage;
    @BindView(R.id.recording_hint)
    public TextView recordingHint;
    @BindView(R.id.recording_container)
    public RelativeLayout recordingContainer;
    /**
     * Path of the image to draw on, taken from the DRAW_IMG_PATH extra and decoded in initView.
     */
    public String imgPath;
    /**
     * Key of the chat partner; trackSendMessage uses it to look up the recipient when the chat is
     * not with the service teacher.
     */
    public String userId;
    public InputMethodManager inputMethodManager3;
    public PowerManager.WakeLock wakeLock;
    /**
     * Fourteen frames filled in initView and exposed through getRecordAnimFrames.
     */
    public Drawable[] recordAnimFrames;

    /**
     * The decoded image, kept so the clean button can reset the view to it; it is recycled in
     * onDestroy.
     */
    public Bitmap bitmap;

    /**
     * 客服标识
     */
    public EMChatUser serviceUser;
    /**
     * Picks the analytics recipient: serviceUser when true, otherwise the user found by userId.
     */
    public boolean isServiceTeacher;

    @SuppressLint("HandlerLeak")
    public Handler handler = new DrawActivityHandler(this);

    @Override
    public int setView() {
        return R.layout.aty_draw_img;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with them or the next line throws a NullPointerException.
        Bundle extras = this.getIntent().getExtras();
        imgPath = extras.getString("DRAW_IMG_PATH");
        userId = extras.getString("userId");

        // getBoolean gives false and getSerializable gives null when the key is absent, so an
        // ordinary chat start leaves the service user unset.
        isServiceTeacher = extras.getBoolean("is_service_teacher");
        this.serviceUser = (EMChatUser) extras.getSerializable("emchatuser_of_service_teacher");
    }

    @Override
    public void initView() {
        // Kept in the field so that tv_clean_draw can later reset the view to this same bitmap.
        bitmap = BitmapUtils2.loadFileArgb8888(imgPath);
        Logger.logInfo(userId);
        DrawActivityCallback callBack = new DrawActivityCallback(this);
        dvDrawimg.setCallBack(callBack);
        // Waits 200 ms and passes through ioToMainTransformer before handing the bitmap to the
        // view; any error goes to the crash reporter instead of reaching the app.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(aLong -> dvDrawimg.setForeBitMap(bitmap),
                        CrashReporter::reportException);
        // hideKeyboard2 needs this, so it must be set before any switch to voice mode.
        inputMethodManager3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The order matters: frames run from 01 to 14, so an index from 0 to 13 picks one frame of
        // the recording animation.
        recordAnimFrames = new Drawable[]{
                getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14)};

    }

    /**
     * Builds one customer-service chat user from the bundled config/kf.json. When enable is true
     * and a list exists, each entry is written into the same object, so with entries A then B the
     * result carries B's values. With enable false or no list, a blank EMChatUser comes back. On
     * any exception, the failure is reported and the object as filled so far is returned. The
     * result is never null.
     */
    public EMChatUser resetActivityOrientation() {
        EMChatUser customer = new EMChatUser();

        try {
            String kfData = StaticResources.readStaticText("config/" + "kf.json");

            //如果配置中的enable是true，说明开启了本地客服配置
            if (BaseJson.getBoolean(kfData, "enable")) {
                JSONArray list = BaseJson.getJsonArray(kfData, "list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        String kf = list.getString(i);
                        customer.setEasemob_username(BaseJson.getString(kf, "easemob_username"));
                        // user_id is read as a number and stored as text, so 42 becomes "42".
                        customer.setId(String.valueOf(BaseJson.getLong(kf, "user_id")));
                        customer.setNickname(BaseJson.getString(kf, "nickname"));

                        // The username is also filled from the nickname key.
                        customer.setUsername(BaseJson.getString(kf, "nickname"));
                        customer.setFigure_url(BaseJson.getString(kf, "figure_url"));

                        customer.setType("CustomerService");
                        customer.setSort_letters(context.getResources().getString(R.string.customer_service));
                    }
                }
            }

        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

        return customer;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void editClick(View view) {
    }

    private void hideKeyboard2() {
        // Hides the keyboard only when some view holds focus, since its window token is needed;
        // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
        if (DrawActivity.this.getCurrentFocus() != null) {
            inputMethodManager3.hideSoftInputFromWindow(DrawActivity.this
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows a tip when offline; otherwise it passes on only non-empty input, and whitespace-only
     * text still counts as non-empty for isNotEmpty.
     */
    private void trySendText() {
        //是否有网络连接
        if (!StudentApplication.checkNetwork()) {
            onTip(getString(R.string.network_unavailable));
        } else if (StringUtils.isNotEmpty(etSendmessage.getText().toString())) {
            onMessageSent("text", 0);
        }
    }

    private void onMessageSent(final String type, final int length) {
    }

    /**
     * Builds a send_message analytics event and returns early when the switch is off or no
     * recipient is found. Friend id and name come from the recipient, and entry_method is always
     * qa. The length goes under audio_length or text_length by type, so audio of length 5 adds
     * audio_length=5, and other types add no length key.
     */
    private void trackSendMessage(String message_type, int length) {
        if (!StudentApplication.isSwitchOn()) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();

        EMChatUser toUser = null;
        if (isServiceTeacher) {
            toUser = serviceUser;//智能老师
        } else {
            toUser = EMChatUserManager.getInstance().findByUserKey(userId);//聊天对象
        }
        if (toUser == null) {
            return;
        }

        properties.put("friend_id", toUser.getId());
        properties.put("friend_name", toUser.getUsername());
        properties.put("entry_method", "qa");
        if (StringUtils.equals(message_type, "audio")) {
            properties.put("audio_length", length);
        }

        if (StringUtils.equals(message_type, "text")) {
            properties.put("text_length", length);
        }
        properties.put("message_type", message_type);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "send_message", properties);

    }

    private void handleSendResult(String msgType, String msgId, String msgCode, boolean waitTimeout) {
    }


    /**
     * Switches the bar to voice input. It hides the keyboard first, then hides the text box, the
     * clicked view itself and the send button, and shows the keyboard toggle and press-to-speak.
     */
    public void setModeVoice(View view) {
        hideKeyboard2();
        edittextLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        btnSetModeKeyboard.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.GONE);
        btnPressToSpeak.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of setModeVoice, except that it focuses the text field instead of calling the
     * input manager.
     */
    public void setModeKeyboard(View view) {
        edittextLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        btnSetModeVoice.setVisibility(View.VISIBLE);
        // 弹出键盘
        etSendmessage.requestFocus();
        btnPressToSpeak.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }

    /**
     * Posts two events on the Otto bus in a fixed order: first the switch state, then a
     * record-state event that carries no data.
     */
    public void postRecordState(boolean isRecord) {
        OttoManager.getInstance().post(new SwitchHolder(isRecord));
        OttoManager.getInstance().post(new DrawRecordStateEvent());
    }

    /**
     * Handles all seven bound clickable ids; any other id falls to default and does nothing.
     */
    @OnClick({R.id.ib_draw_back, R.id.btn_pencil_red, R.id.btn_pencil_yellow, R.id.btn_pencil_blue, R.id.ib_back_draw, R.id.tv_clean_draw, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_draw_back:
                DrawActivity.this.finish();
                break;
            // Each pen case calls isTranslucent to reset all three icons before marking the chosen
            // one, so only one pen shows its current icon.
            case R.id.btn_pencil_red:
                dvDrawimg.setPenColor(android.graphics.Color.RED);
                isTranslucent();
                btnPencilRed.setImageResource(R.drawable.icon_btn_pen_red_current);
                break;
            case R.id.btn_pencil_yellow:
                dvDrawimg.setPenColor(Color.YELLOW);
                isTranslucent();
                btnPencilYellow.setImageResource(R.drawable.icon_btn_pen_yellow_current);
                break;
            case R.id.btn_pencil_blue:
                dvDrawimg.setPenColor(Color.BLUE);
                isTranslucent();
                btnPencilBlue.setImageResource(R.drawable.icon_btn_pen_blue_current);
                break;
            case R.id.ib_back_draw:
                dvDrawimg.undo();
                break;
            // Resets the view to the loaded bitmap and clears its stored paths; the bitmap field
            // is never replaced, so repeated clears restore the same image.
            case R.id.tv_clean_draw:
                dvDrawimg.resetBitmap(bitmap);
                dvDrawimg.clearPaths();
                break;
            case R.id.btn_send:
                trySendText();
                break;
            default:
                break;
        }
    }

    /**
     * Puts all three pen buttons back to their plain icons; the caller then marks the selected
     * one.
     */
    public void isTranslucent() {
        btnPencilBlue.setImageResource(R.drawable.icon_btn_pen_blue);
        btnPencilRed.setImageResource(R.drawable.icon_btn_pen_red);
        btnPencilYellow.setImageResource(R.drawable.icon_btn_pen_yellow);
    }

    public static Drawable[] getRecordAnimFrames(DrawActivity activity) {
        return activity.recordAnimFrames;
    }

    /**
     * Lets other classes call the private hideKeyboard2.
     */
    public static void hideKeyboard(DrawActivity activity) {
        activity.hideKeyboard2();
    }

    public static void handleDrawEnd(DrawActivity activity) {
    }

    @Override
    public void onDestroy() {
        // Recycles only when the bitmap is set and not yet recycled, so a missing load or an
        // earlier recycle does not throw; this runs before super.onDestroy.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
