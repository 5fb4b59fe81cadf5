/*
 * Shows the lines of a video dialog in a RecyclerView and reveals them one at a time. Each bind
 * fills the script, an optional note footnote, the translation and the actor avatar from a
 * LearnVideoDialogItem, then sets visibility from currentIndex, showNext, mode and
 * interactionLocked. When showNext is set, the bind of the row just after currentIndex advances
 * currentIndex by one and reports it through DialogActionListener.onNextDialog. Taps on script
 * text reach onSpeakRequested through notifySpeak. setDialogItems must be called before the list
 * asks for its size, since dialogItems starts null.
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
import app.util.StaticResources;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnVideoDialogBrivoVioAdapter extends RecyclerView.Adapter<LearnVideoDialogBrivoVioAdapter.VideoDialogItemViewHolder> {

    public List<LearnVideoDialogItem> dialogItems;
    /**
     * Maps actor name to a saved avatar file name; it starts empty, and setActorAvatars never
     * replaces it with null.
     */
    public Map<String, String> actorAvatars;
    public Context context;
    /**
     * One-shot flag, consumed by the next bind of position currentIndex + 1.
     */
    public boolean showNext;
    /**
     * Index of the last revealed line; rows after it stay hidden.
     */
    public int currentIndex;
    /**
     * The value 1 shows at most the current line; any other value shows every revealed line.
     */
    public int mode;
    public DialogActionListener listener;
    /**
     * In mode 1, hides every revealed line while true.
     */
    public boolean interactionLocked;

    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;
    public static final int TYPE_SINGLE = 2;

    public LearnVideoDialogBrivoVioAdapter(Context context) {
        this.context = context;
        actorAvatars = new HashMap<>();
        currentIndex = 0;
        showNext = false;
    }

    public void setDialogItems(List<LearnVideoDialogItem> dialogItems) {
        this.dialogItems = dialogItems;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setActorAvatars(Map<String, String> actorAvatars) {
        if(actorAvatars == null) {
            return;
        }
        this.actorAvatars = actorAvatars;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(VideoDialogItemViewHolder holder, int position) {
        LearnVideoDialogItem item = dialogItems.get(position);
        // A line with a note gets the footnote marker "[^1]" appended, and key 1 in the
        // annotations points it at the note text. Both branches send script taps to notifySpeak.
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
            holder.ivDialogAvatar.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(actorAvatars.get(eptName)), 35, 35));
        } else if(holder.getItemViewType() == TYPE_RIGHT || holder.getItemViewType() == TYPE_SINGLE) {    // 区分左右默认头像
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
        } else {
            holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_1.png")));
        }

        // Rows after currentIndex start hidden, and only the row right after it can be revealed,
        // only while showNext is set. Example: with currentIndex 2 and showNext true, binding
        // position 3 shows that row, clears showNext, sets currentIndex to 3 and calls
        // onNextDialog. A later bind of position 4 leaves it GONE.
        if (position > currentIndex) {
            holder.rlItemDialog.setVisibility(View.GONE);
            if (position == currentIndex + 1) {
                if (showNext) {
                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                    // Clearing the flag here keeps one setShowNext(true) from revealing more than
                    // one line.
                    showNext = false;
                    currentIndex += 1;
                    holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
                    holder.tvDialogNext.setVisibility(View.GONE);
                    // listener must already be set by the time a reveal happens.
                    listener.onNextDialog();
                    // Mode 1 keeps the new row's space but leaves it unseen.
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
            // Revealed rows show the script and hide the next button. Mode 1 then narrows this to
            // the current row alone, or to no row while interactionLocked.
            holder.rlItemDialog.setVisibility(View.VISIBLE);
            holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
            holder.tvDialogNext.setVisibility(View.GONE);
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
    public int getItemCount() {
        return dialogItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // More than two lines make every row TYPE_SINGLE. With one or two lines, even positions
        // are TYPE_RIGHT and odd ones TYPE_LEFT, so two lines give right then left.
        if(dialogItems.size() > 2) {
            return TYPE_SINGLE;
        } else if(position % 2 == 0) {
            return TYPE_RIGHT;
        } else {
            return TYPE_LEFT;
        }
    }

    @Override
    public VideoDialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // TYPE_SINGLE rows share the left layout; only TYPE_RIGHT uses the right one.
        if(viewType == TYPE_RIGHT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_right, parent, false);
        } else if(viewType == TYPE_LEFT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_left, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_left, parent, false);
        }
        return new VideoDialogItemViewHolder(view);
    }

    public void setInteractionLocked(boolean interactionLocked) {
        this.interactionLocked = interactionLocked;
    }

    public interface DialogActionListener {
        void onSpeakRequested(String note);
        void onNextDialog();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from itemView when the holder
     * is built.
     */
    static class VideoDialogItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dialog_next)
        public TextView tvDialogNext;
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
     * Forwards a tap from the script text to the listener, and does nothing when none is set.
     */
    private void notifySpeak(String note){
        if(listener!=null)
            listener.onSpeakRequested(note);
    }

}
