/*
 * Pages through a list of problems, showing the first note of each problem either as a playable
 * video or as a rounded picture. setProblems replaces the adapter's own list and refreshes.
 * onBindViewHolder takes the video branch when the note has a video path; otherwise it loads the
 * note's picture, or a bundled default through bindDefaultPicture when there is no picture either.
 * Video pages wire the player's prepared and completion callbacks and a throttled play icon to the
 * holder's views. onViewRecycled releases the player and controller when a page leaves use.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.ThroughProblemsNotes;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.log.CrashReporter;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.functions.Action1;
import rx.Observable;

public class KnowledgeStrengthenDetailAdapter extends RecyclePagerAdapter<KnowledgeStrengthenDetailAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never null; setProblems replaces its contents rather than the
     * reference.
     */
    public List<ThroughProblems> problems;

    public Activity activity;

    public KnowledgeStrengthenDetailAdapter(Activity activity) {
        this.activity = activity;
        this.problems = new ArrayList<>();
    }

    /**
     * An empty list clears every page. The argument's elements are copied in, and the argument
     * list itself is not kept.
     */
    public void setProblems(List<ThroughProblems> problems) {
        this.problems.clear();
        this.problems.addAll(problems);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_knowledge_questions_detail, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(problems) ? 0 : problems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Integer division runs first, so the width is nine tenths of the screen rounded down to a
        // multiple of nine: a 1080 px screen gives 108 * 9 = 972 px, and a 1079 px screen gives
        // 107 * 9 = 963 px.
        int width = StudentApplication.getScreenWidth() / 10 * 9;
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.d184);

        // Only the first note of each problem is shown, and each problem must have at least one
        // note or get(0) throws.
        final ThroughProblemsNotes note = problems.get(position).getNotes().get(0);

        String video = note.getVideo();

        if (StringUtils.isNotEmpty(video)) {

            holder.sdvTp.setVisibility(View.GONE);

            // Only one of the picture and the video frame is visible per page. Both branches set
            // both views because holders are reused across problems.
            holder.flVideo.setVisibility(View.VISIBLE);

            // The frame fills its parent and is centred.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            holder.flVideo.setLayoutParams(params);

            String url = StaticResources.resolveVideoPath(video);

            final IjkMediaController videoController = holder.videoController;

            holder.videoView.setVideoPath(url);

            holder.videoView.setMediaController(videoController);

            // The play icon is hidden only when the player already reports playing; otherwise it
            // stays visible so the user can start the video.
            if (holder.videoView.isPlaying()) {
                holder.ivPlayVideo.setVisibility(View.GONE);
            } else {
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
            }

            holder.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {

                    // hide the cover shortly after the video is ready
                    Observable.timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // The delay runs on another thread and is observed on the main
                                // thread. The cover is touched only if the field has not been
                                // cleared, as the binding's unbind does.
                                if (holder.svVideoCover != null) {
                                    holder.svVideoCover.setVisibility(View.GONE);
                                }
                            }, CrashReporter::reportException);
                }
            });

            holder.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // On completion the cover and play icon return, putting the page back in its
                    // state before playback.
                    holder.svVideoCover.setVisibility(View.VISIBLE);
                    holder.ivPlayVideo.setVisibility(View.VISIBLE);
                }
            });

            // Only the first tap in each 1000 ms passes, so a double tap does not open and start
            // the player twice.
            RxView.clicks(holder.ivPlayVideo)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(v -> {

                        holder.ivPlayVideo.setVisibility(View.GONE);
                        holder.videoView.openVideo();
                        holder.videoView.start();
                    }, (Action1<Throwable>) Logger::reportThrowable);
        } else {

            holder.sdvTp.setVisibility(View.VISIBLE);

            holder.flVideo.setVisibility(View.GONE);

            String picture = note.getPicture();

            if (StringUtils.isNotEmpty(picture)) {

                // The picture name sits between the server host plus the student_data_data string
                // and the access token query parameter.
                String url = StudentApplication.getAppConfig().getServerHost() + activity.getString(R.string.student_data_data) + picture + "?access=" + StudentApplication.getAccessToken();

                // Pictures fade in over 300 ms with rounded corners and an overlay, and the
                // default course image, centre-cropped, shows until the load finishes.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                        .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                        .build();

                holder.sdvTp.setHierarchy(hierarchy);

                holder.sdvTp.setController(FrescoImageLoader.buildSizedController(url, width, height));

                // The aspect ratio fixes height from width: a view 972 px wide is about 972 / 1.85
                // ≈ 525 px tall.
                holder.sdvTp.setAspectRatio(1.85f);
            } else {
                bindDefaultPicture(holder);
            }
        }
    }

    /**
     * Fills the picture view with a bundled default drawable at the same requested size as a
     * loaded picture. It uses its own overlay, no placeholder and a 1.78 aspect ratio.
     */
    private void bindDefaultPicture(ViewHolder holder) {

        int width = StudentApplication.getScreenWidth() / 10 * 9;
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.d184);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();

        holder.sdvTp.setHierarchy(hierarchy);

        holder.sdvTp.setController(FrescoImageLoader.buildResourceController(R.drawable.bg_task_course_no_more_new, width, height));

        holder.sdvTp.setAspectRatio(1.78f);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {

        // Playback is stopped and the player released before super runs, so a page leaving use
        // stops playing. The null checks cover holders whose fields have been cleared.
        if (holder.videoView != null) {
            holder.videoView.stopPlayback();
            holder.videoView.release(true);
        }

        if (holder.videoController != null) {
            holder.videoController.release();
        }

        super.onViewRecycled(holder);
    }

    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {

        @BindView(R.id.cv_tp)
        public android.support.v7.widget.CardView cvTp;

        @BindView(R.id.sdv_tp)
        public SimpleDraweeView sdvTp;

        @BindView(R.id.video_view)
        public IjkVideoView videoView;

        @BindView(R.id.video_controller)
        public IjkMediaController videoController;

        @BindView(R.id.sv_video_cover)
        public SimpleDraweeView svVideoCover;

        @BindView(R.id.iv_play_video)
        public ImageView ivPlayVideo;

        @BindView(R.id.ib_shade_replay)
        public ImageButton ibShadeReplay;

        @BindView(R.id.ib_shade_share)
        public ImageButton ibShadeShare;

        @BindView(R.id.tv_share)
        public TextView tvShare;

        @BindView(R.id.fl_video)
        public FrameLayout flVideo;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
