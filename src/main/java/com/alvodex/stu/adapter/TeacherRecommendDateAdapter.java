/*
 * Feeds a RecyclerView with one square cell per TeacherRecommendDay, choosing each cell's layout
 * by how many courses the day holds. getItemViewType yields that count (0 when there are none),
 * onCreateViewHolder inflates the one-, two-, three- or four-cover layout for it, and
 * onBindViewHolder sizes the cell, loads covers, formats the date and sets the finish and new
 * badges. Tapping a cell opens TeacherRecommendCourseActivity for that day, posts a LabelSet event
 * and stores the position in selectedPosition. markSelectedComplete later uses that position to
 * flag the day as done. addDays appends days and setRecords replaces the notifications that decide
 * the new badge.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.model.TeacherRecommendDay;
import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.model.NotificationMessage;
import app.event.LabelSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeacherRecommendDateAdapter extends RecyclerView.Adapter {
    /**
     * Cells in display order. Every position given to getItemViewType and onBindViewHolder is an
     * index into this list.
     */
    public List<TeacherRecommendDay> days;
    /**
     * Used to inflate layouts, read the d44 dimension and start the course activity.
     */
    public Activity activity;
    /**
     * Passed with each opened course list. Its username also goes into the LabelSet event.
     */
    public Owner owner;
    /**
     * Notifications checked on each bind. An incomplete day whose date string equals a record's
     * creation day shows the new badge.
     */
    public List<NotificationMessage> records;
    /**
     * Position of the last tapped cell. It stays 0 until a tap, so markSelectedComplete before any
     * tap marks the first day, and it throws if days is empty.
     */
    public int selectedPosition;

    /**
     * Both lists start empty, so getItemCount returns 0 until addDays runs.
     */
    public TeacherRecommendDateAdapter(Activity activity, Owner owner) {
        this.activity = activity;
        this.owner = owner;
        days = new ArrayList<>();
        records = new ArrayList<>();
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's list, so later
     * changes to the argument do not affect badges. A null argument makes addAll throw.
     */
    public void setRecords(List<NotificationMessage> records) {
        this.records.clear();
        this.records.addAll(records);
        // A full refresh is used because a change to records can alter the new badge on any day.
        notifyDataSetChanged();
    }

    /**
     * Marks whichever day now sits at selectedPosition. If days changed order since the tap, a
     * different day is flagged.
     */
    public void markSelectedComplete() {
        // The same object held in days is changed, so the completion flag persists across later
        // binds.
        TeacherRecommendDay day = days.get(selectedPosition);
        day.setComplete(true);
        // The day is passed as a payload, but only the two-argument onBindViewHolder is
        // overridden. The cell is therefore fully rebound and shows the finish badge.
        notifyItemChanged(selectedPosition, day);
    }

    /**
     * viewType is the value from getItemViewType, that is, the day's course count or 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemViewHolder;
        // Inflated from the activity. Passing false for attachToRoot leaves adding the view to the
        // parent to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 1: {
                View v = inflater.inflate(R.layout.item_teacher_recommend_date_one, parent, false);
                itemViewHolder = new ItemViewHolderOne(v);
                break;
            }
            case 2: {
                View v = inflater.inflate(R.layout.item_teacher_recommend_date_two, parent, false);
                itemViewHolder = new ItemViewHolderTwo(v);
                break;
            }
            case 3: {
                View v = inflater.inflate(R.layout.item_teacher_recommend_date_three, parent, false);
                itemViewHolder = new ItemViewHolderThree(v);
                break;
            }
            case 4: {
                View v = inflater.inflate(R.layout.item_teacher_recommend_date_four, parent, false);
                itemViewHolder = new ItemViewHolderFour(v);
                break;
            }
            // Zero courses and counts above four both use the single-cover layout. This matches
            // the default branch in onBindViewHolder, which casts to ItemViewHolderOne.
            default: {
                View v = inflater.inflate(R.layout.item_teacher_recommend_date_one, parent, false);
                itemViewHolder = new ItemViewHolderOne(v);
                break;
            }
        }
        return itemViewHolder;
    }

    /**
     * Does nothing for a null day. Otherwise it starts the course activity and then announces the
     * selection.
     */
    private void openCourseList(Owner owner, TeacherRecommendDay day) {
        if (day != null) {
            Bundle bundle = new Bundle();
            // The owner and the day travel as Serializable extras under these two keys.
            bundle.putSerializable("RECOMMEND_OWNER", owner);
            bundle.putSerializable("RECOMMEND_DAY", day);
            Intent intent = new Intent(activity, TeacherRecommendCourseActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Posted on the shared Otto bus after startActivity returns. It carries the tag, the
            // owner's username and the day's raw date string.
            OttoManager.getInstance().post(new LabelSet("COURSE_RECOMMEND", owner.getUsername(), day.getDate()));
        }
    }

    /**
     * Every visible state is set again on each bind because holders are reused across positions.
     * Each branch repeats the same steps for its own holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A final copy, so the click lambdas keep the position as it was when this cell was bound.
        final int itemPosition = position;
        final TeacherRecommendDay day = days.get(position);
        // The cell side is a third of the screen width, and the cover area is that minus the d44
        // dimension. For example, a 1080 px screen gives 360, and if d44 resolves to 100 px the
        // image side is 260. Integer division drops remainders, so 1081 px also gives 360.
        int itemWidth = StudentApplication.getScreenWidth();
        itemWidth = itemWidth / 3;
        int imageWidth = itemWidth - activity.getResources().getDimensionPixelSize(R.dimen.d44);

        boolean hasNew = false;
        // Skipped when records is empty. The scan then goes through every record without stopping
        // at the first match, which does not change the result.
        if (ListU.notEmpty(records)) {
            for (NotificationMessage notificationMessage : records) {
                // StringUtils.equals treats two nulls as equal, so a day with a null date would
                // match a record with a null creation day.
                if (StringUtils.equals(notificationMessage.getCreateDay(), day.getDate())) {
                    hasNew = true;
                }
            }
        }

        // May be null or empty. Every branch that reads covers checks the list first.
        List<CourseRecommend> courses = day.getCourses();

        // This is the value onCreateViewHolder used to pick the holder class, and the casts in
        // each case depend on the two agreeing.
        int viewType = getItemViewType(position);
        int imageHeight;
        int imageViewWidth;
        switch (viewType) {
            case 1: {
                final ItemViewHolderOne oneHolder = (ItemViewHolderOne) holder;
                // Forces the cell square at itemWidth, for example 360 by 360.
                ViewGroup.LayoutParams lp = oneHolder.rlItemTeacherRecommendDate.getLayoutParams();
                lp.height = itemWidth;
                lp.width = itemWidth;
                oneHolder.rlItemTeacherRecommendDate.setLayoutParams(lp);

                // The single cover is a square with side imageWidth, for example 260 by 260.
                ViewGroup.LayoutParams lp2 = oneHolder.ivItemTeacherRecommendCourseCover.getLayoutParams();
                lp2.height = imageWidth;
                lp2.width = imageWidth;
                oneHolder.ivItemTeacherRecommendCourseCover.setLayoutParams(lp2);

                // Only the first course's cover is shown, and an empty cover clears the image.
                String cover = ListU.notEmpty(courses) ? courses.get(0).getCover() : null;
                if (StringUtils.isNotEmpty(cover)) {
                    String coverUrl = buildCoverUrl(cover);
                    oneHolder.ivItemTeacherRecommendCourseCover
                            .setController(FrescoFactory.resize(coverUrl, imageWidth, imageWidth));
                } else {
                    oneHolder.ivItemTeacherRecommendCourseCover.setController(null);
                }

                // Splits on a literal dot. A date with exactly three parts is shown as year, month
                // and day followed by the Chinese characters for each, and any other part count
                // hides the text.
                String[] dates = day.getDate().split("\\.");
                if (dates != null && dates.length == 3) {
                    oneHolder.tvItemTeacherRecommendText.setText(dates[0] + "年" + dates[1] + "月" + dates[2] + "日");
                    oneHolder.tvItemTeacherRecommendText.setVisibility(View.VISIBLE);
                } else {
                    oneHolder.tvItemTeacherRecommendText.setVisibility(View.GONE);
                }

                // Shows the day's own course count value, which is not computed from the size of
                // the courses list.
                oneHolder.tvCourseCount.setText(day.getCourseCount().toString());

                // The finish badge is reset first because holders are recycled. A completed day
                // hides the homework count and the new badge. An incomplete day
                // shows the count, and shows the new badge only when hasNew is true.
                oneHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.GONE);
                if (day.isComplete()) {
                    oneHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.VISIBLE);
                    oneHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    oneHolder.llHomeworkCount.setVisibility(View.GONE);
                } else {
                    oneHolder.llHomeworkCount.setVisibility(View.VISIBLE);
                    oneHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    if (hasNew) {
                        oneHolder.tvItemTeacherRecommendDateNew.setVisibility(View.VISIBLE);
                    }
                }
                // Clicks arriving within one second of an accepted click are dropped, and errors
                // go to Logger.reportThrowable. A tap hides the new badge at once, opens the
                // course list, then records the position.
                RxView.clicks(oneHolder.rlItemTeacherRecommendDate).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            oneHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                            openCourseList(owner, day);
                            // Recorded after the activity starts. markSelectedComplete reads this
                            // value later.
                            selectedPosition = itemPosition;
                        }, Logger::reportThrowable);
                break;
            }
            case 2: {
                final ItemViewHolderTwo twoHolder = (ItemViewHolderTwo) holder;
                // The same square cell sizing as the single-cover case.
                ViewGroup.LayoutParams lp = twoHolder.rlItemTeacherRecommendDate.getLayoutParams();
                lp.height = itemWidth;
                lp.width = itemWidth;
                twoHolder.rlItemTeacherRecommendDate.setLayoutParams(lp);

                ViewGroup.LayoutParams lp2 = twoHolder.ivItemTeacherRecommendCourseCoverOne.getLayoutParams();
                // Both covers are full image width and half its height, for example 260 by 130
                // when the image side is 260.
                imageHeight = imageWidth / 2;
                imageViewWidth = imageWidth;
                lp2.height = imageHeight;
                lp2.width = imageViewWidth;
                twoHolder.ivItemTeacherRecommendCourseCoverOne.setLayoutParams(lp2);

                ViewGroup.LayoutParams lp3 = twoHolder.ivItemTeacherRecommendCourseCoverTwo.getLayoutParams();
                lp3.height = imageHeight;
                lp3.width = imageViewWidth;
                twoHolder.ivItemTeacherRecommendCourseCoverTwo.setLayoutParams(lp3);

                // Covers load only when the list has exactly two entries, which getItemViewType
                // ensures for this type. Each cover needs a non-empty value before its request is
                // built.
                if (ListU.notEmpty(courses) && courses.size() == 2) {
                    String cover = courses.get(0).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        twoHolder.ivItemTeacherRecommendCourseCoverOne
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                    cover = courses.get(1).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        twoHolder.ivItemTeacherRecommendCourseCoverTwo
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                }

                // The same three-part date formatting as the single-cover cell.
                String[] dates = day.getDate().split("\\.");
                if (dates != null && dates.length == 3) {
                    twoHolder.tvItemTeacherRecommendText.setText(dates[0] + "年" + dates[1] + "月" + dates[2] + "日");
                    twoHolder.tvItemTeacherRecommendText.setVisibility(View.VISIBLE);
                } else {
                    twoHolder.tvItemTeacherRecommendText.setVisibility(View.GONE);
                }

                twoHolder.tvCourseCount.setText(day.getCourseCount().toString());

                // The badge rules match the single-cover case: the finish badge for complete days,
                // and the course count plus the optional new badge otherwise.
                twoHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.GONE);
                if (day.isComplete()) {
                    twoHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.VISIBLE);
                    twoHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    twoHolder.llHomeworkCount.setVisibility(View.GONE);
                } else {
                    twoHolder.llHomeworkCount.setVisibility(View.VISIBLE);
                    twoHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    if (hasNew) {
                        twoHolder.tvItemTeacherRecommendDateNew.setVisibility(View.VISIBLE);
                    }
                }

                // The same one-second throttled click handling as the single-cover cell.
                RxView.clicks(twoHolder.rlItemTeacherRecommendDate).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            twoHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                            openCourseList(owner, day);
                            selectedPosition = itemPosition;
                        }, Logger::reportThrowable);
                break;
            }
            case 3: {
                // Not declared final, but effectively final, so the click lambda below can still
                // capture it.
                ItemViewHolderThree threeHolder = (ItemViewHolderThree) holder;
                ViewGroup.LayoutParams lp = threeHolder.rlItemTeacherRecommendDate.getLayoutParams();
                lp.height = itemWidth;
                lp.width = itemWidth;
                threeHolder.rlItemTeacherRecommendDate.setLayoutParams(lp);

                ViewGroup.LayoutParams lp1 = threeHolder.ivItemTeacherRecommendCourseCoverOne.getLayoutParams();
                // The first of three covers spans the full image width at half height, for example
                // 260 by 130.
                imageHeight = imageWidth / 2;
                imageViewWidth = imageWidth;
                lp1.height = imageHeight;
                lp1.width = imageViewWidth;
                threeHolder.ivItemTeacherRecommendCourseCoverOne.setLayoutParams(lp1);

                ViewGroup.LayoutParams lp2 = threeHolder.ivItemTeacherRecommendCourseCoverTwo.getLayoutParams();
                // Both locals are overwritten here. The second and third views, and their cover
                // requests further down, use these half-width values, for example 130 by 130.
                imageHeight = imageWidth / 2;
                imageViewWidth = imageWidth / 2;
                lp2.height = imageHeight;
                lp2.width = imageViewWidth;
                threeHolder.ivItemTeacherRecommendCourseCoverTwo.setLayoutParams(lp2);

                ViewGroup.LayoutParams lp3 = threeHolder.ivItemTeacherRecommendCourseCoverThree.getLayoutParams();
                lp3.height = imageHeight;
                lp3.width = imageViewWidth;
                threeHolder.ivItemTeacherRecommendCourseCoverThree.setLayoutParams(lp3);

                // All three covers are requested only when the list holds exactly three entries.
                if (ListU.notEmpty(courses) && courses.size() == 3) {
                    String cover = courses.get(0).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        threeHolder.ivItemTeacherRecommendCourseCoverOne
                                .setController(FrescoFactory.resize(coverUrl, imageWidth, imageWidth / 2));
                    }
                    cover = courses.get(1).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        // This is the half-width size set above, not the first cover's full width.
                        threeHolder.ivItemTeacherRecommendCourseCoverTwo
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                    cover = courses.get(2).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        threeHolder.ivItemTeacherRecommendCourseCoverThree
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                }

                String[] dates = day.getDate().split("\\.");
                if (dates != null && dates.length == 3) {
                    threeHolder.tvItemTeacherRecommendText.setText(dates[0] + "年" + dates[1] + "月" + dates[2] + "日");
                    threeHolder.tvItemTeacherRecommendText.setVisibility(View.VISIBLE);
                } else {
                    threeHolder.tvItemTeacherRecommendText.setVisibility(View.GONE);
                }

                threeHolder.tvCourseCount.setText(day.getCourseCount().toString());

                // The same finish and new badge rules as the other cells.
                threeHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.GONE);
                if (day.isComplete()) {
                    threeHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.VISIBLE);
                    threeHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    threeHolder.llHomeworkCount.setVisibility(View.GONE);
                } else {
                    threeHolder.llHomeworkCount.setVisibility(View.VISIBLE);
                    threeHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    if (hasNew) {
                        threeHolder.tvItemTeacherRecommendDateNew.setVisibility(View.VISIBLE);
                    }
                }

                // The same throttled tap handling, recording this cell's captured position.
                RxView.clicks(threeHolder.rlItemTeacherRecommendDate).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            threeHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                            openCourseList(owner, day);
                            selectedPosition = itemPosition;
                        }, Logger::reportThrowable);
                break;
            }
            case 4: {
                // Four-course cells still keep the square outer size of itemWidth.
                ItemViewHolderFour fourHolder = (ItemViewHolderFour) holder;
                ViewGroup.LayoutParams lp = fourHolder.rlItemTeacherRecommendDate.getLayoutParams();
                lp.height = itemWidth;
                lp.width = itemWidth;
                fourHolder.rlItemTeacherRecommendDate.setLayoutParams(lp);

                ViewGroup.LayoutParams lp1 = fourHolder.ivItemTeacherRecommendCourseCoverOne.getLayoutParams();
                // All four covers share one size, half the image width by half the image height,
                // for example 130 by 130 when the image side is 260.
                imageHeight = imageWidth / 2;
                imageViewWidth = imageWidth / 2;
                lp1.height = imageHeight;
                lp1.width = imageViewWidth;
                fourHolder.ivItemTeacherRecommendCourseCoverOne.setLayoutParams(lp1);

                ViewGroup.LayoutParams lp2 = fourHolder.ivItemTeacherRecommendCourseCoverTwo.getLayoutParams();
                lp2.height = imageHeight;
                lp2.width = imageViewWidth;
                fourHolder.ivItemTeacherRecommendCourseCoverTwo.setLayoutParams(lp2);

                ViewGroup.LayoutParams lp3 = fourHolder.ivItemTeacherRecommendCourseCoverThree.getLayoutParams();
                lp3.height = imageHeight;
                lp3.width = imageViewWidth;
                fourHolder.ivItemTeacherRecommendCourseCoverThree.setLayoutParams(lp3);

                ViewGroup.LayoutParams lp4 = fourHolder.ivItemTeacherRecommendCourseCoverFour.getLayoutParams();
                lp4.height = imageHeight;
                lp4.width = imageViewWidth;
                fourHolder.ivItemTeacherRecommendCourseCoverFour.setLayoutParams(lp4);

                // Exactly four entries are required before any of the four covers is requested.
                if (ListU.notEmpty(courses) && courses.size() == 4) {
                    String cover = courses.get(0).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        fourHolder.ivItemTeacherRecommendCourseCoverOne
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                    cover = courses.get(1).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        fourHolder.ivItemTeacherRecommendCourseCoverTwo
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                    cover = courses.get(2).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        fourHolder.ivItemTeacherRecommendCourseCoverThree
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                    cover = courses.get(3).getCover();
                    if (StringUtils.isNotEmpty(cover)) {
                        String coverUrl = buildCoverUrl(cover);
                        fourHolder.ivItemTeacherRecommendCourseCoverFour
                                .setController(FrescoFactory.resize(coverUrl, imageViewWidth, imageHeight));
                    }
                }

                // The same date formatting, with the date text hidden when the value does not
                // split into three parts.
                String[] dates = day.getDate().split("\\.");
                if (dates != null && dates.length == 3) {
                    fourHolder.tvItemTeacherRecommendText.setText(dates[0] + "年" + dates[1] + "月" + dates[2] + "日");
                    fourHolder.tvItemTeacherRecommendText.setVisibility(View.VISIBLE);
                } else {
                    fourHolder.tvItemTeacherRecommendText.setVisibility(View.GONE);
                }

                // The course count shown comes from the day's own value, as in the other branches.
                fourHolder.tvCourseCount.setText(day.getCourseCount().toString());

                fourHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.GONE);
                if (day.isComplete()) {
                    fourHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.VISIBLE);
                    fourHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    fourHolder.llHomeworkCount.setVisibility(View.GONE);
                } else {
                    fourHolder.llHomeworkCount.setVisibility(View.VISIBLE);
                    fourHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    if (hasNew) {
                        fourHolder.tvItemTeacherRecommendDateNew.setVisibility(View.VISIBLE);
                    }
                }

                // The same one-second throttle and click actions as the other cell types.
                RxView.clicks(fourHolder.rlItemTeacherRecommendDate).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            fourHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                            openCourseList(owner, day);
                            selectedPosition = itemPosition;
                        }, Logger::reportThrowable);
                break;
            }
            default: {
                // any other course count uses the single-cover layout without loading a cover
                final ItemViewHolderOne defaultHolder = (ItemViewHolderOne) holder;
                // Sized and badged like the single-cover cell, so days with no courses or more
                // than four share its appearance.
                ViewGroup.LayoutParams lp = defaultHolder.rlItemTeacherRecommendDate.getLayoutParams();
                lp.height = itemWidth;
                lp.width = itemWidth;
                defaultHolder.rlItemTeacherRecommendDate.setLayoutParams(lp);

                ViewGroup.LayoutParams lp2 = defaultHolder.ivItemTeacherRecommendCourseCover.getLayoutParams();
                lp2.height = imageWidth;
                lp2.width = imageWidth;
                defaultHolder.ivItemTeacherRecommendCourseCover.setLayoutParams(lp2);

                // The date formatting is still applied even though no cover is requested.
                String[] dates = day.getDate().split("\\.");
                if (dates != null && dates.length == 3) {
                    defaultHolder.tvItemTeacherRecommendText.setText(dates[0] + "年" + dates[1] + "月" + dates[2] + "日");
                    defaultHolder.tvItemTeacherRecommendText.setVisibility(View.VISIBLE);
                } else {
                    defaultHolder.tvItemTeacherRecommendText.setVisibility(View.GONE);
                }

                defaultHolder.tvCourseCount.setText(day.getCourseCount().toString());

                defaultHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.GONE);
                if (day.isComplete()) {
                    defaultHolder.ivItemTeacherRecommendDateFinish.setVisibility(View.VISIBLE);
                    defaultHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    defaultHolder.llHomeworkCount.setVisibility(View.GONE);
                } else {
                    defaultHolder.llHomeworkCount.setVisibility(View.VISIBLE);
                    defaultHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                    if (hasNew) {
                        defaultHolder.tvItemTeacherRecommendDateNew.setVisibility(View.VISIBLE);
                    }
                }
                // A tap here still opens the course list, even for a day without any courses.
                RxView.clicks(defaultHolder.rlItemTeacherRecommendDate).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            defaultHolder.tvItemTeacherRecommendDateNew.setVisibility(View.GONE);
                            openCourseList(owner, day);
                            selectedPosition = itemPosition;
                        }, Logger::reportThrowable);
                break;
            }
        }
    }

    /**
     * Builds the image address from the server host, a fixed path, the cover value, and the
     * current token as the access query parameter. The token is read on every call, so each bind
     * uses whatever token the application holds at that moment.
     */
    private String buildCoverUrl(String cover) {
        return StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + cover
                + "?access=" + StudentApplication.getToken();
    }

    @Override
    public int getItemCount() {
        // One cell per day, so the count follows days directly.
        return days.size();
    }

    /**
     * Appends to the existing days and refreshes every cell. Earlier entries keep their index, so
     * selectedPosition still refers to the same day.
     */
    public void addDays(List<TeacherRecommendDay> list) {
        this.days.addAll(list);
        notifyDataSetChanged();
    }

    // the view type is the number of recommended courses, 0 when there are none
    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside days. A null entry is treated as having zero courses.
        TeacherRecommendDay day = days.get(position);
        if (day == null) {
            return 0;
        }
        List<CourseRecommend> courses = day.getCourses();
        // A null or empty course list gives type 0, which selects the single-cover fallback.
        if (ListU.isEmpty(courses)) {
            return 0;
        }
        // This can exceed four, in which case onCreateViewHolder also falls back to the
        // single-cover layout.
        return courses.size();
    }

    /**
     * Holder for two-course cells. Its annotated fields are filled by the matching two-cover
     * binding class.
     */
    static class ItemViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_teacher_recommend_course_cover_one)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverOne;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_two)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverTwo;
        @BindView(R.id.ll_item_teacher_recommend_date_cover)
        public LinearLayout llItemTeacherRecommendDateCover;
        @BindView(R.id.tv_item_teacher_recommend_text)
        public TextView tvItemTeacherRecommendText;
        @BindView(R.id.rl_item_teacher_recommend_date)
        public RelativeLayout rlItemTeacherRecommendDate;
        @BindView(R.id.iv_item_teacher_recommend_date_finish)
        public ImageView ivItemTeacherRecommendDateFinish;
        @BindView(R.id.tv_item_teacher_recommend_date_new)
        public TextView tvItemTeacherRecommendDateNew;
        @BindView(R.id.ll_homework_count)
        public LinearLayout llHomeworkCount;
        @BindView(R.id.tv_item_course_count)
        public TextView tvCourseCount;

        public ItemViewHolderTwo(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // reads it. A missing id throws here, while the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for three-course cells. It has one more numbered cover than the two-course holder.
     */
    static class ItemViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_teacher_recommend_course_cover_one)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverOne;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_two)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverTwo;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_three)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverThree;
        @BindView(R.id.ll_item_teacher_recommend_date_cover)
        public LinearLayout llItemTeacherRecommendDateCover;
        @BindView(R.id.tv_item_teacher_recommend_text)
        public TextView tvItemTeacherRecommendText;
        @BindView(R.id.rl_item_teacher_recommend_date)
        public RelativeLayout rlItemTeacherRecommendDate;
        @BindView(R.id.iv_item_teacher_recommend_date_finish)
        public ImageView ivItemTeacherRecommendDateFinish;
        @BindView(R.id.tv_item_teacher_recommend_date_new)
        public TextView tvItemTeacherRecommendDateNew;
        @BindView(R.id.ll_homework_count)
        public LinearLayout llHomeworkCount;
        @BindView(R.id.tv_item_course_count)
        public TextView tvCourseCount;

        public ItemViewHolderThree(View itemView) {
            super(itemView);
            // Fills all ten annotated fields from itemView before the holder reaches
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for four-course cells. It binds four numbered covers, all given the same size during
     * bind.
     */
    static class ItemViewHolderFour extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_teacher_recommend_course_cover_one)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverOne;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_two)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverTwo;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_three)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverThree;
        @BindView(R.id.iv_item_teacher_recommend_course_cover_four)
        public SimpleDraweeView ivItemTeacherRecommendCourseCoverFour;
        @BindView(R.id.ll_item_teacher_recommend_date_cover)
        public LinearLayout llItemTeacherRecommendDateCover;
        @BindView(R.id.tv_item_teacher_recommend_text)
        public TextView tvItemTeacherRecommendText;
        @BindView(R.id.rl_item_teacher_recommend_date)
        public RelativeLayout rlItemTeacherRecommendDate;
        @BindView(R.id.iv_item_teacher_recommend_date_finish)
        public ImageView ivItemTeacherRecommendDateFinish;
        @BindView(R.id.ll_homework_count)
        public LinearLayout llHomeworkCount;
        @BindView(R.id.tv_item_teacher_recommend_date_new)
        public TextView tvItemTeacherRecommendDateNew;
        @BindView(R.id.tv_item_course_count)
        public TextView tvCourseCount;

        public ItemViewHolderFour(View itemView) {
            super(itemView);
            // Resolves the eleven annotated fields from itemView as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for single-course cells. It is also used for days with no courses or more than four.
     */
    static class ItemViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_teacher_recommend_course_cover)
        public SimpleDraweeView ivItemTeacherRecommendCourseCover;
        @BindView(R.id.ll_item_teacher_recommend_date_cover)
        public LinearLayout llItemTeacherRecommendDateCover;
        @BindView(R.id.iv_item_teacher_recommend_date_finish)
        public ImageView ivItemTeacherRecommendDateFinish;
        @BindView(R.id.tv_item_teacher_recommend_date_new)
        public TextView tvItemTeacherRecommendDateNew;
        @BindView(R.id.tv_item_teacher_recommend_text)
        public TextView tvItemTeacherRecommendText;
        @BindView(R.id.rl_item_teacher_recommend_date)
        public RelativeLayout rlItemTeacherRecommendDate;
        @BindView(R.id.ll_homework_count)
        public LinearLayout llHomeworkCount;
        @BindView(R.id.tv_item_course_count)
        public TextView tvCourseCount;

        public ItemViewHolderOne(View itemView) {
            super(itemView);
            // Fills the eight annotated fields from itemView, using the unsuffixed cover id that
            // only this holder binds.
            ButterKnife.bind(this, itemView);
        }
    }
}
