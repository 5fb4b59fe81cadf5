/*
 * Shows a dialog with one image, sized to the aspect ratio of a picture read through the content
 * resolver, and a group layout that passes taps to MemberUpVipClickListener. initViews runs only
 * when StaticResources returns a non-empty URI. It then decodes the picture with loadBitmap and
 * reads its size with the two getters before it sets the ratio and URI on the image view.
 * loadBitmap returns null on any failure and the getters turn null into 0, which selects the
 * fallback branch.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.BaseDialog;
import app.dialog.MemberUpVipClickListener;
import app.util.Logger;
import app.util.StaticResources;

public class MemberUpVipDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.iv_balance_info)
    public SimpleDraweeView ivBalanceInfo;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;

    public MemberUpVipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_member_up_vip;
    }

    @Override
    public void initViews() {
        if(StringUtils.isNotEmpty(StaticResources.getBalanceUseManualUri())){
            // The decoded bitmap is used only for its width and height; the view loads the picture
            // itself from the URI afterwards.
            int bitmapWidth = getBitmapWidth(loadBitmap(Uri.parse(StaticResources.getMemberUpgradeVipUri())));
            int bitmapHeight = getBitmapHeight(loadBitmap(Uri.parse(StaticResources.getMemberUpgradeVipUri())));
            // A width or height of 0 means the decode failed, so the view falls back to a square ratio of 1.
            if(bitmapWidth ==0 || bitmapHeight ==0){
                ivBalanceInfo.setAspectRatio(1);
                ivBalanceInfo.setImageURI(Uri.parse(StaticResources.getMemberUpgradeVipUri()));
            }else {
                // Float division keeps the fraction; for example, a 750x1000 picture gives 0.75,
                // so the view is drawn taller than it is wide.
                ivBalanceInfo.setAspectRatio((float)bitmapWidth/(float)bitmapHeight);
                ivBalanceInfo.setImageURI(Uri.parse(StaticResources.getMemberUpgradeVipUri()));
            }
        }
        ////设置事件监听
        initClickListeners();
    }

    /**
     * 设置各个子控件的事件监听
     */
    private void initClickListeners() {
        // The dialog passes itself, as a DialogInterface, so the listener can act on this dialog.
        rlGroup.setOnClickListener(new MemberUpVipClickListener(this));
    }


    /**
     * Returns 0 for a null bitmap, so a failed decode reaches the ratio-1 fallback in initViews
     * instead of throwing.
     */
    public int getBitmapWidth(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    /**
     * Any exception is caught, logged with its message and the URI, and turned into a null result.
     */
    private Bitmap loadBitmap(Uri imgUri) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), imgUri);
        } catch (Exception e) {
            Logger.logInfoTagged("[Android]", e.getMessage());
            Logger.logInfoTagged("[Android]", "目录为：" + imgUri);
            e.printStackTrace();
            return null;
        }
    }

    public int getBitmapHeight(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }
}
