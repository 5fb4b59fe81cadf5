package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import app.util.StaticResources;
import app.util.TextFormatter;

/**
 * Lines of the video dialog; each actor line set as current is appended. Entries of actorNames
 * are "name:avatar".
 */
public class DialogActorAdapter extends RecyclerArrayAdapter<DialogActorBean> {
    public String[] actorNames;

    public DialogActorAdapter(Context context, String[] actorNames) {
        super(context);
        this.actorNames = actorNames;
    }

    public void setCurrentActor(DialogActorBean actor) {
        add(actor);
    }

    @Override
    public BaseViewHolder<DialogActorBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogActorViewHolder(parent);
    }

    class DialogActorViewHolder extends BaseViewHolder<DialogActorBean> {
        public SimpleDraweeView ivAvatar;
        public SPAnnotationTextView tvScript;
        public TextView tvTranslation;

        public DialogActorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_video_dialog_left);
            ivAvatar = (SimpleDraweeView) $(R.id.iv_dialog_avatar);
            tvScript = (SPAnnotationTextView) $(R.id.tv_dialog_script);
            tvTranslation = (TextView) $(R.id.tv_dialog_translation);
        }

        @Override
        public void setData(DialogActorBean actor) {
            String avatarUrl = "";
            if (actorNames != null) {
                for (String name : actorNames) {
                    String[] arr = StringUtils.split(name, ":");
                    if (arr.length > 1 && StringUtils.equals(TextFormatter.format(arr[0]), actor.getActor())) {
                        avatarUrl = arr[1];
                    }
                }
            }
            tvScript.setText(actor.getScript());
            tvTranslation.setText(actor.getTranslation());
            tvTranslation.setVisibility(StringUtils.isEmpty(actor.getTranslation()) ? View.GONE : View.VISIBLE);
            ivAvatar.setController(FrescoFactory.resize(StaticResources.resolveImageUri(avatarUrl, actor.getActor(), StaticResources.getDefaultActorAltPath()), 28, 28));
        }
    }
}
