/*
 * Full-screen viewer for the current student's figure image. initView loads the image with Picasso
 * into a PhotoView, and setListener attaches a click listener built with this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.picasso.Picasso;

import app.ui.callback.PersonInfoAvatarClickListener;
import app.util.StudentInfoHelper;
import app.util.AppCache;
import app.di.component.AppComponent;
import app.model.UserProfile;

import uk.co.senab.photoview.PhotoView;

public class PersonInfoAvatarActivity extends BaseActivity {

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_avatar;
    }

    @BindView(R.id.iv_photo_view)
    public PhotoView ivPhotoView;

    @Override
    public void initView() {
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        // A missing student, or a null or empty figure URL, falls back to the default figure URI,
        // so the view gets a load request in either case.
        if (currentStudent != null && !StringUtils.isEmpty(currentStudent.getFigure_url())) {
            Picasso.with(context).load(currentStudent.getFigure_url()).into(ivPhotoView);
        } else {
            Picasso.with(context).load(AppCache.getDefaultFigureLegacyUri()).into(ivPhotoView);
        }
    }

    @Override
    public void setListener() {
        // Relies on ivPhotoView being bound already, as initView does.
        ivPhotoView.setOnClickListener(new PersonInfoAvatarClickListener(this));
    }
}
