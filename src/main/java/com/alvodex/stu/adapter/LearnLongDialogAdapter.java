/*
 * Shows a long dialog as a list of scenes, each scene a column of script rows with an actor avatar
 * and annotated text. Scenes arrive one at a time through addScene, which raises hasPendingScene
 * and refuses further scenes until the flag drops. onBindViewHolder drops the flag only when the
 * list holds a single scene, and setPendingScene lets other code change it. Each bind rebuilds the
 * script rows, then sets the visibility of the scene block, the script list and the next button
 * from the row's position, the pending flag and mode. While a scene is pending, the last row also
 * gets a LongDialogNextClickListener.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.model.SceneBean;
import com.alvodex.stu.model.ScriptBean;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapter.LongDialogNextClickListener;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnLongDialogAdapter extends RecyclerView.Adapter<LearnLongDialogAdapter.LongDialogItemViewHolder>{
    public static interface SceneListener {
        void onItemSelected(int position);
        void onWordSelected(String word);
    }

    public Context context;
    public List<SceneBean> scenes;
    public Map<String, String> avatarPaths;
    public SparseArray<String> annotations; //标注
    /**
     * Set by addScene and cleared in onBindViewHolder or through setPendingScene; while it is
     * true, addScene and addSceneFlagged return without adding anything.
     */
    public boolean hasPendingScene = false;
    public SceneListener listener;

    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only compared against 1, in onBindViewHolder; any other value leaves every scene block
     * visible.
     */
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public LearnLongDialogAdapter(Context context,SceneListener listener) {
        this.context = context;
        scenes = new ArrayList<>();
        avatarPaths = new HashMap<>();
        annotations = new SparseArray<>();
        index = 0;
        this.listener = listener;
    }

    public static int indexOf(LearnLongDialogAdapter adapter) {
        return adapter.index;
    }

    /**
     * Post-increment: returns the current index and then raises it by one, so an index of 2 yields
     * 2 and leaves 3.
     */
    public static int getAndIncrementIndex(LearnLongDialogAdapter adapter) {
        return adapter.index++;
    }

    public static SceneListener getListener(LearnLongDialogAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the value it stored, so the call can sit inside an expression.
     */
    public static boolean setPendingScene(LearnLongDialogAdapter adapter, boolean hasPendingScene) {
        adapter.hasPendingScene = hasPendingScene;
        return hasPendingScene;
    }

    /**
     * A null map is ignored and the previous annotations stay in use; the new map is read on the
     * next bind.
     */
    public void setAnnotations(SparseArray<String> annotations) {
        if(annotations == null){
            return;
        }
        this.annotations = annotations;
    }

    /**
     * Only one scene may wait at a time: while hasPendingScene is true the scene is dropped
     * silently, otherwise it is appended, the flag is set and every row is rebound.
     */
    public void addScene(SceneBean scene) {
        if(hasPendingScene) return;
        scenes.add(scene);
        hasPendingScene = true;
        notifyDataSetChanged();
    }

    public void addSceneFlagged(SceneBean scene,boolean flagged) {
        if(hasPendingScene) return;
        scenes.add(scene);
        hasPendingScene = true;
        notifyDataSetChanged();
    }

    public void setAvatarPaths(Map<String, String> avatarPaths) {
        if(avatarPaths == null)
            return;
        this.avatarPaths = avatarPaths;
    }

    @Override
    public LongDialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_long_dialog_scene, parent, false);
        return new LongDialogItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LongDialogItemViewHolder holder, int position) {
        // All three views are reset first because recycled holders keep the visibility left by
        // their last position.
        holder.rlItemLongDialogScene.setVisibility(View.GONE);
        holder.tvLongDialogNext.setVisibility(View.INVISIBLE);
        holder.llLongDialogScene.setVisibility(View.INVISIBLE);
        // The rows are rebuilt on every bind, even when the script list ends up hidden.
        bindScriptRows(holder, scenes.get(position).getScripts(), annotations);
        // A lone scene is always shown in full and clears the pending flag, so the next addScene
        // call is accepted.
        if (scenes.size() == 1) {
            holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);
            holder.tvLongDialogNext.setVisibility(View.GONE);
            holder.llLongDialogScene.setVisibility(View.VISIBLE);
            hasPendingScene = false;
        } else {

            if (position == scenes.size() - 1) {
                holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);
                // A pending last scene shows the next button in place of its scripts. Example with
                // three scenes in mode 1: position 2 gets the button with its scene block gone,
                // position 1 keeps its block, and position 0 has its block gone.
                if (hasPendingScene) {
                    if(mode == 1){
                        holder.rlItemLongDialogScene.setVisibility(View.GONE);
                    }else{
                        holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);
                    }
                    holder.tvLongDialogNext.setVisibility(View.VISIBLE);
                    holder.llLongDialogScene.setVisibility(View.GONE);
                    holder.tvLongDialogNext.setOnClickListener(new LongDialogNextClickListener(this,holder));
                } else {
                    holder.tvLongDialogNext.setVisibility(View.GONE);
                    holder.llLongDialogScene.setVisibility(View.VISIBLE);
                }
            } else {
                holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);
                holder.tvLongDialogNext.setVisibility(View.GONE);
                holder.llLongDialogScene.setVisibility(View.VISIBLE);
                // In mode 1 only the row just before a pending last scene keeps its block; with no
                // pending scene, every earlier row's block is gone.
                if(mode == 1){
                    if(hasPendingScene && position == scenes.size() - 2){
                        holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);

                    }else{
                        holder.rlItemLongDialogScene.setVisibility(View.GONE);
                    }
                }else{
                    holder.rlItemLongDialogScene.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }


    /**
     * Clears the container first so a recycled row does not pile up scripts from an earlier bind,
     * then adds one inflated row per script, in list order.
     */
    private void bindScriptRows(LongDialogItemViewHolder holder, List<ScriptBean> scripts,
                                SparseArray<String> annotations) {
        holder.llLongDialogScene.removeAllViews();
        for (ScriptBean script : scripts) {
            View scriptRow = LayoutInflater.from(context).inflate(R.layout.item_long_dialog_script, null);
            SimpleDraweeView avatar = (SimpleDraweeView) scriptRow.findViewById(R.id.iv_item_long_dialog_script_avatar);
            SPAnnotationTextView content = (SPAnnotationTextView) scriptRow.findViewById(R.id.tv_item_long_dialog_script);
            String actor = script.getActor();
            // An actor with a saved path loads that file through a 35 by 35 sized controller; an
            // actor missing from the map gets the default avatar from the static files.
            if(avatarPaths != null && avatarPaths.containsKey(actor)) {
                avatar.setController(FrescoImageLoader.buildSizedController(
                        "file://" + StaticResources.getSaveFilePath(avatarPaths.get(actor)), 35, 35));
            } else {
                avatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(
                        "actor" + File.separator + "default_0.png")));
            }
            // Words tapped in the annotated text go to onWordSelected; nothing is sent when no
            // listener was given.
            content.showAnnotatedText(script.getScript(), annotations, s -> {
                if (listener != null) listener.onWordSelected(s);
            });
            holder.llLongDialogScene.addView(scriptRow);
        }
    }

    public static class LongDialogItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_long_dialog_scene)
        public LinearLayout llLongDialogScene;
        @BindView(R.id.tv_long_dialog_next)
        public TextView tvLongDialogNext;
        @BindView(R.id.rl_item_long_dialog_scene)
        public RelativeLayout rlItemLongDialogScene;

        public LongDialogItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
