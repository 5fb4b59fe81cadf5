/*
 * Builds the catalog screen: it reads the cached catalog list from a JSON file and turns each
 * catalog into a tapped tile inside a scrollable frame. Tiles are placed from a layout menu chosen
 * by catalog count, or stacked in thirds of the content height when no menu covers every catalog.
 * renderCatalogs fills two lists of learned-count views, each tagged with its catalog id, and then
 * asks the presenter for counts; showLearnedCounts reads those lists and fills in the numbers.
 * Otto subscribers reload the catalogs, update the new-course badge on the header button or
 * refresh the counts, and navigation methods open the course, teacher and bookshelf screens with
 * JSON or id extras.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import app.di.component.AppComponent;
import com.alvodex.stu.contract.RecommendView;
import com.alvodex.stu.database.entity.Catalog;
import com.alvodex.stu.database.store.CatalogStore;
import app.event.CatalogChangeEvent;
import com.alvodex.stu.event.LearnStateEvent;
import app.event.LearnedRefreshEvent;
import com.alvodex.stu.model.CatalogInfo;
import com.alvodex.stu.model.LayoutConfigDetail;
import com.alvodex.stu.model.LayoutConfigMenu;
import com.alvodex.stu.model.Owners;
import com.alvodex.stu.model.PlistConfig;
import com.alvodex.stu.model.RecommendLearned;
import com.alvodex.stu.ui.activity.BookShelfActivity;
import com.alvodex.stu.ui.activity.FindTeacherActivity;
import com.alvodex.stu.ui.activity.RecommendCourseActivity;
import com.alvodex.stu.ui.activity.RecommendTeacherActivity;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.ui.navigation.RecommendNavigator;
import com.alvodex.stu.ui.presenter.RecommendPresenter;
import com.alvodex.stu.utils.log.LogUtils;
import com.alvodex.stu.utils.tools.FileHelper;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.LayoutUtils;
import cn.selvonia.commons.tools.ListU;
import com.alvodex.stu.utils.tools.SizeUtils;
import app.util.StoragePaths;
import org.apache.commons.lang3.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RecommendFragment extends BaseIndexFragment implements RecommendView ,RecommendNavigator {
    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;

    @BindView(R.id.fl_class)
    FrameLayout flClass;
    @BindView(R.id.sv_class)
    ScrollView svClass;

    /**
     * Both lists are created in initViews, cleared and refilled on every renderCatalogs call, and
     * read by showLearnedCounts; each view's tag is the full catalog id.
     */
    List<TextView> learnedLabelViews; // 已学习
    List<TextView> learnedCountViews; // 已学习不同课程数量

    @Inject
    RecommendPresenter presenter;

    LayoutInflater inflater;

    /**
     * Overwritten by every CatalogChangeEvent and read only inside reLoadCatalogList.
     */
    private String eventName = "catalog_change";

    @Override
    protected void parseArguments() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frg_recommend, container, false);
    }

    @Override
    public void initViews() {
        // The lists must exist before renderCatalogs runs, because it clears them without a null
        // check.
        learnedLabelViews = new ArrayList<>();
        learnedCountViews = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        ibHeaderBack.setVisibility(View.GONE);
        btnHeaderRight.setText(getString(R.string.teacher_recommend));
        btnHeaderRight.setVisibility(View.VISIBLE);
        bindHeaderClicks();

        // The badge starts from the stored flag and is later kept in step by LearnStateEvent and
        // by tapping the button.
        if (CatalogStore.getInstance().hasNewCourse()){
            showNewCourseBadge();
        }else {
            hideNewCourseBadge();
        }

        presenter.loadCatalogs();
    }

    /**
     * A "catalog_change" action forces a reload. A "tab_change" action loads only when the frame
     * has no tiles, so an already rendered screen is not rebuilt on every tab switch. Any other
     * action does nothing.
     */
    @Subscribe
    public void reLoadCatalogList(final CatalogChangeEvent catalogChangeEvent) {
        eventName = catalogChangeEvent.getAction();
        if (StringUtils.equals(eventName,"catalog_change")) {
            presenter.reloadCatalogs(true);
        }else if(StringUtils.equals(eventName, "tab_change")) {
            // The null check covers events that arrive while no views are bound.
            if (flClass !=null && flClass.getChildCount() == 0) presenter.loadCatalogs();
        }
    }

    public void bindHeaderClicks() {
        btnHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is cleared as soon as the button is tapped, whatever the teacher load
                // returns.
                presenter.loadTeachers();
                hideNewCourseBadge();
            }
        });
    }

    @Subscribe
    public void refrence(LearnStateEvent learnStateEvent) {
       if (learnStateEvent.hasNewCourse()){
           showNewCourseBadge();
       }else{
           hideNewCourseBadge();
       }
    }

    private void showNewCourseBadge() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_new_course);
        // setCompoundDrawables needs explicit bounds, so the icon is scaled to two thirds with
        // integer division. For example, a 48 by 48 minimum gives 32 by 32, and 50 by 50 gives 33
        // by 33.
        drawable.setBounds(0,0,drawable.getMinimumWidth()*2/3,drawable.getMinimumHeight()*2/3);
        btnHeaderRight.setCompoundDrawables(null,null,drawable,null);
    }

    private void hideNewCourseBadge(){
        // All four compound drawables are cleared, not only the right one.
        btnHeaderRight.setCompoundDrawables(null,null,null,null);
    }

    @Override
    public void injectComponent(AppComponent component) {
    }

    @Override
    public void openRecommendation(List<Owners> owners) {
        // A single owner opens the course screen with that teacher as JSON. Any other count,
        // including zero, opens the teacher list with the whole list serialized.
        if (owners.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("teacher",JsonUtils.toJson(owners.get(0)));
            openActivity(RecommendCourseActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("owners", JsonUtils.toJson(owners));
            openActivity(RecommendTeacherActivity.class, bundle);
        }
    }

    @Override
    public void openFindTeacher() {
        openActivity(FindTeacherActivity.class);
    }

    @Override
    public void openCourseWithoutTeacher() {
        Bundle bundle = new Bundle();
        // The "teacher" key is present but holds null, marking a course screen opened without a
        // teacher.
        bundle.putString("teacher",null);
        openActivity(RecommendCourseActivity.class, bundle);
    }

    public void openBookShelf(Catalog catalog) {
        Bundle bundle = new Bundle();
        // The bookshelf gets the full catalog id, not the three-digit key used for config lookups.
        bundle.putLong("catalog_id", catalog.getId());
        bundle.putString("catalog_name",catalog.getName());
        openActivity(BookShelfActivity.class, bundle);
    }

    @Override
    public void postLayoutUpdate() {

        // Posting to the calling thread's looper runs adjustScrollHeight after the work already
        // queued there, so the scroll view's measured height is read after the pending layout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adjustScrollHeight();
            }
        });
    }

    @Override
    public void showLearnedCounts(List<RecommendLearned> recommandLearneds) {
        // This returns early with no data, or when no tiles have been rendered and so no views are
        // registered.
        if (ListU.isEmpty(recommandLearneds) || ListU.isEmpty(learnedCountViews)) {
            return;
        }

        // Each count view takes the first record whose catalog id equals its tag, shows that count
        // and becomes visible. Views with no matching record keep their current text and
        // visibility.
        for (TextView textView: learnedCountViews) {
            for (RecommendLearned recommandLearned: recommandLearneds) {
                if (recommandLearned.getCatalog_id() == (Long) textView.getTag()) {
                    textView.setText(String.valueOf(recommandLearned.getCount()));
                    textView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // Labels are only made visible for the same matched catalogs; their text is left as
        // inflated.
        for (TextView textView: learnedLabelViews) {
            for (RecommendLearned recommandLearned: recommandLearneds) {
                if (recommandLearned.getCatalog_id() == (Long) textView.getTag()) {
                    textView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * 调整展示滚动范围的高度
     */
    final void adjustScrollHeight() {

        if (svClass != null) {
            // The stored content height is the scroll view's height minus d53, the same height
            // addSpacer gives its spacer. renderCatalogs passes it to scaleHeight for every tile.
            StudentApplication.setContentHeight(svClass.getMeasuredHeight() -
                    (getResources().getDimensionPixelSize(R.dimen.d53)) );
            LayoutUtils.notifyLayoutChanged(this);
        }
    }

    @Override
    public void renderCatalogs(PlistConfig config) {
        SparseArray<LayoutConfigMenu> layoutConfigMenus = config.getMenuMap();
        SparseArray<CatalogInfo> catalogInfoSparseArray = config.getCatalogInfoMap();

        // Clearing first keeps repeated renders from stacking duplicate tiles or keeping stale
        // views in the count lists.
        flClass.removeAllViews();
        learnedLabelViews.clear();
        learnedCountViews.clear();

        try {
            Type type = new TypeToken<List<Catalog>>() {
            }.getType();
            // The catalogs come from the cached file, while the config only supplies names,
            // summaries, covers and positions.
            List<Catalog> catalogs = (List<Catalog>) JsonUtils.fromJson(FileHelper.readString(StoragePaths.getCatalogListPath()), type);
            // An empty or unparsable list deletes the cache file and asks for the catalogs again.
            // The catch below does the same for any failure.
            if (ListU.isEmpty(catalogs)) {
                FileHelper.delete(new File(StoragePaths.getCatalogListPath()));
                presenter.loadCatalogs();
            } else {
                // The menu is keyed by the number of catalogs, so four catalogs use entry 4.
                // Without that entry, or when any catalog lacks a layout, the stacked layout below
                // is used.
                LayoutConfigMenu layoutConfigMenu = layoutConfigMenus.get(catalogs.size());
                if (layoutConfigMenu != null && hasLayoutForAll(layoutConfigMenu, catalogs, catalogInfoSparseArray)) {
                    Map<String, LayoutConfigDetail> layoutConfigDetailList = layoutConfigMenu.getDetailList();
                    int maxBottom = 0;
                    int maxBottomHeight = 0;
                    for (Catalog catalog : catalogs) {
                        // Each catalog gets its named directory and cache directory before its
                        // tile is built.
                        FileHelper.ensureDir(StoragePaths.getCatalogDir(catalog.getName()));
                        FileHelper.ensureDir(StoragePaths.getCatalogCacheDir(catalog.getName()));
                        long index = catalog.getId();
                        View view = inflater.inflate(R.layout.item_catalog, null);
                        ViewHolder viewHolder = new ViewHolder(view);
                        view.setTag(viewHolder);
                        view.setOnClickListener(new CatalogClickListener(catalog));
                        // Ids above 999 are cut to their first three digits to form the config
                        // key. For example, 12345 becomes 123 and 1000 becomes 100, while ids up
                        // to 999 are used as they are.
                        if (index > 999) {
                            index = Long.parseLong(StringUtils.substring(String.valueOf(index), 0, 3));
                        }
                        // hasLayoutForAll has already checked that this lookup and the detail
                        // lookup by name succeed for every catalog.
                        CatalogInfo catalogInfo = catalogInfoSparseArray.get(Integer.parseInt(String.valueOf(index)));
                        // Layout details are keyed by the catalog's display name from CatalogInfo,
                        // not by id.
                        LayoutConfigDetail layoutConfigDetail = layoutConfigDetailList.get(catalogInfo.getCatalogName());
                        viewHolder.tvItemIndexName.setText(catalogInfo.getCatalogName());
                        viewHolder.tvItemIndexSummary.setText(catalogInfo.getSummary());
                        // The tags keep the full id, which is what showLearnedCounts compares
                        // against.
                        viewHolder.tvItemIndexLearned.setTag(catalog.getId());
                        learnedCountViews.add(viewHolder.tvItemIndexLearned);
                        viewHolder.tvItemIndexLearnedText.setTag(catalog.getId());
                        learnedLabelViews.add(viewHolder.tvItemIndexLearnedText);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // x and width are scaled against the menu's total width, and y and height
                        // against its total height and the stored content height.
                        params.setMargins(SizeUtils.scaleWidth(layoutConfigDetail.getX(), layoutConfigMenu.getTotalWidth()), SizeUtils.scaleHeight(layoutConfigDetail.getY(), layoutConfigMenu.getTotalHeight(), StudentApplication.getContentHeight()), 0, 0);
                        params.width = SizeUtils.scaleWidth(layoutConfigDetail.getWidth(), layoutConfigMenu.getTotalWidth());
                        params.height = SizeUtils.scaleHeight(layoutConfigDetail.getHeight(), layoutConfigMenu.getTotalHeight(), StudentApplication.getContentHeight());

                        // The cover is decoded at half the tile's size, and centerInside keeps its
                        // aspect ratio within that box.
                        Picasso.with(context)
                                .load(FileUtils.resolvePath(config.getDefaultCoverPath() + File.separator + catalogInfo.getCatalogCover()))
                                .resize(params.width / 2, params.height / 2)
                                .centerInside()
                                .into(viewHolder.ivItemIdnexCover);
                        // This tracks the tile that starts lowest and keeps its height. The strict
                        // comparison keeps the first tile on a tie. For example, tiles at y 0
                        // (height 300) and y 300 (height 200) leave maxBottom 300 and
                        // maxBottomHeight 200, so the spacer goes at 500.
                        if (layoutConfigDetail.getY() > maxBottom) {
                            maxBottom = layoutConfigDetail.getY();
                            maxBottomHeight = layoutConfigDetail.getHeight();
                        }
                        view.setLayoutParams(params);
                        flClass.addView(view);
                    }
                    // The spacer sits at the lowest tile's bottom in config units, which extends
                    // the scrollable content by d53 past it.
                    addSpacer(maxBottom + maxBottomHeight, layoutConfigMenu.getTotalHeight());
                    // Counts are requested only after every tile's views are registered in the
                    // lists.
                    presenter.loadLearnedCounts();
                } else {
                    // In the fallback layout each tile spans the screen width and one third of the
                    // content height, and tile i starts at i thirds.
                    int index = 0;
                    for (Catalog catalog : catalogs) {
                        FileHelper.ensureDir(StoragePaths.getCatalogDir(catalog.getName()));
                        FileHelper.ensureDir(StoragePaths.getCatalogCacheDir(catalog.getName()));
                        long id = catalog.getId();
                        View view = inflater.inflate(R.layout.item_catalog, null);
                        ViewHolder viewHolder = new ViewHolder(view);
                        view.setTag(viewHolder);
                        view.setOnClickListener(new CatalogClickListener(catalog));
                        if (id > 999) {
                            id = Long.parseLong(StringUtils.substring(String.valueOf(id), 0, 3));
                        }
                        CatalogInfo catalogInfo = catalogInfoSparseArray.get(Integer.parseInt(String.valueOf(id)));
                        viewHolder.tvItemIndexName.setText(catalogInfo.getCatalogName());
                        viewHolder.tvItemIndexSummary.setText(catalogInfo.getSummary());
                        viewHolder.tvItemIndexLearned.setTag(catalog.getId());
                        learnedCountViews.add(viewHolder.tvItemIndexLearned);
                        viewHolder.tvItemIndexLearnedText.setTag(catalog.getId());
                        learnedLabelViews.add(viewHolder.tvItemIndexLearnedText);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, SizeUtils.scaleHeight(index, 3, StudentApplication.getContentHeight()), 0, 0);
                        params.width = StudentApplication.getScreenWidth();
                        params.height = SizeUtils.scaleHeight(1, 3, StudentApplication.getContentHeight());

                        Picasso.with(context)
                                .load(FileUtils.resolvePath(config.getDefaultCoverPath() + File.separator + catalogInfo.getCatalogCover()))
                                .resize(params.width / 2, params.height / 2)
                                .centerInside()
                                .into(viewHolder.ivItemIdnexCover);
                        view.setLayoutParams(params);
                        flClass.addView(view);
                        index++;
                    }
                    // index now equals the catalog count. For example, five catalogs put the
                    // spacer at five thirds of the content height, just below the last tile.
                    addSpacer(index, 3);
                    presenter.loadLearnedCounts();
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or building drops the cached list and reloads, the same
            // path as an empty list.
            e.printStackTrace();
            FileHelper.delete(new File(StoragePaths.getCatalogListPath()));
            presenter.loadCatalogs();
        }
    }

    /**
     * index over count is the spacer's top position as a fraction of the content height, given in
     * whatever units the caller laid tiles out in.
     */
    private void addSpacer(int index, int count) {
        View spacerView = new View(context);
        int height =  getResources().getDimensionPixelSize(R.dimen.d53);
        FrameLayout.LayoutParams spacerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        spacerParams.setMargins(0,SizeUtils.scaleHeight(index, count, StudentApplication.getContentHeight()),0,0);
        spacerView.setLayoutParams(spacerParams);
        // The colour is fully transparent, so the spacer only adds scroll room.
        spacerView.setBackgroundColor(Color.parseColor("#00000000"));
        flClass.addView(spacerView);
    }

    /**
     * Returns true only when every catalog, after the same three-digit shortening, has a
     * CatalogInfo and a layout detail under its name. It stops at the first miss. An empty list
     * returns true, but renderCatalogs never passes one.
     */
    private boolean hasLayoutForAll(LayoutConfigMenu layoutConfigMenu, List<Catalog> catalogs, SparseArray<CatalogInfo> catalogInfoSparseArray) {
        Map<String, LayoutConfigDetail> layoutConfigDetails = layoutConfigMenu.getDetailList();
        for (Catalog catalog : catalogs) {
            long id = catalog.getId();
            if (id > 999) {
                id = Long.parseLong(StringUtils.substring(String.valueOf(id), 0, 3));
            }
            CatalogInfo info = catalogInfoSparseArray.get(Integer.parseInt(String.valueOf(id)));
            if (info == null) {
                return false;
            }
            if (!layoutConfigDetails.containsKey(info.getCatalogName())) {
                LogUtils.debug(" not found layout config ! ");
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void onRefreshLearned(LearnedRefreshEvent learnedRefreshEvent) {
        // Only the counts are reloaded; the tiles and their registered views stay as they are.
        presenter.loadLearnedCounts();
    }

    /**
     * Each tile gets its own listener holding its catalog, so a tap opens that catalog's
     * bookshelf.
     */
    class CatalogClickListener implements View.OnClickListener {

        Catalog catalog;

        public CatalogClickListener(Catalog catalog) {
            this.catalog = catalog;
        }

        @Override
        public void onClick(View v) {
            openBookShelf(catalog);
        }
    }

    /**
     * The holder binds the views of one inflated item_catalog tile and is stored as that tile's
     * tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_idnex_cover)
        ImageView ivItemIdnexCover;
        @BindView(R.id.tv_item_index_name)
        TextView tvItemIndexName;
        @BindView(R.id.tv_item_index_learned)
        TextView tvItemIndexLearned;
        @BindView(R.id.tv_item_index_learned_text)
        TextView tvItemIndexLearnedText;
        @BindView(R.id.tv_item_index_summary)
        TextView tvItemIndexSummary;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
