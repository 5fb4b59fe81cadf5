/*
 * Runs a picture-based dialogue lesson in which the lines of a one- or two-actor script are
 * revealed, played and, for a chosen role, recorded and scored. initView parses the module JSON
 * passed through newInstance into dialogList, and onPageVisible rebuilds the dialogue rows, plays
 * the first line and resets the page state. Choosing a role in the actor dialog sets targetActor,
 * and resetDialog restarts from row 0; each finished recording then advances currentIndex and
 * appends the next row in that role mode. The play-all listener walks audioPaths through playFile
 * and playNext on a local MediaPlayer, and hands the chosen role's lines to the presenter for
 * recording instead of playing them. Recognized speech goes to presenter.compare, and
 * showSimilarity shows the reward and stores a count record.
 */
package com.alvodex.stu.ui.fragment;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import app.di.component.AppComponent;
import app.event.AudioPlayEvent;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.LearningPictureDialog;
import com.alvodex.stu.model.LearningPictureDialogList;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.presenter.LearnPicturePresenter;
import com.alvodex.stu.ui.view.SpeechCallback;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.FileUtils2;
import com.alvodex.stu.utils.tools.JsonUtils;
import cn.selvonia.commons.tools.ListU;
import com.alvodex.stu.utils.tools.WordCountUtils;
import com.alvodex.stu.views.CoinCreditView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The SpeechCallback methods overridden below carry recording and recognition progress from the
 * presenter back into this fragment's state and views.
 */
public class LearnPictureDialogFragment extends BaseCourseFragment implements SpeechCallback {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.ib_actor)
    ImageButton ibActor;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * dialogList holds the parsed rows; currentIndex, audioIndex and audioPaths all index into it,
     * so they must stay within its size.
     */
    LearningPictureDialog dialog;
    private String courseId;
    List<LearningPictureDialogList> dialogList;
    private MediaPlayer mediaPlayer;
    private String moduleJson;
    private boolean isReady;

    /**
     * isBusy is true while an event-bus clip started here is playing; play-all only starts when
     * both isBusy and isPlayingIndex are false.
     */
    boolean isBusy = false;
    private int audioIndex = 0;
    /**
     * isPlayingAll is true during a play-all walk; onRecordStop checks it to resume playNext after
     * a role line has been recorded.
     */
    boolean isPlayingAll = false;
    boolean isPlayingLine = false;
    boolean isPlayingIndex = false;
    boolean isPlayingList = false;
    /**
     * original is the script text of the line being recorded, used by compare, by the comment
     * message and by the count record.
     */
    private String original;
    private long recordStart;
    private long recordEnd;
    /**
     * durationSeconds holds whole seconds, truncated: 2750 ms gives 2. It is 0 after a cancel or a
     * non-positive span.
     */
    private long durationSeconds;
    CoinCreditView coinCreditView;
    private String transcription;
    private Similarity similarity;
    private long startTime;

    public LearnPictureDialogFragment() {
    }

    /**
     * The keys written here must match the ones getArgs reads back.
     */
    public static LearnPictureDialogFragment newInstance(String courseId, String mouduleJson) {
        LearnPictureDialogFragment fragment = new LearnPictureDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", mouduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        Bundle bundle = getArguments();
        courseId = bundle.getString("COURSE_ID");
        moduleJson = bundle.getString("moduleJson");
    }

    ActorClickListener actorListener;
    PlayAllClickListener playAllListener;
    private boolean isPending;

    @Override
    public int setView() {
        return R.layout.frg_learn_picture_dialog;
    }

    @Override
    public void initView() {
        // moduleJson must already be set by getArgs; dialog and dialogList are used without null
        // checks from here on.
        dialog = JsonUtils.fromJson(moduleJson, LearningPictureDialog.class);
        dialogList = dialog.getList();
        // The background is read from its local file and scaled to fit inside 500x300 without
        // cropping.
        Picasso.with(context).load("file://" + FileUtils.getLocalPath(dialog.getBackground())).resize(500, 300).centerInside().into(ivBg);
        isRecorded = false;
        recordedTexts = new ArrayList<>();
        mediaPlayer = new MediaPlayer();
        coinCreditView = new CoinCreditView(context);
        rlRoot.addView(coinCreditView);
        // isReady gates onPageVisible and onPageHidden, so it must be true before the direct
        // onPageVisible call at the end of this method.
        isReady = true;
        // Both listeners are kept as fields so disableActorClicks can detach them and reattach the
        // same instances.
        actorListener = new ActorClickListener();
        playAllListener = new PlayAllClickListener();
        onPageVisible();
    }

    @Override
    public void setListener() {
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ibActor.setOnClickListener(actorListener);
        ivPlay.setOnClickListener(playAllListener);
    }

    /**
     * Both the actor and play-all listeners call this, so a tap on either button blocks both
     * buttons for 200 ms.
     */
    private void disableActorClicks() {
        ibActor.setOnClickListener(null);
        ivPlay.setOnClickListener(null);
        // Re-enable the buttons shortly after to ignore repeated taps
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable may run after the views are gone, so it reattaches the
                // listeners only while both views still exist.
                if (ibActor != null && ivPlay != null) {
                    ibActor.setOnClickListener(actorListener);
                    ivPlay.setOnClickListener(playAllListener);
                }
            }
        }, 200);
    }

    class ActorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            disableActorClicks();
            showActorDialog();
        }
    }

    /**
     * Builds one row for the first actor. With begin "" the row is in browse mode. When begin
     * equals policemanActor, the user plays this row: the script blinks and the record button is
     * shown. When begin equals studentActor, this row belongs to the other role, so its audio
     * plays at once and recording is hidden.
     */
    private View createPolicemanItem(final int index, final String begin) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_policeman, null);
        final SimpleDraweeView ivAvatarPolicemen = (SimpleDraweeView) view.findViewById(R.id.iv_avatar_policeman);
        final TextView tvScrip = (TextView) view.findViewById(R.id.tv_scrip_policeman);
        final TextView tvNext = (TextView) view.findViewById(R.id.tv_next_policeman);
        // The avatar is looked up as actor/<actor>.png under staticres; if it is missing,
        // default_0 is used here, while student rows use default_1.
        String imagePath = "actor" + File.separator + dialogList.get(index).getActor() + ".png";
        if (FileUtils2.exists(File.separator + "staticres" + File.separator + imagePath))
            ivAvatarPolicemen.setImageURI(Uri.parse(FileUtils.getLocalUri(imagePath)));
        else
            ivAvatarPolicemen.setImageURI(Uri.parse(FileUtils.getLocalUri("actor" + File.separator + "default_0.png")));
        tvScrip.setText(dialogList.get(index).getScript());
        // begin must be non-null. In browse mode, only the row at currentIndex and the one right
        // after it get explicit visibility; other rows keep their layout defaults.
        if (begin.equals("")) {
            if (currentIndex == index) {
                tvNext.setVisibility(View.GONE);
                tvScrip.setVisibility(View.VISIBLE);
                ivAvatarPolicemen.setVisibility(View.VISIBLE);
                postWord(dialogList.get(index).getScript(), 11);
            } else if (index - currentIndex == 1) {
                tvNext.setVisibility(View.VISIBLE);
                tvScrip.setVisibility(View.GONE);
                ivAvatarPolicemen.setVisibility(View.INVISIBLE);
            }
            // Tapping the prompt reveals this row and posts its script, but it does not move
            // currentIndex.
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvNext.setVisibility(View.GONE);
                    tvScrip.setVisibility(View.VISIBLE);
                    ivAvatarPolicemen.setVisibility(View.VISIBLE);
                    postWord(dialogList.get(index).getScript(), 11);
                }
            });
            ivAvatarPolicemen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        } else if (begin.equals(policemanActor)) {
            tvNext.setVisibility(View.GONE);
            tvScrip.setVisibility(View.VISIBLE);
            ivAvatarPolicemen.setVisibility(View.VISIBLE);
            blinkView(tvScrip);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            ibActor.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            // recordState 0 (idle) starts a recording of this row's script; states 1 and 2 stop
            // the recording in progress.
            btnRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recordState == 0) {
                        beginRecord(tvScrip.getText().toString());
                    } else
                        stopRecord();
                }
            });
            ivAvatarPolicemen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        } else if (begin.equals(studentActor)) {
            tvNext.setVisibility(View.GONE);
            tvScrip.setVisibility(View.VISIBLE);
            ivAvatarPolicemen.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
            ibActor.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            // playAudio posts through the event bus rather than the local MediaPlayer, so it sets
            // isBusy and isPlayingLine until the callback clears them.
            playAudio(dialogList.get(index).getAudio());
            ivAvatarPolicemen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        }
        return view;
    }

    /**
     * Mirrors createPolicemanItem for the second actor, with the role checks swapped: the user's
     * role records and the other role plays.
     */
    private View createStudentItem(final int index, final String begin) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_student, null);
        final SimpleDraweeView ivAvatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
        final TextView tvScrip = (TextView) view.findViewById(R.id.tv_scrip);
        final TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
        String imagePath = "actor" + File.separator + dialogList.get(index).getActor() + ".png";
        if (FileUtils2.exists(File.separator + "staticres" + File.separator + imagePath))
            ivAvatar.setImageURI(Uri.parse(FileUtils.getLocalUri(imagePath)));
        else
            ivAvatar.setImageURI(Uri.parse(FileUtils.getLocalUri("actor" + File.separator + "default_1.png")));
        tvScrip.setText(dialogList.get(index).getScript());
        if (begin.equals("")) {
            if (currentIndex == index) {
                tvNext.setVisibility(View.GONE);
                tvScrip.setVisibility(View.VISIBLE);
                ivAvatar.setVisibility(View.VISIBLE);
                postWord(dialogList.get(index).getScript(), 11);
            } else if (index - currentIndex == 1) {
                tvNext.setVisibility(View.VISIBLE);
                tvScrip.setVisibility(View.GONE);
                ivAvatar.setVisibility(View.INVISIBLE);
            }
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvNext.setVisibility(View.GONE);
                    tvScrip.setVisibility(View.VISIBLE);
                    ivAvatar.setVisibility(View.VISIBLE);
                    postWord(dialogList.get(index).getScript(), 11);
                }
            });
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        } else if (begin.equals(studentActor)) {
            tvNext.setVisibility(View.GONE);
            tvScrip.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.VISIBLE);
            blinkView(tvScrip);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            ibActor.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            btnRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recordState == 0) {
                        beginRecord(tvScrip.getText().toString());
                    } else
                        stopRecord();
                }
            });
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        } else if (begin.equals(policemanActor)) {
            tvNext.setVisibility(View.GONE);
            tvScrip.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
            ibActor.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            playAudio(dialogList.get(index).getAudio());
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playAudioAt(index);
                }
            });
        }
        return view;
    }

    /**
     * Rows whose actor matches neither stored actor name are not added; a missing llDialog also
     * adds nothing.
     */
    private void addDialogItem(int index) {
        if (llDialog != null) {
            String actor = dialogList.get(index).getActor();
            if (actor.equals(policemanActor)) {
                llDialog.addView(createPolicemanItem(index, ""));
            } else if (actor.equals(studentActor)) {
                llDialog.addView(createStudentItem(index, ""));
            }
        }
    }

    /**
     * Used by onRecordingFinished to append the next row in the mode of the chosen role.
     */
    final void addDialogItem(int index, String beginWith) {
        if (llDialog != null) {
            String actor = dialogList.get(index).getActor();
            if (actor.equals(policemanActor)) {
                llDialog.addView(createPolicemanItem(index, beginWith));
            } else if (actor.equals(studentActor)) {
                llDialog.addView(createStudentItem(index, beginWith));
            }
        }
    }

    /**
     * original is stored before recording starts, so onRecognized can compare the recognized words
     * against this text.
     */
    final void beginRecord(String string) {
        original = string;
        presenter.startRecord();

    }

    final void stopRecord() {
        presenter.stopRecord();
    }

    /**
     * Only ll_comment has a case; it builds the message from the activity's courseName and the
     * last recorded script, and sends it with the last duration.
     */
    @OnClick({R.id.tv_notes, R.id.ll_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                String commentMessage = String.format(getString(R.string.comment_message),
                        ((CourseLearnActivity) activity).courseName, original);
                sendComment(commentMessage,durationSeconds);
                break;
        }
    }

    /**
     * Runs after each finished recording; isRecorded is also passed to postAudioSettings by
     * onPageVisible.
     */
    private void showComment() {
        isRecorded = true;
        if (llComment != null)
            llComment.setVisibility(View.VISIBLE);
        if (ivNext != null)
            ivNext.setVisibility(View.VISIBLE);
        if (btnRecord != null)
            btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
        postAudioSettings(true, true, true, false);
    }

    private void playAudio(String audio) {
        isBusy = true;
        isPlayingLine = true;
        AudioPlayEvent event = new AudioPlayEvent();
        event.setAudio(audio);
        event.setCallback(new AudioPlayEvent.Callback() {
            @Override
            public void onCompletion() {
                isBusy = false;
                isPlayingLine = false;
            }
        });
        EventBusHolder.getInstance().post(event);
    }

    /**
     * Plays a row's own audio when its avatar is tapped; isPlayingIndex blocks play-all until the
     * clip completes.
     */
    private void playAudioAt(int index) {
        isBusy = true;
        isPlayingIndex = true;
        AudioPlayEvent event = new AudioPlayEvent();
        event.setAudio(dialogList.get(index).getAudio());
        event.setCallback(new AudioPlayEvent.Callback() {
            @Override
            public void onCompletion() {
                isBusy = false;
                isPlayingIndex = false;
            }
        });
        EventBusHolder.getInstance().post(event);
    }

    /**
     * audioStream is reassigned on every playFile call and closed in its finally block.
     */
    FileInputStream audioStream;
    AlertDialog actorDialog;

    /**
     * reset() lets the shared player take a new source after the previous clip. prepare() runs
     * synchronously. Completion, a player error or any exception all call playNext, so a missing
     * file skips to the next line instead of stopping the walk.
     */
    void playFile(String path) {
        try {
            audioStream = new FileInputStream(FileUtils.getLocalPath(path));
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioStream.getFD());
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playNext();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playNext();
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            playNext();
        } finally {
            // setDataSource takes its own reference to the descriptor, so the stream can be closed
            // once preparation has returned.
            try {
                if (audioStream != null)
                    audioStream.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * audioPaths is rebuilt on each play-all tap and parallels dialogList by index.
     */
    List<String> audioPaths;
    /**
     * recordedTexts is reset to an empty list in initView.
     */
    List<String> recordedTexts;

    /**
     * Advances the play-all walk. With 3 lines and audioIndex 2, the index becomes 3, which is
     * past the end, so it resets to 0 and the play and actor buttons return. isPlayingAll is
     * cleared only when those views still exist.
     */
    void playNext() {
        audioIndex++;
        if (audioIndex >= audioPaths.size()) {
            audioIndex = 0;
            if (ivPlay != null && ibActor != null) {
                ivPlay.setVisibility(View.VISIBLE);
                ibActor.setVisibility(View.VISIBLE);
                isPlayingAll = false;
            }
        } else {
            // The chosen role's lines are recorded instead of played
            if (targetActor.equals("")
                    || !dialogList.get(audioIndex).getActor().equals(targetActor))
                playFile(audioPaths.get(audioIndex));
            else
                presenter.recordRoleLine();
        }
    }

    /**
     * Offers the role choice. With one row, only the student image is shown. Tapping an image sets
     * targetActor and rebuilds the dialogue from row 0 before the dialog closes.
     */
    private void showActorDialog() {
        actorDialog = new AlertDialog.Builder(activity).create();
        actorDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_choose_actor;
        actorDialog.show();
        actorDialog.setCanceledOnTouchOutside(true);

        Window window = actorDialog.getWindow();
        // The dialog's own layout is placed on its window after show(), and the images are looked
        // up from that window.
        window.setContentView(R.layout.dialog_choose_actor);
        SimpleDraweeView ivStudent = (SimpleDraweeView) window.findViewById(R.id.iv_student);
        SimpleDraweeView ivPolicemen = (SimpleDraweeView) window.findViewById(R.id.iv_policeman);
        if (dialogSize == 1) {
            ivPolicemen.setVisibility(View.GONE);
            ivStudent.setVisibility(View.VISIBLE);
            String imagePathStudent = "actor" + File.separator + studentActor + ".png";
            if (FileUtils2.exists(File.separator + "staticres" + File.separator + imagePathStudent))
                ivStudent.setImageURI(Uri.parse(FileUtils.getLocalUri(imagePathStudent)));
            else
                ivStudent.setImageURI(Uri.parse(FileUtils.getLocalUri("actor" + File.separator + "default_1.png")));
        } else {
            ivStudent.setVisibility(View.VISIBLE);
            ivPolicemen.setVisibility(View.VISIBLE);
            String imagePathPolicemen = "actor" + File.separator + policemanActor + ".png";
            if (FileUtils2.exists(File.separator + "staticres" + File.separator + imagePathPolicemen))
                ivPolicemen.setImageURI(Uri.parse(FileUtils.getLocalUri(imagePathPolicemen)));
            else
                ivPolicemen.setImageURI(Uri.parse(FileUtils.getLocalUri("actor" + File.separator + "default_0.png")));

            String imagePathStudent = "actor" + File.separator + studentActor + ".png";
            if (FileUtils2.exists(File.separator + "staticres" + File.separator + imagePathStudent))
                ivStudent.setImageURI(Uri.parse(FileUtils.getLocalUri(imagePathStudent)));
            else
                ivStudent.setImageURI(Uri.parse(FileUtils.getLocalUri("actor" + File.separator + "default_1.png")));

        }

        ivPolicemen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetActor = policemanActor;
                resetDialog();
                actorDialog.dismiss();
            }
        });

        ivStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                targetActor = studentActor;
                resetDialog();
                actorDialog.dismiss();
            }
        });
    }

    /**
     * currentIndex is the row being revealed or recorded; in role mode it advances only in
     * onRecordingFinished, and equals dialogSize once every row is done.
     */
    int currentIndex = 0;
    /**
     * dialogSize is set in initDialog; rows are built only for sizes 1 and 2.
     */
    int dialogSize = 0;
    /**
     * Both names come from initDialog: with two rows they come from rows 0 and 1, and with one row
     * only studentActor is assigned.
     */
    String policemanActor;
    String studentActor;
    /**
     * An empty targetActor means no role is chosen, so play-all plays every line and the rows are
     * in browse mode.
     */
    String targetActor = "";

    /**
     * Only row 0 is added, in the mode of targetActor; later rows are appended by
     * onRecordingFinished.
     */
    final void resetDialog() {
        llDialog.removeAllViews();
        currentIndex = 0;
        String actor = dialogList.get(currentIndex).getActor();
        if (actor.equals(policemanActor)) {
            llDialog.addView(createPolicemanItem(0, targetActor));
        } else if (actor.equals(studentActor)) {
            llDialog.addView(createStudentItem(0, targetActor));
        }
    }

    /**
     * recordState is 0 when idle, 1 after onRecordStart and 2 during onRecording; it drives the
     * record button icon and syncRecordState.
     */
    int recordState = 0;

    /**
     * Alpha pulses between 0.1 and 1.0, 500 ms each way, in reverse mode indefinitely, until the
     * view is removed.
     */
    private void blinkView(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(animation);
        animation.start();
    }

    @Override
    public void setupComponent(AppComponent activityComponent) {
        // The presenter is built here with this fragment as its callback, and every presenter call
        // in this class goes through this field.
        presenter = new LearnPicturePresenter(this);
    }

    @Inject
    LearnPicturePresenter presenter;

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            saveElapsed();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                audioIndex = 0;
                if (ivPlay != null && ibActor != null) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ibActor.setVisibility(View.VISIBLE);
                    isPlayingAll = false;
                }
            }
            syncRecordState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            // Restarting startTime on resume keeps the paused interval out of the next
            // saveElapsed.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageVisible() {
        if (isReady && visibleToUser) {
            initDialog();
            if (ListU.notEmpty(dialogList) && dialogList.size() > 0)
                playListAudio(dialogList.get(0));
            resetState();
            ((CourseLearnActivity) activity).loadDayLimit();
            postAudioSettings(true, isRecorded, true, false);
        }
    }

    private void playListAudio(LearningPictureDialogList item) {
        isBusy = true;
        isPlayingList = true;
        AudioPlayEvent event = new AudioPlayEvent();
        event.setAudio(item.getAudio());
        event.setCallback(new AudioPlayEvent.Callback() {
            @Override
            public void onCompletion() {
                isBusy = false;
                isPlayingList = false;
            }
        });
        EventBusHolder.getInstance().post(event);
    }

    /**
     * All six views must exist; otherwise nothing is cleared.
     */
    private void clearDialog() {
        if (llDialog != null && llComment != null && ivNext != null && btnRecord != null && ibActor != null && ivPlay != null) {
            llDialog.removeAllViews();
            llComment.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            btnRecord.setVisibility(View.GONE);
            ibActor.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * The nested checks mean no rows are built unless ibActor, btnRecord and ivPlay all exist.
     * With two rows, row 0 is revealed and row 1 shows its prompt, because currentIndex is 0.
     */
    private void initDialog() {
        currentIndex = 0;
        targetActor = "";
        startTime = System.currentTimeMillis();
        if (ibActor != null) {
            ibActor.setVisibility(View.GONE);
            if (btnRecord != null) {
                btnRecord.setVisibility(View.GONE);
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                    if (!ListU.isEmpty(dialogList)) {
                        dialogSize = dialogList.size();
                        if (llDialog != null) {
                            llDialog.removeAllViews();
                            if (dialogSize == 2) {
                                llDialog.addView(createPolicemanItem(0, ""));
                                llDialog.addView(createStudentItem(1, ""));
                                // The role names are assigned after the rows are built; in browse
                                // mode, with begin "", the builders do not compare against them.
                                studentActor = dialogList.get(1).getActor();
                                policemanActor = dialogList.get(0).getActor();
                            } else if (dialogSize == 1) {
                                llDialog.addView(createStudentItem(0, ""));
                                ibActor.setVisibility(View.VISIBLE);
                                studentActor = dialogList.get(0).getActor();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds the time visible since startTime, capped at the remaining time. For example, 90000 ms
     * elapsed with 60000 remaining adds 60000. Nothing is added without a time limit.
     */
    // Study-time limit of the page (none while 0) and the time counted against it.
    long mTimeLimit, mRemainTime, studyTime;

    /**
     * startTime is reset by onResume and initDialog, so each call measures from the later of
     * those.
     */
    private void saveElapsed() {
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (mTimeLimit > 0) {
            studyTime += mRemainTime > elapsed ? elapsed : mRemainTime;
        }
    }

    /**
     * Unlike onPause, this depends on isReady rather than visibility: it clears the rows, ends any
     * recording, saves time, and pauses play-all without rewinding audioIndex.
     */
    @Override
    public void onPageHidden() {
        if (isReady) {
            clearDialog();
            syncRecordState();
            saveElapsed();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // isReady is cleared first so later visibility callbacks do nothing; mediaPlayer is nulled
        // after release, and onPause and onPageHidden check it for null.
        isReady = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        System.gc();
        super.onDestroyView();

    }

    private int step = 0;

    /**
     * Clearing isPending and the old similarity keeps showSpeechResult from showing a stale or
     * suppressed grade.
     */
    @Override
    public void onRecordStart() {
        isPending = false;
        super.onRecordStart();
        recordState = 1;
        recordStart = System.currentTimeMillis();
        similarity = null;
    }

    /**
     * Only acts while visible. For example, 4300 ms of recording gives 4 seconds. With two rows,
     * the first recording moves currentIndex to 1 and appends row 1; the second makes it 2, equal
     * to dialogSize, so the actor and play buttons return and recording hides.
     */
    @Override
    public void onRecordingFinished() {
        if (visibleToUser) {
            onRecordEnd();
            recordState = 0;
            recordEnd = System.currentTimeMillis();
            durationSeconds = recordEnd - recordStart > 0 ? (recordEnd - recordStart) / 1000 : 0;
            updateRecordButton();
            showComment();
            currentIndex++;
            if (currentIndex < dialogSize)
                addDialogItem(currentIndex, targetActor);
            else {
                if (ibActor != null && ivPlay != null && btnRecord != null) {
                    ibActor.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A cancel resets the duration, so a comment sent afterwards reports 0 seconds.
     */
    @Override
    public void onRecordingCancelled() {
        recordState = 0;
        durationSeconds = 0;
        updateRecordButton();
    }

    @Override
    public void onRecording() {
        recordState = 2;
        updateRecordButton();
    }

    /**
     * During play-all, the end of a role-line recording frees isBusy and continues with the next
     * line.
     */
    @Override
    public void onRecordStop() {
        recordState = 0;
        updateRecordButton();
        if (isPlayingAll) {
            isBusy = false;
            playNext();
        }
    }

    boolean isRecorded = false;

    /**
     * isPending suppresses the grade image in showSpeechResult; delegating to onRecordStop resets
     * the button and lets play-all continue.
     */
    @Override
    public void onRecordError(String words) {
        isPending = true;
        showToast(words);
        onRecordStop();
    }

    class PlayAllClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!isBusy && !isPlayingIndex) {
                disableActorClicks();
                isPlayingAll = true;
                ivPlay.setVisibility(View.GONE);
                ibActor.setVisibility(View.GONE);
                audioPaths = new ArrayList<>();
                audioIndex = 0;
                for (LearningPictureDialogList list : dialogList) {
                    audioPaths.add(list.getAudio());
                }

                if (targetActor.equals("") || !dialogList.get(audioIndex).getActor().equals(targetActor))
                    playFile(audioPaths.get(audioIndex));
                else
                    presenter.recordRoleLine();
            }
        }
    }

    /**
     * The level is clamped to 0..70, so 85 becomes 70 and -5 becomes 0. It is applied on the UI
     * thread because the button is touched there.
     */
    @Override
    public void onVolumeChanged(int result) {
        result = result > 70 ? 70 : result;
        result = result < 0 ? 0 : result;
        final int finalResult = result;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (btnRecord != null)
                    btnRecord.setImageLevel(finalResult);
            }
        });

    }

    /**
     * The transcription is kept for the count record, and the comparison result comes back through
     * showSimilarity.
     */
    @Override
    public void onRecognized(String words) {
        transcription = words;
        presenter.compare(original, words);
    }

    /**
     * The reward animation needs a non-zero coin count and a live, visible, added fragment. The
     * grade image appears only after the last row, when currentIndex equals dialogSize. A count
     * record is stored only for non-zero coins, and those coins are added to goldIncrement.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        this.similarity = similarity;
        if (similarity != null) {
            long coins = similarity.getCoins();
            if (coinCreditView != null && getUserVisibleHint() && isAdded()
                    && activity != null && !activity.isFinishing() && coins != 0) {
                coinCreditView.showReward(similarity.getCoins(), similarity.getCredit());
            }
            if (currentIndex == dialogSize) {
                showSpeechResult();
            }
            if (similarity.getCoins() != 0) {
                CountRecordBean countRecordBean = new CountRecordBean();
                countRecordBean.setUserId(StudentApplication.getStudentId());
                countRecordBean.setLesson(courseId);
                countRecordBean.setOriginal(original);
                countRecordBean.setTranscription(transcription);
                countRecordBean.setEqual(String.valueOf(similarity.getEqual()));
                countRecordBean.setScore(String.valueOf(similarity.getCredit()));
                // The word count is taken from the recognized text, not from the original script.
                countRecordBean.setCount(String.valueOf(WordCountUtils.splitWords(transcription).size()));
                countRecordBean.setDuration(String.valueOf(durationSeconds));
                countRecordBean.setCreateTime(String.valueOf(recordStart));
                getOrCreateCountRecord().setCountRecordBean(countRecordBean);
                getOrCreateCountRecord().goldIncrement += (int) coins;
            }
        }
    }

    @BindView(R.id.iv_speech_result)
    ImageView ivSpeechResult;

    /**
     * Shown only while the fragment is attached and the activity is not finishing, and skipped
     * when the last recording ended in an error.
     */
    final void showSpeechResult() {
        if (isAdded() && activity != null && !activity.isFinishing()) {
            if (!isPending)
                showGradeImageSimilarity(ivSpeechResult, similarity, ivNext, true);
        }
    }

    /**
     * State 1 has no case, so the icon stays as it was until onRecording switches it to the stop
     * icon.
     */
    private void updateRecordButton() {
        if (btnRecord != null) {
            switch (recordState) {
                case 0:
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                    break;
                case 2:
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_stop);
                    break;
            }
        }

    }

    /**
     * A recording that has only started is cancelled, one in progress is aborted, and idle state
     * does nothing.
     */
    private void syncRecordState() {
        if (presenter != null) {
            switch (recordState) {
                case 1:
                    presenter.cancelRecord();
                    break;
                case 2:
                    presenter.abortRecord();
                    break;
            }
        }
    }
}
