/*
 * Lists the lines of a video dialog in one left-aligned row layout and reveals them step by step.
 * Each bind fills the script, an optional note footnote, the translation and the avatar from a
 * LearnVideoDialogItem, then sets visibility from currentIndex, showNext, mode and
 * interactionLocked. It also logs how the position compares to currentIndex. When showNext is set,
 * a rebind of the row after currentIndex advances currentIndex and calls
 * ShortDialogActionListener.onNextDialog. setCurrentIndex moves the reveal point directly, and
 * dialogItems must be set before the list asks for its size.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnVideoDialogItem;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnVideoShortDialogListBrivoVioAdapter extends RecyclerView.Adapter<LearnVideoShortDialogListBrivoVioAdapter.VideoDialogItemViewHolder> {

    public List<LearnVideoDialogItem> dialogItems;
    public Map<String, String> actorAvatars;
    public Context context;
    /**
     * One-shot flag, cleared by the bind that reveals position currentIndex + 1.
     */
    public boolean showNext;
    /**
     * Last revealed position; callers can move it with setCurrentIndex, and the next bind pass
     * hides or shows rows to match.
     */
    public int currentIndex;
    /**
     * The value 1 limits the view to the current line; other values show every revealed line.
     */
    public int mode;
    public ShortDialogActionListener listener;
    public boolean interactionLocked;

    public LearnVideoShortDialogListBrivoVioAdapter(Context context) {
        this.context = context;
        actorAvatars = new HashMap<>();
        currentIndex = 0;
        showNext = false;
    }

    public void setListener(ShortDialogActionListener listener) {
        this.listener = listener;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(VideoDialogItemViewHolder holder, int position) {

        LearnVideoDialogItem item = dialogItems.get(position);
        // A note adds the footnote marker "[^1]", mapped to the note text under key 1; script taps
        // go to notifySpeak either way.
        if(StringUtils.isEmpty(item.getNote_text())) {
            holder.tvDialogScript.setLinkedText(item.getScript(), this::notifySpeak);
        } else {
            String script = item.getScript() + "[^1]";
            SparseArray<String> annotations = new SparseArray<>();
            annotations.put(1, item.getNote_text());
            holder.tvDialogScript.showAnnotatedText(script, annotations, this::notifySpeak);
        }
        holder.tvDialogTranslation.setText(item.getTranslation());
        String eptName = item.getActor();

        // 加载头像 避免找不到显示空白
        if (actorAvatars != null && actorAvatars.containsKey(eptName)) {
            // Known actors load their saved avatar file at 35 by 35; any other actor gets
            // default_0.png, because every row uses the same layout.
            holder.ivDialogAvatar.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(actorAvatars.get(eptName)), 35, 35));
        } else {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
        }

        // Rows past currentIndex are hidden unless this is the row right after it and showNext is
        // set. Example: with currentIndex 0 and showNext true, binding position 1 shows that row,
        // sets currentIndex to 1, clears showNext and calls onNextDialog.
        if (position > currentIndex) {
            holder.rlItemDialog.setVisibility(View.GONE);
            Logger.logInfo("消息 position " + position +"  大于 " + currentIndex + " showNext " + showNext );
            if (position == currentIndex + 1) {
                if (showNext) {
                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                    showNext = false;
                    currentIndex += 1;
                    holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
                    // listener must already be set when a reveal happens.
                    listener.onNextDialog();
                    // In mode 1 the new row takes its space but stays unseen.
                    if(mode == 1) {
                        holder.rlItemDialog.setVisibility(View.INVISIBLE);
                    } else {
                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.rlItemDialog.setVisibility(View.GONE);
                }
            }
        } else {
            Logger.logInfo("消息 position  " + position +"  不大于 currentItem " + currentIndex);
            // Revealed rows are shown; in mode 1 only the row at currentIndex stays, and none
            // stays while interactionLocked.
            holder.rlItemDialog.setVisibility(View.VISIBLE);
            holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
            if(mode == 1) {
                if(interactionLocked) {
                    holder.rlItemDialog.setVisibility(View.GONE);
                } else {
                    if (position == currentIndex) {
                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlItemDialog.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.rlItemDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public VideoDialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is not consulted; every row inflates the same left layout.
        view = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_list_left, parent, false);
        return new VideoDialogItemViewHolder(view);
    }

    public void setInteractionLocked(boolean interactionLocked) {
        this.interactionLocked = interactionLocked;
    }

    @Override
    public int getItemCount() {
        return dialogItems.size();
    }


    public void setDialogItems(List<LearnVideoDialogItem> dialogItems) {
        this.dialogItems = dialogItems;
    }

    public void setActorAvatars(Map<String, String> actorAvatars) {
        if(actorAvatars == null) {
            // A null map is ignored, so actorAvatars stays non-null.
            return;
        }
        this.actorAvatars = actorAvatars;
    }

    public interface ShortDialogActionListener {
        void onSpeakRequested(String note);
        void onNextDialog();
    }

    static class VideoDialogItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dialog_avatar)
        public SimpleDraweeView ivDialogAvatar;
        @BindView(R.id.tv_dialog_script)
        public SPAnnotationTextView tvDialogScript;
        @BindView(R.id.tv_dialog_translation)
        public TextView tvDialogTranslation;
        @BindView(R.id.rl_item_dialog)
        public RelativeLayout rlItemDialog;
        @BindView(R.id.rl_video_dialog_script)
        public RelativeLayout rlVideoDialogScript;

        public VideoDialogItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Forwards a script tap to the listener when one is set.
     */
    private void notifySpeak(String note){
        if(listener!=null)
            listener.onSpeakRequested(note);
    }

}
