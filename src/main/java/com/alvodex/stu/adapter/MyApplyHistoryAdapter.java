/*
 * Shows a list of RelationshipBean entries as rows with the target user's name, account, avatar
 * and a status icon. getView recycles rows through a ViewHolder in the view tag, then fills each
 * field from the entry's target. It falls back to a default nickname string and a default avatar
 * URI when those values are empty. Avatars are set as controllers from FrescoFactory.resize with
 * the arguments 50, 50.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.model.RelationshipUserBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppCache;

import java.util.List;

public class MyApplyHistoryAdapter extends BaseAdapter {

  public Context context;
  public List<RelationshipBean> relationships;

  public MyApplyHistoryAdapter(Context context, List<RelationshipBean> relationships) {
    this.context = context;
    this.relationships = relationships;
  }

  @Override
  public int getCount() {

    // One row per relationship in the list given to the constructor; no method here replaces that
    // list.
    return relationships.size();
  }

  @Override
  public Object getItem(int position) {
    return relationships.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      // View.inflate with a null root builds a detached row. Its holder is kept in the tag, so a
      // recycled row skips the id lookups.
      convertView = View.inflate(context, R.layout.item_my_teacher_history, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    RelationshipBean relationshipBean = relationships.get(position);
    // Row text comes from the target user of the relationship, not its source.
    RelationshipUserBean relationshipUserBean = relationshipBean.getTarget();
    String name = relationshipUserBean.getNickname();
    // A null or empty nickname, as StringUtils.isEmpty judges it, is replaced by the
    // default_teacher_nickname string. The account line always shows the username as it is.
    if (StringUtils.isEmpty(name)) {
      name = context.getString(R.string.default_teacher_nickname);
    }
    viewHolder.tvMyTeacherName.setText(name);
    viewHolder.tvMyTeacherAccount.setText(relationshipUserBean.getUsername());
    String avatarUrl = relationshipUserBean.getFigure_url();
    // Both branches set a controller, so a recycled row never keeps the previous entry's avatar.
    if (StringUtils.isNotEmpty(avatarUrl)) {
      viewHolder.ivMyTeacherAvatar.setController(
          FrescoFactory.resize(avatarUrl, 50, 50)
      );
    } else {
      viewHolder.ivMyTeacherAvatar.setController(
          FrescoFactory.resize(AppCache.getDefaultFigureUri(), 50, 50)
      );
    }

    String  status = relationships.get(position).getStatus();
    // Only "accept", "invite" and "reject" set a status icon. An empty status or any other value
    // shows no icon.
    viewHolder.ivMyTeacherStatus.setController(null);
    if (StringUtils.isNotEmpty(status)) {
      // StringUtils.equals matches exactly and case-sensitively, so "Accept" would not match.
      if (StringUtils.equals(status,"accept")) {
        viewHolder.ivMyTeacherStatus.setImageURI(
            FrescoFactory.drawable(R.drawable.icon_my_teacher_accept)
        );
      }else if(StringUtils.equals(status,"invite")) {
        viewHolder.ivMyTeacherStatus.setImageURI(
            FrescoFactory.drawable(R.drawable.icon_my_teacher_waiting)
        );
      }else if(StringUtils.equals(status,"reject")) {
        viewHolder.ivMyTeacherStatus.setImageURI(
            FrescoFactory.drawable(R.drawable.icon_my_teacher_reject)
        );
      }
    }
    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.iv_my_teacher_avatar)
    public SimpleDraweeView ivMyTeacherAvatar;
    @BindView(R.id.tv_my_teacher_name)
    public TextView tvMyTeacherName;
    @BindView(R.id.tv_my_teacher_account)
    public TextView tvMyTeacherAccount;

    @BindView(R.id.iv_my_teacher_status)
    public SimpleDraweeView ivMyTeacherStatus;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
