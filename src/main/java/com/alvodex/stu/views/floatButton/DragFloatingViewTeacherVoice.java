/*
 * Plays one teacher audio clip at a time, shows the teacher's name and avatar, and can be dragged.
 * initView inflates the layout into this view, binds the annotated views, caches the screen bounds
 * and takes the animated background drawable. playAudio makes the panel visible, loads the file
 * into a lazily created MediaPlayer and calls resume, which starts both the sound and the
 * background animation. pause and resume keep the player, the animation and the play/pause icon in
 * step. stop hides the panel, and detaching from the window releases the player.
 */
package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnOmnipotentImInterpreter;
import com.alvodex.stu.views.imageview.CircleImageView;

import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import java.io.FileInputStream;
import java.io.IOException;

public class DragFloatingViewTeacherVoice extends FrameLayout implements View.OnTouchListener {
    /**
     * Kept for the image loader call in setInterpreterData.
     */
    public Context context;
    public MediaPlayer mediaPlayer;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.civ_teacher_avatar)
    public CircleImageView civTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    /**
     * Taken from ivBg in initView. It is started and stopped with playback, and ivBg is shown only
     * while it runs.
     */
    public AnimationDrawable bgAnimation = null;

    public int lastTouchX;
    public int lastTouchY;
    public boolean isDragging; // 是否拖拽View
    public int screenWidth;
    public int screenHeight;
    public int halfScreenWidth;

    public int bottomInset;
    public int topInset;
    public int minY; // 最高点
    public View contentView;
    public ImageView dragImage;

    public DragFloatingViewTeacherVoice(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DragFloatingViewTeacherVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DragFloatingViewTeacherVoice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.drag_floating_view_teacher_voice, this);
        // inflate with this as root returns this view, so contentView is the view itself and
        // ButterKnife.bind fills the @BindView fields on it. This must come before ivBg is used
        // below.
        ButterKnife.bind(contentView);
        dragImage = (ImageView) contentView.findViewById(R.id.ivDragView);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        minY = getContext().getResources().getDimensionPixelSize(R.dimen.d94);
        halfScreenWidth = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        bottomInset = ScreenUtils.getBottomInset(getContext());
        topInset = ScreenUtils.getTopInset(getContext());
        setOnTouchListener(this);
        ivBg.setImageResource(R.drawable.anim_teacher_audio);
        // The drawable is cast to AnimationDrawable, so anim_teacher_audio must be an
        // animation-list or this throws ClassCastException.
        bgAnimation = (AnimationDrawable) ivBg.getDrawable();
    }

    public void playAudio(String audio) {
        setVisibility(VISIBLE);
        // Created on first use and reused. onDetachedFromWindow sets it back to null, so a later
        // call makes a new player.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        String path = StaticResources.getSaveFilePath(audio);
        try {
            // An empty path returns with the panel already visible, but nothing plays and the icon
            // and animation are unchanged.
            if (StringUtils.isEmpty(path))
                return;
            FileInputStream fis = new FileInputStream(path);
            try {
                // reset puts a reused player, whether playing, paused or stopped, back into the
                // idle state that setDataSource needs.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                // Closed in finally so the stream does not stay open even if setDataSource throws.
                // The player is given the descriptor and the caller keeps ownership of the stream.
                fis.close();
            }
            // prepare is synchronous, so playAudio waits until the file is ready. An IOException
            // from opening, setting or preparing skips resume, leaving the panel visible and
            // silent.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        resume();
    }

    /**
     * False before the first playAudio and after the player has been released on detach.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // Only a running animation is stopped and hidden, so calling pause twice changes nothing
        // more than the icon.
        if (bgAnimation != null && bgAnimation.isRunning()) {
            bgAnimation.stop();
            ivBg.setVisibility(GONE);
        }
        ivIcon.setImageResource(R.drawable.teacher_voice_play);
    }

    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Mirrors pause: the background is shown and animated only if it was not already running.
        // The icon switches to the pause image.
        if (bgAnimation != null && !bgAnimation.isRunning()) {
            bgAnimation.start();
            ivBg.setVisibility(VISIBLE);
        }
        ivIcon.setImageResource(R.drawable.teacher_voice_pause);
    }

    /**
     * Hides the panel and stops the player but leaves the icon and animation as they are. A later
     * playAudio resets and prepares the stopped player again.
     */
    public void stop() {
        setVisibility(GONE);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing here frees the native player. Nulling it lets isPlaying return false and lets
        // playAudio create a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                // Keeps the parent from intercepting the gesture once the finger lands on the
                // panel.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                // Moves shorter than 3 px after the int cast are skipped without updating
                // lastTouchX/Y, so they add up over later events.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance < 3) { //位移太小不处理
                    break;
                }
                isDragging = true;

                float x = getX() + dx;
                float y = getY() + dy;
                if (x < 0) {
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    x = screenWidth - getWidth();
                }
                Logger.logInfo("y==" + y);
                // Top limit minY, then the bottom limit above the inset. If the two cross, the
                // bottom one decides.
                if (y < minY) {
                    y = minY;
                }
                if (y > screenHeight - bottomInset - getHeight()) {
                    y = screenHeight - bottomInset - getHeight();
                }
                setX(x);
                setY(y);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            }
        }
        // A drag consumes the event. Otherwise the view's default touch handling runs, so a tap
        // can still act as a click.
        return isDragging || super.onTouchEvent(event);
    }

    public void setImageResource(int resId) {
        if (dragImage != null)
            dragImage.setImageResource(resId);
    }

    public void setInterpreterData(LearnOmnipotentImInterpreter interpreterData) {
        // interpreterData must not be null, since it is read directly. The avatar is loaded only
        // when its value is non-empty, with default_avatar passed for both drawable arguments.
        if (tvTeacherName != null) {
            tvTeacherName.setText(interpreterData.getTitle());
        }
        if (StringUtils.isNotEmpty(interpreterData.getAvatar())) {
            String url = StaticResources.getSaveFilePath(interpreterData.getAvatar());
            ImageLoader.INSTANCE.loadUrlCropped(context, url, civTeacherAvatar, R.drawable.default_avatar, R.drawable.default_avatar);
        }
    }
}
