package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.PdfPaperFinishConsumer;
import app.ui.callback.PdfPaperLoadConsumer;
import app.util.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 试卷: shows the local PDF file whose path comes as "catalog_id", one image per page.
 */
public class PdfPaperActivity extends BaseActivity {
    private String pdfPath;
    private LinearLayout llPages;

    @Override
    public void getArgs(Bundle bundle) {
        pdfPath = bundle == null ? null : bundle.getString("catalog_id");
    }

    @Override
    public int setView() {
        return R.layout.aty_pdf_paper;
    }

    @Override
    public void initView() {
        llPages = findViewById(R.id.ll_pdf_pages);
        if (pdfPath != null) {
            ((TextView) findViewById(R.id.tv_header_title)).setText(new File(pdfPath).getName());
        }
        isTranslucent();
    }

    @Override
    public void setListener() {
        RxView.clicks(findViewById(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new PdfPaperFinishConsumer(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.tv_header_right)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new PdfPaperLoadConsumer(this), Logger::reportThrowable);
    }

    /**
     * Renders every page of the file again.
     */
    public void isTranslucent() {
        llPages.removeAllViews();
        if (pdfPath == null || !new File(pdfPath).exists()) {
            onTip(getString(R.string.download_failed));
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                llPages.addView(imageView);
            }
        } catch (Exception e) {
            Logger.reportThrowable(e);
            onTip(getString(R.string.download_failed));
        }
    }
}
