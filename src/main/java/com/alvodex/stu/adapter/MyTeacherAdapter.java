package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RelationshipUserBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppCache;

import java.util.List;

/**
 * Lists the student's teachers with name, account and avatar, in the row layout of the request
 * history without its status icon.
 */
public class MyTeacherAdapter extends BaseAdapter {

  public Context context;
  public List<RelationshipUserBean> teachers;

  public MyTeacherAdapter(Context context, List<RelationshipUserBean> teachers) {
    this.context = context;
    this.teachers = teachers;
  }

  @Override
  public int getCount() {
    return teachers.size();
  }

  @Override
  public Object getItem(int position) {
    return teachers.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.item_my_teacher_history, null);
    }
    SimpleDraweeView ivAvatar = convertView.findViewById(R.id.iv_my_teacher_avatar);
    TextView tvName = convertView.findViewById(R.id.tv_my_teacher_name);
    TextView tvAccount = convertView.findViewById(R.id.tv_my_teacher_account);
    convertView.findViewById(R.id.iv_my_teacher_status).setVisibility(View.GONE);
    RelationshipUserBean teacher = teachers.get(position);
    String name = teacher.getNickname();
    if (StringUtils.isEmpty(name)) {
      name = context.getString(R.string.default_teacher_nickname);
    }
    tvName.setText(name);
    tvAccount.setText(teacher.getUsername());
    String avatarUrl = teacher.getFigure_url();
    ivAvatar.setController(FrescoFactory.resize(
        StringUtils.isNotEmpty(avatarUrl) ? avatarUrl : AppCache.getDefaultFigureUri(), 50, 50));
    return convertView;
  }
}
