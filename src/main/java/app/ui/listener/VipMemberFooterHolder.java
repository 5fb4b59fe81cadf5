/*
 * A footer item for the VIP member list. It inflates the footer layout, styles its label as a
 * button, and turns a tap on the footer into a launch of the HTML page activity with a page
 * address and a title.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.fragment.VipMemberFirstFragment;
import com.jakewharton.rxbinding.view.RxView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.concurrent.TimeUnit;

public class VipMemberFooterHolder implements RecyclerArrayAdapter.ItemView {


    public final VipMemberFirstFragment fragment;

    public VipMemberFooterHolder(VipMemberFirstFragment fragment) {this.fragment = fragment;}

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the returned view to the parent itself.
        return LayoutInflater.from(fragment.activity).inflate(R.layout.view_member_footer, parent, false);
    }

    @Override
    public void onBindView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_footview);
        textView.setText(fragment.getResources().getString(R.string.text_know_more));
        textView.setBackgroundResource(R.drawable.shape_corner_button_course_count);
        textView.setTextColor(fragment.getResources().getColor(R.color.white));
        // throttleFirst lets the first tap through and drops further taps for the next 500 ms, so
        // quick repeated taps open the page once.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The bundle carries the page address under html_url and the title under
                    // html_vip_title for the launched activity to read.
                    Bundle values = new Bundle();
                    values.putString("html_url", "https://www.school.example/class/onlineSchool/index-new.html");
                    values.putString("html_vip_title", fragment.getResources().getString(R.string.text_vip_member));
                    VipMemberFirstFragment.launchActivity(fragment,HtmlActivity.class,values);
                });
    }
}
