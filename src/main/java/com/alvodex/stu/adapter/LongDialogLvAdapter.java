/*
 * Lists the actors of a long dialogue, each row with an avatar, the actor's name and the actor's
 * script in a BFAnnotationTextView. The avatar comes from actorScripts, entries of the form
 * name:value matched against each actor's name, with the default actor path passed as well. All
 * rows share one annotations array. Each script view gets a LongDialogItemListener built with this
 * adapter, and the static getListener exposes listener to code outside it.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Actors;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.TextFormatter;
import app.util.StaticResources;
import app.adapter.LongDialogItemListener;

import java.util.List;

public class LongDialogLvAdapter extends BaseAdapter {

    public interface OnAnnotationCallback {
        void onAnnotationRequested();
    }
    public interface OnActorActionListener {
        void onActorActionAt(int position);

        void onActorAction();
    }

    public List<Actors> actors;
    /**
     * Each entry is split on ':'. The normalized part before it is compared with the actor name,
     * and the part after it is used for the avatar. May be null, in which case no entry is
     * searched.
     */
    public String[] actorScripts;
    public LayoutInflater inflater;
    /**
     * Keyed by int. The same instance is handed to every row's text view, and setAnnotations swaps
     * it by reference without refreshing rows.
     */
    public SparseArray<String> annotations;
    /**
     * Holds whichever holder getView bound last; it is reassigned on every call.
     */
    public ViewHolder holder;
    public OnActorActionListener listener;

    public static OnActorActionListener getListener(LongDialogLvAdapter adapter) {
        return adapter.listener;
    }
    public OnAnnotationCallback callback;
    public BFAnnotationTextView.OnCompleteListener annotationListener;

    public void setAnnotations(SparseArray<String> annotations) {
        this.annotations = annotations;
    }

    public LongDialogLvAdapter(Context context, List<Actors> actors, final String[] actorScripts) {
        this.actors = actors;
        this.actorScripts = actorScripts;
        this.inflater = LayoutInflater.from(context);
        annotations = new SparseArray<>();
        initAnnotationListener();
    }
    private void initAnnotationListener() {
        // callback must be set through setCallback before this listener fires, or the lambda
        // throws NullPointerException.
        annotationListener = () -> {
            callback.onAnnotationRequested();
        };
    }
    @Override
    public int getCount() {
        return actors.size();
    }

    @Override
    public Actors getItem(final int position) {
        return actors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so the row gets default layout params instead of ones from
        // the list.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.actors_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
             holder = (ViewHolder) convertView.getTag();
        }
        Actors actor = getItem(position);
        String targetActor = "";
        String uri;
        if (null != actorScripts) {
            for (String actorScript : actorScripts) {
                // StringUtils.split treats adjacent ':' as one separator, so "Host::img" gives
                // ["Host", "img"]. Only sa[1] is kept, so text after a further ':' is dropped.
                String[] sa = StringUtils.split(actorScript, ":");
                // The loop has no break, so when several entries match, the last one wins. A
                // matching entry with no part after ':' is skipped.
                if (sa.length > 1 && StringUtils.equals(TextFormatter.normalize(sa[0]), actor.getActor())) {
                    targetActor = sa[1];
                }
            }
        }

        // When no entry matched, targetActor is still "" here, and the actor name and the default
        // path are passed along with it.
        uri = StaticResources.resolveImageUri(targetActor, actor.getActor(), StaticResources.getDefaultActorPath());
        loadAvatar(holder.ivActors, uri);
        holder.tvActorName.setText(actor.getActor());
        holder.tvScripts.setAnnotatedTextWithListener(actor.getScript(), annotations, new LongDialogItemListener(this));
        return convertView;
    }

    /**
     * 设置长对话回调监听
     */
    public void setListener(OnActorActionListener listener) {
        this.listener = listener;
    }

    public void setCallback(OnAnnotationCallback callback) {
        this.callback = callback;
    }

    private void loadAvatar(SimpleDraweeView view, String path) {

        // Requests the image at 28 x 28.
        view.setController(FrescoFactory.resize(path, 28, 28));

    }

    static class ViewHolder {

        @BindView(R.id.iv_actors)
        public SimpleDraweeView ivActors;
        @BindView(R.id.tv_actor_name)
        public TextView tvActorName;
        @BindView(R.id.tv_scripts)
        public BFAnnotationTextView tvScripts;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
