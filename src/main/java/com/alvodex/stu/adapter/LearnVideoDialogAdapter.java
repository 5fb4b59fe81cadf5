/*
 * Shows the lines of a video dialog up to currentIndex; while waiting is set, the line after it
 * sits behind a next prompt. Tapping the prompt moves currentIndex on by one and calls
 * listener.onNextDialog. Each bind fills the script (with the user's note marked when there is
 * one), the translation and the avatar, then sets visibility from the row's position relative to
 * currentIndex and from mode, where mode 1 keeps only the current line. setItems must run before
 * the list asks for its size, and no setter refreshes rows by itself.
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
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LearnVideoDialogAdapter extends RecyclerView.Adapter<LearnVideoDialogAdapter.VideoDialogItemViewHolder> {
    /**
     * TYPE_ODD and TYPE_FULL use the left layout, and TYPE_EVEN uses the right one.
     */
    public static final int TYPE_ODD = 0;
    public static final int TYPE_EVEN = 1;
    public static final int TYPE_FULL = 2;
    public Context context;
    public int mode;
    public int currentIndex;
    /**
     * Maps actor names to saved avatar file names. It starts empty, and setAvatarPaths never
     * replaces it with null.
     */
    public Map<String , String> avatarPaths;
    public VideoDialogListener listener;
    public List<LearnVideoDialogItem> items;
    public boolean waiting;

    /**
     * Keeps the caller's list itself, without copying it or notifying the adapter.
     */
    public void setItems(List<LearnVideoDialogItem> items) {
        this.items = items;
    }
    public int getCurrentIndex(){ return currentIndex; }
    public void setMode(int mode){ this.mode = mode; }
    public void setAvatarPaths(Map<String , String> avatarPaths){
        if(avatarPaths == null)return;
        this.avatarPaths = avatarPaths;
    }
    public void setListener(VideoDialogListener listener){ this.listener = listener;}
    public void setWaiting(boolean waiting){ this.waiting = waiting;}

    public LearnVideoDialogAdapter(Context context){
        this.context = context;
        this.avatarPaths = new HashMap<>();
        this.currentIndex = 0;
        this.waiting = false;
    }
    @Override
    public LearnVideoDialogAdapter.VideoDialogItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        if(viewType == TYPE_ODD || viewType == TYPE_FULL ){
            itemView = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_left, viewGroup, false);
        }else{
            itemView = LayoutInflater.from(context).inflate(R.layout.item_video_dialog_right, viewGroup, false);
        }
        return new VideoDialogItemViewHolder(itemView);
    }
    @Override
    public int getItemViewType(int pos){
        if(items.size()>2){
            return TYPE_FULL;
        }else{
            return pos%2 == 0 ? TYPE_EVEN : TYPE_ODD;
        }

    }
    @Override
    public void onBindViewHolder(LearnVideoDialogAdapter.VideoDialogItemViewHolder holder, int pos ) {
        LearnVideoDialogItem item = items.get(pos);
        //高亮用户笔记
        if(StringUtils.isEmpty(item.getNote_text())){
            holder.tvDialogScript.setLinkedText(item.getScript(), this::onWordClicked);
        }else{//有笔记的高亮
            // A note adds a [^1] marker after the script and maps key 1 to the note text for the
            // annotated view.
            String annotation_script = item.getScript()+"[^1]";
            SparseArray<String> dicts = new SparseArray<>();
            String note_text = item.getNote_text();
            dicts.put(1, note_text);
            holder.tvDialogScript.showAnnotatedText(annotation_script,dicts , this::onWordClicked);
        }
        holder.tvDialogTranslation.setText(item.getTranslation());
        String actorName = item.getActor();
        // A known actor gets its saved image through a sized Fresco controller; anyone else gets a
        // default picture chosen by view type.
        if(avatarPaths !=null && avatarPaths.containsKey(actorName)){
            String avatarFilePath = "file://" + StaticResources.getSaveFilePath(avatarPaths.get(actorName));
            DraweeController draweeController = FrescoImageLoader.buildSizedController(avatarFilePath , 35,35);
            holder.ivDialogAvatar.setController(draweeController);
        }else{
            if (holder.getItemViewType() == TYPE_EVEN || holder.getItemViewType() == TYPE_FULL) {
                holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_0.png")));
            } else {
                holder.ivDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri("actor" + File.separator + "default_1.png")));
            }
        }
        // For example, with currentIndex 2 and waiting set: rows 0 to 2 are shown in mode 0 (only
        // row 2 in mode 1), row 3 shows the next prompt and rows 4 onward are removed. Without
        // waiting, row 3 is removed too.
        if(pos > currentIndex){
            holder.rlItemDialog.setVisibility(View.GONE);
            if(pos == currentIndex+1){
                if(waiting){
                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                    holder.rlVideoDialogScript.setVisibility(View.GONE);
                    holder.tvDialogNext.setVisibility(View.VISIBLE);
                    // throttleFirst drops any tap within 500 ms of an accepted one, so a double
                    // tap advances only once. The handler changes only this holder's views and
                    // currentIndex, other rows change when the list is rebound, and listener must
                    // be set by then.
                    RxView.clicks(holder.tvDialogNext)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(o -> {
                                waiting = false;
                                currentIndex++;
                                holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
                                holder.tvDialogNext.setVisibility(View.GONE);
                                listener.onNextDialog();
                            }, Logger::reportThrowable);
                    // In mode 1 the VISIBLE set above becomes INVISIBLE, which hides the row but
                    // keeps its space.
                    if(mode == 1){
                        holder.rlItemDialog.setVisibility(View.INVISIBLE);
                    }else{
                        holder.rlItemDialog.setVisibility(View.VISIBLE);
                    }

                }else{
                    holder.rlItemDialog.setVisibility(View.GONE);
                }
            }
        }else{
            // Rows up to currentIndex show their script with no prompt; mode 1 then keeps only the
            // current row.
            holder.rlItemDialog.setVisibility(View.VISIBLE);
            holder.rlVideoDialogScript.setVisibility(View.VISIBLE);
            holder.tvDialogNext.setVisibility(View.GONE);
            if(mode == 1){
                if(pos == currentIndex){
                    holder.rlItemDialog.setVisibility(View.VISIBLE);
                }else{
                    holder.rlItemDialog.setVisibility(View.GONE);
                }
            }else{
                holder.rlItemDialog.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public int getItemCount() {
        // items must be set first, since the constructor leaves it null.
        return items.size();
    }

    /**
     * Guards against an unset listener, which the click handler's onNextDialog call does not.
     */
    private void onWordClicked(String word){
        if (null != listener) {
            listener.onWordClicked(word);
        }
    }

    /**
     * ButterKnife.bind fills the six view fields, so both row layouts must contain all their ids.
     */
    static class VideoDialogItemViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_dialog_next)
        public TextView tvDialogNext;
        @BindView(R.id.iv_dialog_avatar)
        public SimpleDraweeView ivDialogAvatar;
        @BindView(R.id.tv_dialog_script)
        public SPAnnotationTextView tvDialogScript;
        @BindView(R.id.tv_dialog_translation)
        public TextView tvDialogTranslation;
        @BindView( R.id.rl_item_dialog )
        public RelativeLayout rlItemDialog;
        @BindView(R.id.rl_video_dialog_script)
        public RelativeLayout rlVideoDialogScript;

        public VideoDialogItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface VideoDialogListener{
        public void onNextDialog();
        public void onWordClicked(String word);
    }
}
