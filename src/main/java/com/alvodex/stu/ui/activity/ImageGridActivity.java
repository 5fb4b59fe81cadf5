/*
 * Hosts an ImageGridFragment as the whole screen content, with no layout of its own. The tag
 * lookup stops a second copy from being added when the activity is recreated, because the fragment
 * manager restores the earlier fragment itself.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.alvodex.stu.ui.fragment.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String TAG="ImageGridActivity";

        //判断Fragment是否已存在。
        if(getSupportFragmentManager().findFragmentByTag(TAG)==null){

            /**
             * 获得FragmentManager对象，并将Fragment动态地添加到内容区域中
             */
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // android.R.id.content is the activity's root content view, so the fragment fills the
            // screen.
            transaction.add(android.R.id.content,new ImageGridFragment(),TAG);
            transaction.commit();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super, which lets FragmentActivity pass the result on to the fragment that
        // asked for it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
