/*
 * Feeds a ListView with one row per actor, each showing an avatar, the actor's name and an
 * annotated script text. getView reuses rows through a holder stored in the view tag. It finds the
 * actor's avatar name in the "name:avatar" pair array and loads a saved local image when one
 * exists, otherwise a default icon. Highlights from setHighlights and the listener from
 * setItemClickListener are read on every bind, so a change shows when rows are next drawn.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Actors;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

import app.util.ImageUtils;
import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.List;

public class RemoteLongDialogLvAdapter extends BaseAdapter {

    public List<Actors> actors;
    /**
     * Entries have the form "actorName:avatarName"; the text before the colon is normalized and
     * compared with the actor's name, and may be null.
     */
    public String[] actorAvatarPairs;
    public LayoutInflater inflater;
    /**
     * Holds only the holder of the row bound most recently, since each getView call overwrites it.
     */
    public ViewHolder holder;
    public SparseArray<String> highlights;
    public OnItemClickListener itemClickListener;

    public RemoteLongDialogLvAdapter(Context context, List<Actors> actors, String[] actorAvatarPairs) {
        this.actors = actors;
        this.actorAvatarPairs = actorAvatarPairs;
        inflater = LayoutInflater.from(context);
        // Starts empty so getView always has a highlight set to pass, even if setHighlights is
        // never called.
        highlights = new SparseArray<>();
    }

    public void setHighlights(SparseArray<String> highlights) {
        this.highlights = highlights;
    }

    @Override
    public int getCount() {
        return actors.size();
    }

    @Override
    public Actors getItem(int i) {
        return actors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.actors_view, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Actors actor = getItem(i);
        String avatar = "";
        if (actorAvatarPairs != null) {
            // The loop does not stop at a match, so the last matching pair wins; with "Tom:a.png"
            // then "Tom:b.png", avatar ends as "b.png". A pair "Tom" with no second part gives "".
            for (String avatarPair : actorAvatarPairs) {
                String[] name = StringUtils.split(avatarPair, ":");
                if (StringUtils.equals(TextFormatter.normalize(name[0]), actor.getActor())) {
                    avatar = name.length > 1 ? name[1] : "";
                }
            }
        }

        if (StringUtils.isNotEmpty(avatar) && StringUtils.isNotEmpty(StaticResources.getSaveFilePath(TextFormatter.normalize(avatar)))) { //不为空且有本地路径
            // The same normalized avatar name is used both for the path check above and for the
            // file that is loaded.
            Bitmap bitmap = ImageUtils.loadSampledFile(StaticResources.getSaveFilePath(TextFormatter.normalize(avatar)));
            holder.ivActors.setImageBitmap(bitmap);
        } else {
            holder.ivActors.setImageResource(R.drawable.icon_actor_default);
        }

        holder.tvActorName.setText(actor.getActor());

        // The lambda reads itemClickListener when a click happens, not at bind time, so a listener
        // set after the rows were bound still receives the index the text view reports.
        holder.tvScripts.setAnnotatedTextWithListener(actor.getScript(), highlights, index -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(index);
        });

        return view;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the inflated row; one holder is
     * created per inflated row and kept in its tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_actors)
        public CircleImageView ivActors;
        @BindView(R.id.tv_actor_name)
        public TextView tvActorName;
        @BindView(R.id.tv_scripts)
        public BFAnnotationTextView tvScripts;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
