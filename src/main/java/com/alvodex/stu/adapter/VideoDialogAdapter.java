/*
 * Fills a list with dialog lines, one row per DialogActorBean, showing the speaker's avatar, the
 * script and its translation. getView reuses a recycled row through the holder kept in its tag. It
 * then looks up the speaker's avatar URL in actorAvatars and passes it, with the actor name and a
 * default path, to StaticResources.resolveImageUri before loading a 28 by 28 image.
 * showTranslation is read on every bind, and the setter does not refresh the list, so a change
 * only reaches rows bound afterwards.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.List;

public class VideoDialogAdapter extends BaseAdapter {

    public Context context;

    public List<DialogActorBean> actors;
    /**
     * Each entry is split at ':'; the first piece is compared with the actor name after
     * TextFormatter.format, and the second piece is used as the avatar URL.
     */
    public String[] actorAvatars;
    public boolean showTranslation;

    public VideoDialogAdapter(Context context, List<DialogActorBean> actors, String[] actorAvatars) {
        this.context = context;
        this.actors = actors;
        this.actorAvatars = actorAvatars;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }

    @Override
    public int getCount() {
        return actors.size();
    }

    @Override
    public Object getItem(int i) {
        return actors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        DialogActorBean actor = actors.get(i);
        ViewHolderLeft holderLeft;
        // A row is inflated only when no recycled one is passed in; the holder stored in the tag
        // lets later binds skip the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_video_dialog_left, null);
            holderLeft = new ViewHolderLeft(view);
            view.setTag(holderLeft);
        } else {
            holderLeft = (ViewHolderLeft) view.getTag();
        }

        //对话头像处理
        String avatarUrl = "";
        if (actorAvatars != null) {
            for (String avatar : actorAvatars) {
                String[] avatarArr = StringUtils.split(avatar, ":");
                String avatarName = avatarArr[0];
                // Entries with no second piece are skipped. The loop does not stop at a match, so
                // with duplicate names the last matching entry wins; with no match, avatarUrl
                // keeps its initial value.
                if (avatarArr.length > 1 && StringUtils.equals(TextFormatter.format(avatarName), actor.getActor())) {
                    avatarUrl = avatarArr[1];
                }
            }
        }

        holderLeft.tvContentLeft.setText(actor.getScript());
        holderLeft.tvTranslationLeft.setText(actor.getTranslation());
        if (showTranslation) {
            holderLeft.tvTranslationLeft.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the translation's space in the layout, so a row
            // keeps its height when translations are toggled.
            holderLeft.tvTranslationLeft.setVisibility(View.INVISIBLE);
        }
        loadAvatar(holderLeft.ivAvatarLeft, StaticResources.resolveImageUri(avatarUrl, actor.getActor(), StaticResources.getDefaultActorAltPath()));

        return view;
    }

    /**
     * 加载头像资源
     */
    private void loadAvatar(SimpleDraweeView ivAvatar, String res) {
        ivAvatar.setController(FrescoFactory.resize(res, 28, 28));
    }


    /**
     * Holds one row's views so a recycled row can be rebound without searching its layout;
     * ButterKnife.bind fills the fields from the ids in the annotations.
     */
    static class ViewHolderLeft {

        @BindView(R.id.iv_dialog_avatar)
        public SimpleDraweeView ivAvatarLeft;
        @BindView(R.id.tv_dialog_script)
        public SPAnnotationTextView tvContentLeft;
        @BindView(R.id.tv_dialog_translation)
        public TextView tvTranslationLeft;

        public ViewHolderLeft(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
