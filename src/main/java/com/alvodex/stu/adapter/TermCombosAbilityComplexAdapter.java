/*
 * Feeds a RecyclerView with a mixed list: each TermCourseAbility becomes an ability row and any
 * other object becomes a footer row. getItemViewType makes that choice, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes the row to bindAbility or bindFooter.
 * bindAbility fills one row from its bean: text colors, count, cover image, course labels, click
 * targets that open an ability screen, an optional medal badge, and one of two count blocks. The
 * constructor flags shape every row, and setItems replaces the whole list and redraws it.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.TermCourseAbility;
import com.alvodex.stu.model.TermCourseAbilityCourse;
import com.alvodex.stu.model.TermCourseAbilityCourseDetail;
import com.alvodex.stu.ui.activity.AbilityQualityShowActivity;
import com.alvodex.stu.ui.activity.AbilityQualityShowDetailActivity;
import com.alvodex.stu.ui.activity.MedalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 学期首页 能力 复合详情页
 */

public class TermCombosAbilityComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for ability rows. Every other item reports -1 and is drawn as a footer.
     */
    public static final int TYPE_ABILITY = 1;

    /**
     * Mixed list that is read by position: TermCourseAbility entries become ability rows and
     * anything else becomes a footer. The constructor creates it empty, and setItems refills it in
     * place.
     */
    public List<Object> items;
    /**
     * Used to inflate rows, read resources, and start activities from the click handlers.
     */
    public Context context;
    public boolean showFooterBlank;//是否显示底部空白
    /**
     * Passed on as TERM_DATA_SHOW_PHONE_CALL in both kinds of ability screen intent.
     */
    public boolean showPhoneCall;//是否显示电话
    /**
     * When true, the row shows the finished/total block and hides the plain lesson count. When
     * false, it does the reverse.
     */
    public boolean showFinishCount;//是否显示完成量
    /**
     * Passed on as TERM_FROM_REPORTER in both kinds of ability screen intent.
     */
    public boolean fromReporter;//是否来自报告页面

    /**
     * isDetail is stored as showFooterBlank, so it decides whether footer rows show their blank
     * area.
     */
    public TermCombosAbilityComplexAdapter(Context context, boolean isDetail, boolean showPhoneCall, boolean showFinishCount, boolean fromReporter) {
        this.context = context;
        items = new ArrayList<>();
        this.showFooterBlank = isDetail;
        this.showPhoneCall = showPhoneCall;
        this.showFinishCount = showFinishCount;
        this.fromReporter = fromReporter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_ABILITY, including the -1 from getItemViewType, gets the
        // footer layout.
        if (viewType != TYPE_ABILITY) {
            View footerView = inflater.inflate(R.layout.item_term_footer, parent, false);
            holder = new FooterViewHolder(footerView);
        } else {
            View view = inflater.inflate(R.layout.item_term_type_ability_detail, parent, false);
            holder = new AbilityViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type test as onCreateViewHolder, so each cast below matches the holder
        // that was created for that position.
        if (getItemViewType(position) != TYPE_ABILITY) {
            bindFooter((FooterViewHolder) holder, position);
        } else {
            bindAbility((AbilityViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the runtime class of the item. For example, a TermCourseAbility gives
        // 1, while a String or a null entry gives -1.
        if (items.get(position) instanceof TermCourseAbility) {
            return TYPE_ABILITY;
        }

        return -1;
    }


    private void bindFooter(FooterViewHolder holder, int position) {
        // GONE, rather than INVISIBLE, makes the footer take no space when the blank area is
        // turned off.
        if(showFooterBlank){
            holder.rlBlank.setVisibility(View.VISIBLE);
        } else {
            holder.rlBlank.setVisibility(View.GONE);
        }

    }

    /**
     * Sets both branches of every visibility choice on each bind, because holders are recycled and
     * would otherwise keep another row's state.
     */
    private void bindAbility(AbilityViewHolder holder, int position) {
        final TermCourseAbility bean = (TermCourseAbility) items.get(position);

        final String type = bean.getType();

        String color = bean.getColor();
        // A non-empty color string from the bean goes through Color.parseColor, for example
        // "#FF0000". A string it cannot read makes it throw IllegalArgumentException. An empty or
        // null string falls back to the c_4a90e2 resource.
        if (StringUtils.isNotEmpty(color)) {
            holder.tvAbilityName.setTextColor(Color.parseColor(color));
            holder.tvAbilityDesc.setTextColor(Color.parseColor(color));
        } else {
            holder.tvAbilityName.setTextColor(context.getResources().getColor(R.color.c_4a90e2));
            holder.tvAbilityDesc.setTextColor(context.getResources().getColor(R.color.c_4a90e2));
        }

        holder.tvAbilityName.setText(type);
        holder.tvAbilityDesc.setText(bean.getText());
        int count = bean.getCount();
        // The count is shown as plain decimal text. The same value later decides whether tvMore
        // shows and fills the total in the finish block.
        holder.tvAbilityCount.setText(String.valueOf("" + count));

        //设置封面图片
        int tw = StudentApplication.getScreenWidth() * 4 / 5;
        // The cover is sized at 4/5 of the screen width by the d167 dimension in height. For
        // example, a 1080 px wide screen gives tw = 864. The multiply runs before the integer
        // divide, so 4/5 does not collapse to 0.
        int th = context.getResources().getDimensionPixelOffset(R.dimen.d167);
        String cover = bean.getCover();
        if (StringUtils.isNotEmpty(cover)) {
            // The cover name from the bean is appended to the server host and a fixed path to form
            // the image URL, which is loaded at tw by th.
            String url = StudentApplication.getServerConfig().getServerHost() + "student/publication/data/data/" + cover;
            holder.svAbility.setController(FrescoImageLoader.buildSizedController(url, tw, th));
        } else {
            // With no cover, the ability type picks a bundled default image. StringUtils.equals
            // also accepts a null type, which falls through to bg_default_course.
            if(StringUtils.equals(type,"Communication")){
                holder.svAbility.setController(
                        FrescoImageLoader.buildResourceController(
                                R.drawable.image_default_cover_communication, tw, th));
            } else if(StringUtils.equals(type,"Problem Solving")){
                holder.svAbility.setController(
                        FrescoImageLoader.buildResourceController(
                                R.drawable.image_default_cover_problem_solving, tw, th));
            } else if(StringUtils.equals(type,"Knowledge")){
                holder.svAbility.setController(
                        FrescoImageLoader.buildResourceController(
                                R.drawable.image_default_cover_knowledge, tw, th));
            } else if(StringUtils.equals(type,"Critical Thinking")){
                holder.svAbility.setController(
                        FrescoImageLoader.buildResourceController(
                                R.drawable.image_default_cover_critical_thinking, tw, th));
            } else{
                holder.svAbility.setController(
                        FrescoImageLoader.buildResourceController(
                                R.drawable.bg_default_course, tw, th));
            }

        }

        List<String> label = bean.getLabel();
        // When there are labels, a nested vertical list shows them through
        // TermCombosAbilityCoverCourseAdapter. A new layout manager and a new adapter are created
        // on every bind.
        if (ListU.notEmpty(label)) {
            holder.rvAbilityCourseName.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvAbilityCourseName.setLayoutManager(manager);
            TermCombosAbilityCoverCourseAdapter adapter = new TermCombosAbilityCoverCourseAdapter(context);
            adapter.setItems(label);
            holder.rvAbilityCourseName.setAdapter(adapter);
            // tvMore depends on the bean's count, not on the size of the label list. With labels,
            // a count of 5 shows it and a count of 3 hides it.
            if (count > 3) {
                holder.tvMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvMore.setVisibility(View.GONE);
            }
        } else {
            holder.rvAbilityCourseName.setVisibility(View.GONE);
            holder.tvMore.setVisibility(View.GONE);
        }

        // Assigned in both branches below and used again by the medal click handler.
        final Intent intent;

        // Critical-thinking beans open AbilityQualityShowDetailActivity with TERM_ISCRITICAL set
        // and their detail list. All other beans open AbilityQualityShowActivity with their course
        // list.
        if (bean.isCriticalThinking()) {//如果是批判性思维
            final List<TermCourseAbilityCourseDetail> list = bean.getList();
            Bundle bundle = new Bundle();
            bundle.putString("TERM_ABILITY_TITLE", type);
            bundle.putBoolean("TERM_ISCRITICAL", true);
            bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
            bundle.putBoolean("TERM_FROM_REPORTER", fromReporter);
            intent = new Intent(context, AbilityQualityShowDetailActivity.class);
            if (ListU.notEmpty(list)) {
                // The list is copied into an ArrayList because putSerializable takes a
                // Serializable value. ArrayList is Serializable, while a value typed only as List
                // is not known to be.
                ArrayList<TermCourseAbilityCourseDetail> sendList = new ArrayList<>();
                sendList.addAll(list);
                holder.tvScanAll.setVisibility(View.VISIBLE);
                bundle.putSerializable("TERM_ABILITY_LIST", sendList);
                intent.putExtras(bundle);
                final Intent finalIntent1 = intent;
                // throttleFirst passes only the first click in each 1000 ms window, so quick
                // repeated taps start the screen just once.
                RxView.clicks(holder.tvScanAll).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
                    context.startActivity(finalIntent1);
                });
            } else {
                // With no list, the intent still carries the title and flags, so the cover click
                // below still works while the scan-all link is hidden.
                intent.putExtras(bundle);
                holder.tvScanAll.setVisibility(View.GONE);
            }
            final Intent finalIntent = intent;
            // The cover image opens the same screen as scan-all, whether or not a list was
            // attached.
            RxView.clicks(holder.svAbility).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
                context.startActivity(finalIntent);
            });
        } else {//其他能力
            final List<TermCourseAbilityCourse> list = bean.getCourse();
            Bundle bundle = new Bundle();
            bundle.putString("TERM_ABILITY_TITLE", type);
            bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
            bundle.putBoolean("TERM_FROM_REPORTER", fromReporter);
            intent = new Intent(context, AbilityQualityShowActivity.class);
            if (ListU.notEmpty(list)) {
                ArrayList<TermCourseAbilityCourse> sendList = new ArrayList<>();
                sendList.addAll(list);
                holder.tvScanAll.setVisibility(View.VISIBLE);
                bundle.putSerializable("TERM_ABILITY_LIST", sendList);
                intent.putExtras(bundle);
                final Intent finalIntent2 = intent;
                // Same one-second click throttle as in the critical-thinking branch, here opening
                // the course list screen.
                RxView.clicks(holder.tvScanAll).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
                    context.startActivity(finalIntent2);
                });
            } else {
                intent.putExtras(bundle);
                holder.tvScanAll.setVisibility(View.GONE);
            }
            final Intent finalIntent1 = intent;
            RxView.clicks(holder.svAbility).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
                context.startActivity(finalIntent1);
            });
        }
        // The medal badge shows only when the bean has a medal with at least one record that is
        // not yet marked as handled. The click handler below sets that flag, so later binds of the
        // same bean hide the badge.
        if(bean.getMedal() != null && bean.getMedal().getMedalsRecord() != null &&
                bean.getMedal().getMedalsRecord().size() > 0 && !bean.getMedal().isComment_deal_flag()){
            holder.flMedal.setVisibility(View.VISIBLE);
            int medalTypeId = -1;
            String abilityType = bean.getType();
            // Maps the ability type to an index from 0 to 3. A type that is not listed leaves the
            // index at -1.
            switch (abilityType){
                case "Communication":
                    medalTypeId = 0;
                    break;
                case "Problem Solving":
                    medalTypeId = 1;
                    break;
                case "Knowledge":
                    medalTypeId = 2;
                    break;
                case "Critical Thinking":
                    medalTypeId = 3;
                    break;
            }

            int medalId = 0;
            // Turns the index into the medal record id to look for: 0→1, 1→2, 2→4, 3→3, and -1→0.
            // For example, "Knowledge" gives index 2 and then id 4.
            switch (medalTypeId){
                case 0:
                    medalId = 1;
                    break;
                case 1:
                    medalId = 2;
                    break;
                case 2:
                    medalId = 4;
                    break;
                case 3:
                    medalId = 3;
                    break;
            }
            List<MedalBean.MedalsRecord> medalsRecord = bean.getMedal().getMedalsRecord();
            // Only the first three records are considered. subList returns a view over the bean's
            // list, not a copy.
            if(medalsRecord.size() > 3){
                medalsRecord = medalsRecord.subList(0, 3);
            }
            // A single record is shown whatever its id. With two or three records, the image is
            // cleared first and then set from the record whose id equals medalId. If several
            // match, the last one wins; if none match, the image stays empty.
            if(medalsRecord.size() == 1){
                loadMedalImage(holder.ivMedalLeft, medalsRecord.get(0));
            } else {
                holder.ivMedalLeft.setImageURI((Uri) null);
                for(int i =0;i<medalsRecord.size();i++){
                    if(medalsRecord.get(i).getId() == medalId){
                        loadMedalImage(holder.ivMedalLeft, medalsRecord.get(i));
                    }
                }
            }
            final Intent finalIntent1 = intent;
            // On click, this opens the ability screen, hides the badge, and marks the medal
            // handled on the bean. It then opens MedalActivity with the work order id, converted
            // to text, under "workOrderId".
            RxView.clicks(holder.flMedal).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
                if(finalIntent1 != null) context.startActivity(finalIntent1);
                holder.flMedal.setVisibility(View.GONE);
                bean.getMedal().setComment_deal_flag(true);
                Intent medalIntent = new Intent(context, MedalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("workOrderId",""+bean.getMedal().getWork_order_id());
                medalIntent.putExtras(bundle);
                context.startActivity(medalIntent);
            });
        }else{
            holder.flMedal.setVisibility(View.GONE);
        }
        // The divider line is hidden under the bean that is marked last.
        if (bean.isLast()) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // showFinishCount decides which count block is visible. The finish block shows finished
        // over the same count used above, for example 2 and 5.
        if (showFinishCount) {
            holder.rlShowLessonCount.setVisibility(View.GONE);
            int finish = bean.getFinished();
            holder.tvFinishCount.setText(String.valueOf("" + finish));
            holder.tvAllCount.setText(String.valueOf("" + count));
            holder.rlFinishCourseCount.setVisibility(View.VISIBLE);
        } else {
            holder.rlShowLessonCount.setVisibility(View.VISIBLE);
            holder.rlFinishCourseCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list and otherwise the number of items, footers included.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Replaces the contents of the existing list rather than the list itself, then redraws every
     * row. A null argument makes addAll throw NullPointerException.
     */
    public void setItems(List<Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    private void loadMedalImage(SimpleDraweeView ivMedalLeft, MedalBean.MedalsRecord medalsRecord){
        switch (medalsRecord.getId()){
            case 0:
                ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232082"));
                break;
            case 1:
                if(medalsRecord.getLevel() == 1){
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232091"));
                }else{
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232092"));
                }
                break;
            case 2:
                if(medalsRecord.getLevel() == 1){
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232087"));
                }else{
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232088"));
                }
                break;
            case 3:
                if(medalsRecord.getLevel() == 1){
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232093"));
                }else{
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232094"));
                }
                break;
            case 4:
                if(medalsRecord.getLevel() == 1){
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232084"));
                }else{
                    ivMedalLeft.setImageURI(Uri.parse("res://"+context.getPackageName()+"/2131232085"));
                }
                break;
        }
    }


    /**
     * Holds the views of one ability row. ButterKnife.bind in the constructor fills these fields
     * from the row view.
     */
    static class AbilityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ability_name)
        public TextView tvAbilityName;
        @BindView(R.id.tv_ability_desc)
        public TextView tvAbilityDesc;
        @BindView(R.id.tv_ability_count)
        public TextView tvAbilityCount;
        @BindView(R.id.rl_show_lesson_count)
        public RelativeLayout rlShowLessonCount;
        @BindView(R.id.tv_ability_count_desc)
        public TextView tvAbilityCountDesc;
        @BindView(R.id.sv_ability)
        public SimpleDraweeView svAbility;
        @BindView(R.id.rv_ability_course_name)
        public RecyclerView rvAbilityCourseName;
        @BindView(R.id.tv_more)
        public TextView tvMore;
        @BindView(R.id.tv_scan_all)
        public TextView tvScanAll;
        @BindView(R.id.v_line)
        public View vLine;
        @BindView(R.id.rl_finish_course_count)
        public RelativeLayout rlFinishCourseCount;
        @BindView(R.id.tv_finish_count)
        public TextView tvFinishCount;
        @BindView(R.id.tv_all_count)
        public TextView tvAllCount;
        @BindView(R.id.fl_medal)
        public FrameLayout flMedal;
        @BindView(R.id.iv_medal_left)
        public SimpleDraweeView ivMedalLeft;

        public AbilityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's blank area, whose visibility bindFooter sets from showFooterBlank.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_blank)
        public RelativeLayout rlBlank;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
