/*
 * Handles the reply that loads the comment dialog's tag titles. On a "SUCCESS" status it parses
 * evaluationText into a string list and stores it through setLikeTags. It then builds one
 * unchecked tag per title in a freshly inflated tag view and adds that view to llCommentTeacher.
 * Checking and unchecking tags edits the list returned by getDislikeTags and turns the submit
 * button on or off. A failed request, or any other status, just re-enables the submit button.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.views.dialog.OmnipotentCommentTeacherDialog;
import com.alvodex.stu.views.muticheckedbutton.TagListViewComment;

import app.common.widget.plan.PlanDateItem;
import app.util.EventTracker;

import java.util.List;

public class CommentTagLoadCallback extends StringCallback {
    public final OmnipotentCommentTeacherDialog dialog;

    public CommentTagLoadCallback(OmnipotentCommentTeacherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("评价列表失败" + error.toString());
        this.dialog.tvSubmit.setEnabled(true);
        this.dialog.tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_ffcc24);
    }

    @Override
    public void success(String body) {
        if (StringUtils.equals(BaseJson.getString(body, "status"), "SUCCESS")) {
            List<String> tagTitles = GsonU.convert(BaseJson.getString(body, "evaluationText"), new CommentTagListType(this).getType());
            OmnipotentCommentTeacherDialog.setLikeTags(this.dialog, tagTitles);
            // Inflated against the container for its layout params but not attached; it is added
            // below only when the container exists.
            View convertView = LayoutInflater.from(this.dialog.context).inflate(R.layout.item_omnipotent_comment_teacher, this.dialog.llCommentTeacher, false);
            final TagListViewComment tagListView = (TagListViewComment) convertView.findViewById(R.id.tlv_about_teacher);
            // The loop reads the list stored just above, so the tags appear in the order the reply
            // gave.
            for (int i = 0; i < OmnipotentCommentTeacherDialog.getLikeTags(this.dialog).size(); i++) {
                PlanDateItem item = new PlanDateItem();
                item.setTitle(OmnipotentCommentTeacherDialog.getLikeTags(this.dialog).get(i));
                item.setChecked(false);
                tagListView.addTag(item);
            }
            tagListView.setOnTagCheckedChangedListener((listView, tag) -> {
                if (tag.isChecked()) {
                    // The contains check keeps a title from entering the list twice if the same
                    // tag reports checked again.
                    if (!OmnipotentCommentTeacherDialog.getDislikeTags(this.dialog).contains(tag.getTitle())) {
                        OmnipotentCommentTeacherDialog.getDislikeTags(this.dialog).add(tag.getTitle());
                    }
                } else {
                    OmnipotentCommentTeacherDialog.getDislikeTags(this.dialog).remove(tag.getTitle());
                }
                if (this.dialog.tvSubmit != null) {
                    // Submit is enabled only while at least one title is selected. For example,
                    // checking "a" gives [a] and enables it, and unchecking it gives [] and
                    // disables it again.
                    if (ListU.isEmpty(OmnipotentCommentTeacherDialog.getDislikeTags(this.dialog))) {
                        this.dialog.tvSubmit.setEnabled(false);
                        this.dialog.tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_cccccc_5);
                    } else {
                        this.dialog.tvSubmit.setEnabled(true);
                        this.dialog.tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_ffcc24);
                    }
                }
            });
            if (this.dialog.llCommentTeacher != null) {
                this.dialog.llCommentTeacher.addView(convertView);
            }
            return;
        }
        // A non-SUCCESS status ends in the same enabled state as a failed request.
        this.dialog.tvSubmit.setEnabled(true);
        this.dialog.tvSubmit.setBackgroundResource(R.drawable.shape_corner_button_ffcc24);
    }
}
