/*
 * Shows a cached balance-usage image sized to its own aspect ratio, with a cancel button wired to
 * a dismiss listener. initViews reads the URI from AppCache and decodes the bitmap through
 * MediaStore only to measure its width and height. It falls back to a fixed ratio when decoding
 * fails, and the image view then loads the same URI itself.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppCache;
import app.util.Logger;
import app.dialog.BalanceDetailDismissListener;
import app.dialog.BaseDialog;

public class BalanceDetailDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.iv_balance_info)
    public SimpleDraweeView ivBalanceInfo;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;

    public BalanceDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_balance_info;
    }

    @Override
    public void initViews() {
        // isNotEmpty is false for both null and "". In that case nothing is loaded and only the
        // cancel button gets wired.
        if (StringUtils.isNotEmpty(AppCache.getBalanceUseManualUri())) {
            // Each line decodes the full bitmap again just to read one dimension. A failed decode
            // gives null, which the getters turn into 0.
            int w = getBitmapWidth(loadBitmap(Uri.parse(AppCache.getBalanceUseManualUri())));
            int h = getBitmapHeight(loadBitmap(Uri.parse(AppCache.getBalanceUseManualUri())));
            if (w == 0 || h == 0) {
                // Image size unknown: fall back to a fixed aspect ratio
                ivBalanceInfo.setAspectRatio(1.208F);
                ivBalanceInfo.setImageURI(Uri.parse(AppCache.getBalanceUseManualUri()));
            } else {
                // Width over height: a 1080×720 image gives 1.5, so the view's height becomes its
                // width divided by 1.5.
                float aspectRatio = (float) w / (float) h;
                ivBalanceInfo.setAspectRatio(aspectRatio);
                ivBalanceInfo.setImageURI(Uri.parse(AppCache.getBalanceUseManualUri()));
            }
        }

        bindEvents();
    }

    /**
     * Returns 0 for a null bitmap, so the caller can treat 0 as "size unknown".
     */
    public int getBitmapWidth(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    private Bitmap loadBitmap(Uri inputUri) {
        try {
            // Any exception is caught here. Its message and the URI are logged, and null is
            // returned instead of propagating.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), inputUri);
        } catch (Exception e) {
            Logger.logInfoTagged("[Android]", e.getMessage());
            Logger.logInfoTagged("[Android]", "目录为：" + inputUri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same null-to-0 rule as getBitmapWidth.
     */
    public int getBitmapHeight(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }

    private void bindEvents() {
        btnCancel.setOnClickListener(new BalanceDetailDismissListener(this));
    }
}
