/*
 * Supplies a header view for a RecyclerArrayAdapter list: it inflates the download header layout
 * with its target icon hidden and shows the given title only when the title has text.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DownloadHeaderAdapter implements RecyclerArrayAdapter.ItemView {

    public final ReadTargetCallback owner;
    public final String title;

    public DownloadHeaderAdapter(ReadTargetCallback owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflates with a null parent, so the header is not attached here; the adapter attaches
        // it, and the layout's root layout parameters are not applied.
        View rootView = LayoutInflater.from(owner.activity.activity).inflate(R.layout.frg_new_download_header, null);
        ImageView ivTarget = (ImageView) rootView.findViewById(R.id.ivTarget);
        // The target icon is always hidden in this header.
        ivTarget.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onBindView(View rootView) {
        TextView tvStart = (TextView) rootView.findViewById(R.id.tv_start);
        // StringUtils.isNotEmpty is false for both null and "", so a missing title hides the start
        // text view entirely.
        if (StringUtils.isNotEmpty(title)) {
            tvStart.setVisibility(View.VISIBLE);
            tvStart.setText(title);
        } else {
            tvStart.setVisibility(View.GONE);
        }
    }
}
