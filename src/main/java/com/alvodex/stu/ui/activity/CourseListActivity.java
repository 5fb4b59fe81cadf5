/*
 * Shows a fixed list of eleven courses in a ListView through a SimpleAdapter, with each row
 * showing a course title and a type label. buildCourseList creates one map per course holding
 * courseID, a courseTitle that ArticleUtils.toTitle derives from that ID, and courseType. The
 * adapter reads only the title and type keys. Item clicks go to CourseListItemClickListener, which
 * is registered in setListener.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.alvodex.stu.R;
import app.di.component.AppComponent;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.tools.ArticleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表页
 */
public class CourseListActivity extends BaseActivity {
     @BindView(R.id.iv_courselist) ListView ivCourselist;

     SimpleAdapter adapter;

     @Override
     public int setView() {
          return R.layout.aty_courselist;
     }

     @Override
     public void initView() {
          // The from-keys and to-ids are matched by position: courseTitle fills the title TextView
          // and courseType fills the type TextView, while courseID is carried in each map but
          // never bound to a view.
          adapter = new SimpleAdapter(context,
                  buildCourseList(),
                  R.layout.item_courselist,
                  new String[]{"courseTitle", "courseType"}, new int[]{R.id.tv_item_courselist_title, R.id.tv_item_courselist_type});

          ivCourselist.setAdapter(adapter);
     }

     @Override
     public void setListener() {
          ivCourselist.setOnItemClickListener(new CourseListItemClickListener(this));
     }

     @Override
     public void getArgs(Bundle args) {

     }

     /**
      * Nothing is injected here because the list is built locally.
      */
     @Override
     public void injectComponent(AppComponent component) {
     }

     /**
      * Returns a new list on each call, in display order, so a row's position in the ListView
      * equals its index in this list.
      */
     private List<Map<String, String>> buildCourseList() {
          List<Map<String, String>> result = new ArrayList<>();

          Map<String, String> itemContent = new HashMap<>();

          // The ID must be put before the title, because the title is computed by reading courseID
          // back out of the same map.
          Map<String, String> course01 = new HashMap<>();
          course01.put("courseID", "L3NoYXJlL3N2bi_pq5jnuqflkKzor7syLzA1LuawtOaYr-Wuh-WumeeUn-WRveS5i-a6kC54bHN4");
          course01.put("courseTitle", ArticleUtils.toTitle(course01.get("courseID")));
          // The courseType text is shown as it stands in the second TextView of the row.
          course01.put("courseType", "视频学习");
          // Each course gets its own map, because reusing one map would make every entry point to
          // the last course written.
          result.add(course01);

          // HashMap ordering does not matter here, since SimpleAdapter looks each value up by its
          // key name.
          Map<String, String> course02 = new HashMap<>();
          course02.put("courseID", "L3NoYXJlL3N2bi_kuK3nuqflkKzor7sxLzAwMS7oi7Hpm4TmmK_mgI7moLfngrzmiJDnmoQyLnhsc3g");
          course02.put("courseTitle", ArticleUtils.toTitle(course02.get("courseID")));
          course02.put("courseType", "音频学习");
          result.add(course02);


          Map<String, String> course03 = new HashMap<>();
          course03.put("courseID", "L3NoYXJlL3N2bi_nlJ_mtLvlj6Por63lpKfniIbngrg0LzA1Mi7pg73mmK_kuIDoiKzlpb3vvIEueGxzeA");
          course03.put("courseTitle", ArticleUtils.toTitle(course03.get("courseID")));
          course03.put("courseType", "图片对话");
          result.add(course03);

          Map<String, String> course04 = new HashMap<>();
          course04.put("courseID", "L3NoYXJlL3N2bi_kurrmlZnkuIPkuIogVW5pdDHmi5PlsZUvMDAxLuefreWvueivnS3liJ3mrKHop4HpnaLvvJrlsIrlp5PlpKflkI0ueGxzeA");
          course04.put("courseTitle", ArticleUtils.toTitle(course04.get("courseID")));
          course04.put("courseType", "视频对话");
          result.add(course04);

          Map<String, String> course05 = new HashMap<>();
          course05.put("courseID", "L3NoYXJlL3N2bi_kuK3ogIPlkKzlipsg5Yqf6IO95oSP5b-1LzQwMy7ml7bnqbog56m66Ze06KGo6L6-Lnhsc3g");
          course05.put("courseTitle", ArticleUtils.toTitle(course05.get("courseID")));
          course05.put("courseType", "听力测验");
          result.add(course05);

          Map<String, String> course06 = new HashMap<>();
          course06.put("courseID", "L3NoYXJlL3N2bi_or53pophf6IqC5pelLzAwNy0xLuihqOi-vuiuree7g--8muWkjea0u-iKguS9oOS4jeefpemBk-eahOS6iy54bHN4");
          course06.put("courseTitle", ArticleUtils.toTitle(course06.get("courseID")));
          course06.put("courseType", "表达训练");
          result.add(course06);

          Map<String, String> course07 = new HashMap<>();
          course07.put("courseID", "L3NoYXJlL3N2bi_nvo7lm73or63mlocyLTEvMDAxLkV2ZW5pbmcgYXQgSG9tZS54bHN4");
          course07.put("courseTitle", ArticleUtils.toTitle(course07.get("courseID")));
          course07.put("courseType", "单项选择");
          result.add(course07);

          Map<String, String> course08 = new HashMap<>();
          // This ID goes through toTitle the same way as the others, and whatever title it yields
          // is what the row shows.
          course08.put("courseID", "4e89d233-3aa1-4813-bc25-da629241e19d");
          course08.put("courseTitle", ArticleUtils.toTitle(course08.get("courseID")));
          course08.put("courseType", "完形填空");
          result.add(course08);

          Map<String, String> course09 = new HashMap<>();
          course09.put("courseID", "L3NoYXJlL3N2bi_ljYHkuIfkuKrlhoXmtrXnsr7pgIkvMDA1LuWIneaBi-mCo-S7tuWwj-S6iy54bHN4");
          course09.put("courseTitle", ArticleUtils.toTitle(course09.get("courseID")));
          course09.put("courseType", "初恋那件小事");
          result.add(course09);

          Map<String, String> course10 = new HashMap<>();
          course10.put("courseID", "L3NoYXJlL3N2bi_ljYHkuIfkuKrlhoXmtrXnsr7pgIkvMDA3LuWmiOWmiOeahOaXtumXtC54bHN4");
          course10.put("courseTitle", ArticleUtils.toTitle(course10.get("courseID")));
          course10.put("courseType", "妈妈的时间");
          result.add(course10);

          Map<String, String> course11 = new HashMap<>();
          course11.put("courseID", "L3NoYXJlL3N2bi_kurrmlZnlhavkuIrlkKzlipsvMDAxLTEuVW5pdCAxIOecn-mimC54bHN4");
          course11.put("courseTitle", ArticleUtils.toTitle(course11.get("courseID")));
          course11.put("courseType", "听音选图");
          result.add(course11);

          // Eleven maps, course01 through course11, are returned, and a new course is added by
          // putting one more map into the list at the position it should appear.
          return result;
     }

}
