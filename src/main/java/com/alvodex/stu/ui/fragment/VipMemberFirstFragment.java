/*
 * Shows the VIP purchase list and keeps the student's chosen course type and lesson frequency in
 * step with it. showBuyData stores the purchase data and passes it to the VipItemsBuilder
 * presenter. Items arrive through showVipItems, which calls refreshData. refreshData picks the
 * selection from the current choice, the values saved in preferences under keys that include the
 * student id, or the first option. It writes the selection into the "item_3" rows, refills the
 * adapter and passes the selection to a parent VipMemberFragment. A picked duration or an Otto
 * event with a new course type re-runs refreshData and asks the parent to reload pay data.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipItemsBean;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.VipSelectCourseIntroduceVideoActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.dialog.SelectOnlineCourseDurationDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.contract.VipView;
import app.ui.listener.VipMemberFooterHolder;
import app.ui.listener.VipMemberDismissCallback;
import app.presenter2.VipItemsBuilder;
import app.util.StudentInfoHelper;
import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;
import app.ui.adapter.VipCourseItem;
import app.adapter.VipItemsAdapter;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.VipPurchaseInfo;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP membership purchase page.
 *
 */
public class VipMemberFirstFragment extends BaseFragment implements VipView, VipCourseItem.OnMultiFrnClickListener, VipCourseItem.OnCourseGroupClickListener {
    /**
     * Last data given to showBuyData; refreshData reads the course type options from its data, opt
     * and course type chain.
     */
    public VipBuyData buyData;
    /**
     * Last list given to showVipItems; refreshData writes the selection into its "item_3" entries
     * and shows it again in the adapter.
     */
    public List<VipItemsBean> items;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    public SelectOnlineCourseDurationDialog durationDialog;
    public VipItemsAdapter adapter;
    public VipItemsBuilder presenter;
    /**
     * Makes sure repeated showBuyData calls add the footer only once.
     */
    public boolean hasLoaded = false;
    //Vip course selector
    public ArrayList<VipCourseTypeBean> courseTypes;
    /**
     * After a refresh that completes, both point to objects from the current buyData lists and not
     * to older copies, so ids and codes match what is shown.
     */
    public VipCourseTypeBean courseType;
    public VipCourseFrequencyBean courseFrequency;
    /**
     * Read once in initView; stays null when there is no current student, and then isSpecialLevel
     * returns false.
     */
    public String courseLevel;

    private void loadCourseLevel() {
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            courseLevel = student.getCourseLevel();
        }
    }

    /**
     * StringUtils.equals accepts null, so a missing level gives false. Levels "7" and "8" lock the
     * course type to SINGLE_FRN in refreshData, block the type picker in onCourseGroupClick and
     * are passed to the adapter.
     */
    private boolean isSpecialLevel() {
        return StringUtils.equals(courseLevel, "7") || StringUtils.equals(courseLevel, "8");
    }

    /**
     * Shows at most once per student, because the flag key adds the student id and is saved only
     * after the guide is shown. If the tagged view is not in the list yet, the method returns
     * without saving, so a later call can try again.
     */
    private void showCourseGuide() {//guide users to this section
        if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("FOREIGN_CLASS_GUIDE" + StudentApplication.getStudentId())) {
            View target = recyclerView.findViewWithTag("TV_COURSE_NAME");
            if (target == null) return;
            final GuideOverlay overlay = new GuideOverlay(activity, target);
            View locationView = overlay.showLocationGuide();

            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(target)
                    .setHighTargetGraphStyle(1)
                    .setAlpha(0)
                    .setAutoDismiss(true)
                    .setOverlayTarget(true);

            builder.setOnVisibilityChangedListener(new VipMemberDismissCallback(this, overlay, locationView));

            builder.createGuide().show(activity);

            // Moves the location hint to the front of its parent after the guide is shown.
            locationView.bringToFront();

            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("FOREIGN_CLASS_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Static helper that forwards to this fragment's own startActivity.
     */
    public static void launchActivity(VipMemberFirstFragment vipMemberFirstFragment, Class clazz, Bundle bundle) {
        vipMemberFirstFragment.startActivity(clazz, bundle);
    }

    /**
     * Finds the selection in three steps: the current choice, then the saved choice, then the
     * first option. For example, with no current type and the saved code "MULTI_FRN", the matching
     * option is chosen, unless the level is "7" or "8" and a SINGLE_FRN option exists.
     */
    public void refreshData() {
        if (buyData != null && buyData.getData() != null && buyData.getData().getOpt() != null && buyData.getData().getOpt().getCourseType() != null) {
            courseTypes = buyData.getData().getOpt().getCourseType();
            VipCourseTypeBean type = null;
            if (courseType != null) {
                // The loop has no break, so when several options share a code the last one wins.
                // If none matches, type stays null and the fallback below applies.
                for (VipCourseTypeBean opt : courseTypes) {
                    if (StringUtils.equals(opt.getCode(), courseType.getCode())) {
                        type = opt;
                    }
                }
            } else {
                // With no current choice, the code saved for this student is used; a missing or
                // empty value picks the first option.
                String savedCourseTypeCode = PreferenceU.getInstance(CommApplication.getAppContext()).getString("save_combo_detail" + StudentApplication.getStudentId());
                if (StringUtils.isEmpty(savedCourseTypeCode)) {
                    type = courseTypes.get(0);
                } else {
                    for (VipCourseTypeBean opt : courseTypes) {
                        if (StringUtils.equals(opt.getCode(), savedCourseTypeCode)) {
                            type = opt;
                        }
                    }
                }
            }
            //for course levels "7" and "8", force-select the one-on-one course type
            if (isSpecialLevel()) {
                for (VipCourseTypeBean opt : courseTypes) {
                    if (StringUtils.equals(opt.getCode(), "SINGLE_FRN")) {
                        type = opt;
                    }
                }
            }
            // Saving the chosen code here lets the next visit restore it in the branch above.
            this.courseType = type != null ? type : courseTypes.get(0);
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString("save_combo_detail" + StudentApplication.getStudentId(), this.courseType.getCode());
            List<VipCourseFrequencyBean> frequencyTypes = courseType.getCourseFrequency();
            // If the chosen type has no frequencies, its code is still saved, but the list and the
            // parent are not updated.
            if (ListU.notEmpty(frequencyTypes)) {
                VipCourseFrequencyBean duration = null;
                if (courseFrequency != null) {
                    for (VipCourseFrequencyBean opt : frequencyTypes) {
                        // Keeps the same frequency id across a change of type. If the new type has
                        // no option with that id, the first frequency is used.
                        if (opt.getId() == courseFrequency.getId()) {
                            duration = opt;
                        }
                    }
                } else {
                    // -1 is the default that means no saved duration.
                    int savedDuration = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("save_durations" + StudentApplication.getStudentId(), -1);
                    if (savedDuration == -1) {
                        duration = frequencyTypes.get(0);
                    } else {
                        for (VipCourseFrequencyBean opt : frequencyTypes) {
                            if (opt.getId() == savedDuration) {
                                duration = opt;
                            }
                        }
                    }
                }
                courseFrequency = duration != null ? duration : frequencyTypes.get(0);
                courseFrequency.setChecked(true);
                PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("save_durations" + StudentApplication.getStudentId(), courseFrequency.getId());
                // Only "item_3" rows carry the course type and frequency.
                for (VipItemsBean item : items) {
                    if (StringUtils.equals(item.getCodeType(), "item_3")) {
                        item.setVipCourseTypeData(courseType);
                        item.setVipCourseFrequencyBean(courseFrequency);
                    }
                }
                // Clearing and then adding all items redraws every row with the new selection.
                adapter.clear();
                adapter.addAll(items);
                if (getParentFragment() instanceof VipMemberFragment) {
                    ((VipMemberFragment) getParentFragment()).setCourseOptions(courseType, courseFrequency);
                }
            }
        } else {
            // Shown when any link of the data chain is missing; the selection and the list stay as
            // they were.
            onTip("数据有误");
        }
    }

    /**
     * Show guide pages.
     */
    public void showGuide() {
        showCourseGuide();
    }

    @Override
    public void showVipItems(List<VipItemsBean> items) {
        this.items = items;
        refreshData();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.vip_member_first_fragment;
    }

    @Override
    public void getArgs(Bundle data) {
    }

    @Override
    public void initView() {
        // The presenter is built here and not injected, because setupComponent is empty. initView
        // must run before showBuyData.
        presenter = new VipItemsBuilder(this);
        loadCourseLevel();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setProgressView(R.layout.view_progress);
        DividerDecoration divider = new DividerDecoration(Color.GRAY, DensityU.dip2px(activity, 0.5f), 0, 0);
        recyclerView.addItemDecoration(divider);
        // loadCourseLevel runs first so the adapter gets the right special-level flag.
        adapter = new VipItemsAdapter(activity, this, isSpecialLevel());
        recyclerView.setAdapter(adapter);
        adapter.setListeners(this, this);
    }

    /**
     * Ignored when the activity is gone or the event has no course type. Otherwise the new type
     * replaces the current one, refreshData keeps the frequency id if the new type has it, and the
     * parent reloads pay data.
     */
    @Subscribe
    public void refOnlineCourse(VipPurchaseInfo o) {
        if (!isActivityAlive()) return;
        if (o.getVipCourseTypeBean() != null) {
            this.courseType = o.getVipCourseTypeBean();
            refreshData();
            if (getParentFragment() instanceof VipMemberFragment) {
                ((VipMemberFragment) getParentFragment()).requestPayData();
                ((VipMemberFragment) getParentFragment()).loadIfReady();
            }
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rejects -1 and positions past the last item, such as the footer row.
                if (position == -1 || position > adapter.getCount() - 1) return;
                VipItemsBean bean = adapter.getItem(position);
                Bundle data = new Bundle();
                if (bean != null && !StringUtils.isEmpty(bean.getCodeType())) {
                    // Each code type sets the title and page type for HtmlActivity. An unknown
                    // code type still opens HtmlActivity, with an empty bundle.
                    switch (bean.getCodeType()) {
                        case "item_0":
                            data.putString("html_vip_title", "系统学习＋辅导");
                            data.putInt("html_type", 20);
                            data.putBoolean("not_show_html5_button", true);
                            break;
                        case "item_6": //口语模拟考试
                            data.putString("html_vip_title", "口语模拟考试");
                            data.putInt("html_type", 4);
                            data.putBoolean("not_show_html5_button", true);
                            break;
                        case "item_1": //知识点外教强化练习
                            data.putString("html_vip_title", "知识点外教强化练习");
                            data.putInt("html_type", 25);
                            break;
                        case "item_2": //外教一对多
                            data.putString("html_vip_title", "外教一对多");
                            data.putInt("html_type", 3);
                            data.putBoolean("not_show_html5_button", true);
                            break;
                        case "item_3":
                            if (courseType != null) {
                                courseType.getCode();
                            }
                            // The "item_3" page depends on the current type: MULTI_FRN adds the
                            // SMALLCLASS combo type, and any other type opens the one-on-one page.
                            if (StringUtils.equals(courseType.getCode(), "MULTI_FRN")) {
                                data.putString("html_vip_title", "外教4人小班");
                                data.putInt("html_type", 5);
                                data.putString("comboType", "SMALLCLASS");
                                data.putBoolean("not_show_html5_button", true);
                            } else {
                                data.putString("html_vip_title", "外教1对1");
                                data.putInt("html_type", 5);
                                data.putBoolean("not_show_html5_button", true);
                            }
                            break;
                        case "item_4": //课后评价
                            data.putString("html_vip_title", "外教课后评价");
                            data.putInt("html_type", 18);
                            break;
                        case "item_5": //学习全托管
                            data.putString("html_vip_title", "学习全托管");
                            data.putInt("html_type", 21);
                            data.putBoolean("not_show_html5_button", true);
                            break;
                        default:
                            break;
                    }
                    startActivity(HtmlActivity.class, data);
                }
            }
        });
    }

    @Override
    public void onCourseGroupClick() {
        // Special levels cannot switch type, because refreshData would force SINGLE_FRN again.
        if (!isSpecialLevel()) {
            Bundle b = new Bundle();
            b.putSerializable("vip_online_course", courseTypes);
            b.putSerializable("vip_select_course", courseType);
            startActivity(VipSelectCourseIntroduceVideoActivity.class, b);
        }
    }

    @Override
    public void onMultiFrnClick() {
        // No duration dialog is shown for MULTI_FRN.
        if (StringUtils.equals(courseType.getCode(), "MULTI_FRN")) return;
        // The dialog is created on first use and reused; its durations are reset on every open
        // from the current type.
        if (durationDialog == null) durationDialog = new SelectOnlineCourseDurationDialog(activity);
        durationDialog.setCourseDurations(courseType.getCourseFrequency());
        durationDialog.show();
        // On a pick, the id is saved before refreshData, so the refresh finds that frequency by id
        // and the parent then reloads pay data for it.
        durationDialog.setDismissListener(frequencyType -> {
            courseFrequency = frequencyType;
            PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("save_durations" + StudentApplication.getStudentId(), courseFrequency.getId());
            //Data changed: notify the adapter to refresh UI
            refreshData();
            if (getParentFragment() instanceof VipMemberFragment) {
                ((VipMemberFragment) getParentFragment()).requestPayData();
                ((VipMemberFragment) getParentFragment()).loadIfReady();
            }
        });
    }

    /**
     * Stores the purchase data and builds the VIP item list from it.
     */
    public void showBuyData(VipBuyData buyData) {
        this.buyData = buyData;
        // The builder receives the data; the built items come back through showVipItems.
        presenter.buildVipItems(buyData);
        if (!hasLoaded) {
            hasLoaded = true;
            adapter.addFooter(new VipMemberFooterHolder(this));
        }
        // The list scrolls down on each call until the PERIOD_GUIDE flag is saved for this
        // student; nothing in this class saves it.
        boolean periodGuideShown = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PERIOD_GUIDE" + StudentApplication.getStudentId());
        if (!periodGuideShown) {
            recyclerView.scrollToPosition(5);
        }
    }
}
