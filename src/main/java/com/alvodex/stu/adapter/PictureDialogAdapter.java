/*
 * Lists dialog lines, each a PictureDialogActor, in a ListView-style adapter with one row layout
 * per side. getItemViewType and getView share one rule for choosing the side, so a recycled row
 * always carries the holder type that getView casts its tag to. Two settable flags shape every
 * bind: visibleLimit collapses rows past a position, and showTranslation shows or hides each row's
 * translation line. Each side loads the actor's avatar with Picasso and attaches its own click
 * listener, which is given the adapter and the actor.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.squareup.picasso.Picasso;

import app.content.model.PictureDialogActor;

import app.util.FileUtil;
import app.util.StaticResources;
import app.adapter.PictureAudioClickListener;
import app.adapter.PictureDialogClickListener;

import java.io.File;
import java.util.List;

public class PictureDialogAdapter extends BaseAdapter {

    public Context context;
    public List<PictureDialogActor> items;

    public boolean showTranslation;
    /**
     * Rows whose position exceeds this value are collapsed. With the default 0 only the first row
     * shows; with 2, positions 0 to 2 show.
     */
    public int visibleLimit = 0;

    public PictureDialogAdapter(Context context, List<PictureDialogActor> items) {
        this.context = context;
        this.items = items;
    }

    public void setVisibleLimit(int visibleLimit) {
        // Takes effect only on rows bound afterwards, because nothing here refreshes the list.
        this.visibleLimit = visibleLimit;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types give the list separate recycle pools for the right and left layouts.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0, the right layout, applies only when the list has fewer than 3 items and the
        // position is even. With 2 items, position 0 is right and position 1 is left; with 5
        // items, every row is left.
        return (items.size() < 3 && position % 2 == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureDialogActor actor = items.get(position);
        ViewHolderLeft holderLeft = null;
        ViewHolderRight holderRight = null;
        // The side test below repeats getItemViewType's rule. If the two drift apart, a recycled
        // view's tag would be the other holder class and the cast would fail.
        if (convertView == null) {
            if (items.size() < 3 && position % 2 == 0) {
                convertView = View.inflate(context, R.layout.item_picture_dialog_right, null);
                holderRight = new ViewHolderRight(convertView);
                convertView.setTag(holderRight);
            } else {
                convertView = View.inflate(context, R.layout.item_picture_dialog_left, null);
                holderLeft = new ViewHolderLeft(convertView);
                convertView.setTag(holderLeft);
            }
        } else {
            if (items.size() < 3 && position % 2 == 0) {
                holderRight = (ViewHolderRight) convertView.getTag();
            } else {
                holderLeft = (ViewHolderLeft) convertView.getTag();
            }
        }
        if (items.size() < 3 && position % 2 == 0) {
            // GONE rather than INVISIBLE, so rows past the limit take no space.
            if (position > visibleLimit) {
                    holderRight.rlRootRight.setVisibility(View.GONE);
            } else {
                    holderRight.rlRootRight.setVisibility(View.VISIBLE);
            }
            holderRight.tvContentRight.setText(actor.getScript());
            holderRight.tvTranslationRight.setText(actor.getTranslation());
            // INVISIBLE keeps the translation's space reserved, so rows keep their height when
            // translations are toggled.
            if (showTranslation)
                holderRight.tvTranslationRight.setVisibility(View.VISIBLE);
            else
                holderRight.tvTranslationRight.setVisibility(View.INVISIBLE);
            // Builds the relative path actor/<name>.png from the actor field. When that path is
            // not found under staticres, a side-specific default avatar is loaded instead:
            // default_0 on this side and default_1 on the left.
            String staticActor = "actor" + File.separator + actor.getActor() + ".png";
            if (FileUtil.exists(File.separator + "staticres" + File.separator + staticActor))
                Picasso.with(context).load(StaticResources.getStaticLegacyUriAlt(staticActor)).into(holderRight.ivAvatarRight);
            else
                Picasso.with(context).load(StaticResources.getStaticLegacyUriAlt("actor" + File.separator + "default_0.png")).into(holderRight.ivAvatarRight);
            // Right-side avatars get a PictureDialogClickListener and left-side ones a
            // PictureAudioClickListener, each given this adapter and the row's actor.
            holderRight.ivAvatarRight.setOnClickListener(new PictureDialogClickListener(this, actor));
        } else {
            if (position > visibleLimit) {
                holderLeft.rlRootLeft.setVisibility(View.GONE);
            } else {
                holderLeft.rlRootLeft.setVisibility(View.VISIBLE);
            }
            holderLeft.tvContentLeft.setText(actor.getScript());
            holderLeft.tvTranslationLeft.setText(actor.getTranslation());
            if (showTranslation)
                holderLeft.tvTranslationLeft.setVisibility(View.VISIBLE);
            else
                holderLeft.tvTranslationLeft.setVisibility(View.INVISIBLE);
            String staticActor = "actor" + File.separator + actor.getActor() + ".png";
            if (FileUtil.exists(File.separator + "staticres" + File.separator + staticActor))
                Picasso.with(context).load(StaticResources.getStaticLegacyUriAlt(staticActor)).into(holderLeft.ivAvatarLeft);
            else
                Picasso.with(context).load(StaticResources.getStaticLegacyUriAlt("actor" + File.separator + "default_1.png")).into(holderLeft.ivAvatarLeft);
            holderLeft.ivAvatarLeft.setOnClickListener(new PictureAudioClickListener(this, actor));
        }
        return convertView;
    }

    public void setShowTranslation(boolean showTranslation) {
        // Applies only to rows bound afterwards; rows already on screen change only once the list
        // is refreshed.
        this.showTranslation = showTranslation;
    }


    static class ViewHolderLeft {
        @BindView(R.id.rl_root_left)
        public RelativeLayout rlRootLeft;
        @BindView(R.id.iv_avatar_left)
        public ImageView ivAvatarLeft;
        @BindView(R.id.tv_content_left)
        public TextView tvContentLeft;
        @BindView(R.id.tv_translation_left)
        public TextView tvTranslationLeft;

        public ViewHolderLeft(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRight {
        @BindView(R.id.rl_root_right)
        public RelativeLayout rlRootRight;
        @BindView(R.id.iv_avatar_right)
        public ImageView ivAvatarRight;
        @BindView(R.id.tv_content_right)
        public TextView tvContentRight;
        @BindView(R.id.tv_translation_right)
        public TextView tvTranslationRight;

        public ViewHolderRight(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
