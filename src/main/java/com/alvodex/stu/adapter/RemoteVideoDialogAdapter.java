/*
 * Feeds a ListView with the lines of a dialog, each row showing an actor avatar, the script line
 * and its translation. getItemViewType chooses one of two row layouts. getView inflates or reuses
 * the holder for that layout from the view tag, finds the actor's avatar in the "name:avatar"
 * pairs and loads it through Fresco at 28 by 28. setShowTranslation decides whether translations
 * are visible the next time rows are bound.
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
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.List;

public class RemoteVideoDialogAdapter extends BaseAdapter {

    public Context context;
    public List<DialogActorBean> dialogBeans;
    /**
     * Captured once at construction; later changes to dialogBeans do not update it, while getCount
     * reads the list size on each call.
     */
    public int itemCount;
    /**
     * View types must lie between 0 and getViewTypeCount() minus one, which here means 0 and 1,
     * for ListView's view recycling to accept them.
     */
    public final int viewTypeRight = 0;
    public final int viewTypeLeft = 1;
    public boolean showTranslation;
    public int playingIndex;
    public String[] actorAvatarPairs;
    public int selectedIndex;

    public RemoteVideoDialogAdapter(Context context, List<DialogActorBean> dialogBeans, String[] actorAvatarPairs) {
        this.context = context;
        this.dialogBeans = dialogBeans;
        itemCount = dialogBeans.size();
        this.actorAvatarPairs = actorAvatarPairs;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    @Override
    public int getCount() {
        return dialogBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dialogBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With two or fewer lines, rows alternate: position 0 uses the right layout and position 1
        // the left. With three or more lines, every row uses the left layout.
        if (itemCount <= 2) {
            if (position % 2 == 0) {
                return viewTypeRight;
            }
            return viewTypeLeft;
        }
        return viewTypeLeft;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DialogActorBean bean = dialogBeans.get(i);
        // The type is computed first so that a recycled view's tag is cast to the holder of its
        // own layout; ListView hands back only views of the same type.
        int type = getItemViewType(i);
        ViewHolderRight viewHolderRight = null;
        ViewHolderLeft viewHolderLeft = null;
        if (view == null) {
            if (type == viewTypeRight) {
                view = View.inflate(context, R.layout.remote_item_video_dialog_right, null);
                viewHolderRight = new ViewHolderRight(view);
                view.setTag(viewHolderRight);
            } else if (type == viewTypeLeft) {
                view = View.inflate(context, R.layout.remote_item_video_dialog_left, null);
                viewHolderLeft = new ViewHolderLeft(view);
                view.setTag(viewHolderLeft);
            }
        } else {
            if (type == viewTypeRight) {
                viewHolderRight = (ViewHolderRight) view.getTag();
            } else if (type == viewTypeLeft) {
                viewHolderLeft = (ViewHolderLeft) view.getTag();
            }
        }

        String avatar = "";
        // Uses the same matching as the actor list: the last matching pair wins, and a pair with
        // nothing after the name gives "".
        if (actorAvatarPairs != null) {
            for (String avatarPair : actorAvatarPairs) {
                String[] name = StringUtils.split(avatarPair, ":");
                if (StringUtils.equals(TextFormatter.normalize(name[0]), bean.getActor())) {
                    avatar = name.length > 1 ? name[1] : "";
                }
            }
        }

        if (type == viewTypeRight) {
            viewHolderRight.tvContentRight.setText(bean.getScript());
            viewHolderRight.tvTranslationRight.setText(bean.getTranslation());
            // INVISIBLE keeps the space the translation takes, so the row height stays the same
            // when translations are toggled.
            if (showTranslation)
                viewHolderRight.tvTranslationRight.setVisibility(View.VISIBLE);
            else
                viewHolderRight.tvTranslationRight.setVisibility(View.INVISIBLE);
            // The right layout falls back to the default actor path and the left layout to the
            // alternate one; resolveImageUri also receives the avatar name and the actor.
            loadAvatar(viewHolderRight.ivAvatarRight, StaticResources.resolveImageUri(avatar, bean.getActor(), StaticResources.getDefaultActorPath()));
        } else if (type == viewTypeLeft) {
            viewHolderLeft.tvContentLeft.setText(bean.getScript());
            viewHolderLeft.tvTranslationLeft.setText(bean.getTranslation());
            loadAvatar(viewHolderLeft.ivAvatarLeft, StaticResources.resolveImageUri(avatar, bean.getActor(), StaticResources.getDefaultActorAltPath()));
            if (showTranslation)
                viewHolderLeft.tvTranslationLeft.setVisibility(View.VISIBLE);
            else
                viewHolderLeft.tvTranslationLeft.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }

    /**
     * Created once per inflated left row and stored in its tag; ButterKnife.bind fills the fields
     * in the constructor.
     */
    static class ViewHolderLeft {
        @BindView(R.id.iv_avatar_left)
        public SimpleDraweeView ivAvatarLeft;
        @BindView(R.id.tv_content_left)
        public TextView tvContentLeft;
        @BindView(R.id.tv_translation_left)
        public TextView tvTranslationLeft;

        public ViewHolderLeft(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRight {
        @BindView(R.id.iv_avatar_right)
        public SimpleDraweeView ivAvatarRight;
        @BindView(R.id.tv_content_right)
        public TextView tvContentRight;
        @BindView(R.id.tv_translation_right)
        public TextView tvTranslationRight;

        public ViewHolderRight(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * FrescoFactory.resize builds the controller with the sizes 28 and 28, and the view uses that
     * controller to fetch and show the image at the URL.
     */
    private void loadAvatar(SimpleDraweeView avatar, String url) {
        avatar.setController(FrescoFactory.resize(url, 28, 28));
    }
}
