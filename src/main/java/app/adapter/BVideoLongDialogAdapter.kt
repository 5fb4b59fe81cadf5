/*
 * Shows a list of Actors items, each with its script text and a 28 by 28 avatar. The avatar is
 * chosen by matching the item's actor against the "name:url" entries in actors. The adapter hands
 * its current actors array and annotations to each holder when the holder is created. Reassigning
 * those adapter fields afterwards therefore reaches only holders created later.
 */
package app.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.Actors
import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.util.StaticResources as ResourceU
import app.util.FrescoImageLoader
import app.util.TextFormatter
import kotlinx.android.synthetic.main.item_video_long_dialog.view.*

class BVideoLongDialogAdapter(private var mContext: Context, var actors: Array<String>?, var annotations: SparseArray<String>) : RecyclerArrayAdapter<Actors>(mContext) {
    // viewType is ignored, so every row uses the same holder and layout.
    override fun OnCreateViewHolder(view: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(view, mContext, actors, annotations)
    }

    class ViewHolder(viewGroup: ViewGroup, internal var mContext: Context, internal var actors: Array<String>?,
                     internal var annotations: SparseArray<String>) : BaseViewHolder<Actors>(viewGroup, R.layout.item_video_long_dialog) {

        /**
         * Each actors entry is read as "name:url"; an entry with nothing after the colon is skipped.
         * Only the text between the first and second colon becomes url. The last entry whose
         * formatted name matches data.actor wins.
         */
        override fun setData(data: Actors) {
            super.setData(data)
            // url stays empty when actors is null or no entry matches, and that empty string is
            // still passed to getActorNameByUrl along with data.actor and the default actor.
            var url = ""
            if (actors != null) {
                for (actor in actors!!) {
                    // StringUtils.split treats adjacent colons as one and drops empty tokens.
                    // "Tom::a.png" gives ["Tom", "a.png"], while ":a.png" gives only ["a.png"] and
                    // is skipped by the size check. Example: with entries "Tom:a.png" and
                    // "Ann:b.png", and formatActorName("Ann") equal to data.actor, url becomes
                    // "b.png".
                    val act = StringUtils.split(actor, ":")
                    if (act.size > 1 && StringUtils.equals(TextFormatter.formatActorName(act[0]), data.actor)) {
                        url = act[1]
                    }
                }
            }
            itemView.tv_content_left.setAnnotatedText(data.script, annotations)
            bindAvatar(itemView.iv_avatar_left, ResourceU.getActorNameByUrl(url, data.actor, ResourceU.getDefaultActor1()))
        }

        private fun bindAvatar(sdvAvatar: SimpleDraweeView, url: String) {


            // A new controller is set on every bind, so a recycled view drops the avatar of the
            // item it showed before.
            sdvAvatar.controller = FrescoImageLoader.buildSizedController(url, 28, 28)
        }

    }

}
