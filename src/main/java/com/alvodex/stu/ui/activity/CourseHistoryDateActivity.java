/*
 * Shows the student's learning-history records in a list, or a tip image when there are none.
 * initView wires an adapter over the historyDates list and asks the presenter to load. The
 * presenter answers through showHistoryDates or showHistoryEmpty, and each of these switches which
 * of the two views is visible. injectComponent must have set the presenter before initView runs,
 * because initView calls it directly.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseHistoryDateListAdapter;
import app.di.component.AppComponent;
import com.alvodex.stu.model.CourseHistoryDate;
import app.ui.contract.CourseHistoryView;
import app.presenter.CourseHistoryDatePresenter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 学习记录列表页
 */
public class CourseHistoryDateActivity extends BaseActivity implements CourseHistoryView {
     @Inject CourseHistoryDatePresenter presenter;//学习记录Presenter
     @BindView(R.id.ib_header_back) ImageButton ibHeaderBack;
     @BindView(R.id.tv_header_left) TextView tvHeaderLeft;
     @BindView(R.id.tv_header_title) TextView tvHeaderTitle;
     @BindView(R.id.btn_header_right) Button btnHeaderRight;
     @BindView(R.id.ib_header_right) ImageButton ibHeaderRight;
     @BindView(R.id.iv_line) ImageView ivLine;
     @BindView(R.id.lv_history) ListView lvHistory;
     @BindView(R.id.iv_no_history_tip) ImageView ivNoHistoryTip;
     CourseHistoryDateListAdapter adapter;//课程记录LIstaAdapter
     /**
      * The adapter keeps this same list instance, so the list must be changed in place and never
      * reassigned, or the adapter would keep showing the old list.
      */
     List<CourseHistoryDate> historyDates = new ArrayList<>();//课程记录 记录

     @Override
     public int setView() {
          return R.layout.aty_history;
     }

     @Override
     public void initView() {
          loadingDialog = new LoadingDialog(context);
          tvHeaderTitle.setText(getString(R.string.learn_history));
          adapter = new CourseHistoryDateListAdapter(context,historyDates);//初始化ListaAdapter
          lvHistory.setAdapter(adapter);//设置适配器
          lvHistory.setOnItemClickListener(new CourseHistoryItemClickListener(this));//ItemClick颁听
          // The load starts last, after the adapter exists, so a callback into showHistoryDates
          // that arrives right away still finds a non-null adapter.
          presenter.loadCourseHistory();//初始化数据
     }

     @Override
     public void setListener() {
          ibHeaderBack.setOnClickListener(new CourseHistoryBackClickListener(this));//返回
     }

     @Override
     public void getArgs(Bundle args) {

     }

     @Override
     public void injectComponent(AppComponent component) {
          // Builds the presenter from the app component plus a module that gets this activity as
          // its view, and assigns it to the field directly.
          presenter = app.di.component.CourseHistoryDateComponentImpl.builder().setAppComponent(component).setModule(new app.di.CourseHistoryDateModule(this)).build().getPresenter();
     }

     @Override
     public void onDestroy() {
          // Both checks stop recycle from running on a missing or already recycled bitmap, and
          // nulling it afterwards makes a repeated call skip it.
          if (bitmap != null && !bitmap.isRecycled()) {
               bitmap.recycle();
               bitmap = null;
          }
          if (ivNoHistoryTip != null) {
               // Clears the tip image so the view no longer holds the bitmap Picasso loaded into
               // it.
               ivNoHistoryTip.setImageBitmap(null);
          }

          // This only asks the runtime to collect, and the runtime may ignore it.
          System.gc();

          super.onDestroy();
     }


     private Bitmap bitmap;

     @Override
     public void showHistoryDates(List<CourseHistoryDate> list) {
          ivNoHistoryTip.setVisibility(View.GONE);
          lvHistory.setVisibility(View.VISIBLE);
          // Clearing and then calling addAll replaces the contents in place, and
          // notifyDataSetChanged then redraws the rows.
          historyDates.clear();
          historyDates.addAll(list);
          adapter.notifyDataSetChanged();
     }

     @Override
     public void showHistoryEmpty() {
          lvHistory.setVisibility(View.GONE);
          ivNoHistoryTip.setVisibility(View.VISIBLE);
          int screenWidth = StudentApplication.getScreenWidth();
          // Resizes the tip to four fifths by three fifths of the screen width, multiplying before
          // dividing so integer math keeps its precision: at width 1080 it becomes 864 by 648
          // pixels.
          Picasso.with(context).load(R.drawable.tip_course_no_history).resize(4*screenWidth/5,3*screenWidth/5).into(ivNoHistoryTip);
     }
}
