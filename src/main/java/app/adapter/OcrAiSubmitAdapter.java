package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.adapter.OcrIntelligentImageViewHolder;

import com.alvodex.stu.model.OCRAiSubmitImage;

import app.recycler.EasyAdapter;
import app.recycler.EasyViewHolder;

/**
 * Every position gets the same holder type; viewType is ignored, so all items render as
 * OcrIntelligentImageViewHolder.
 */
public class OcrAiSubmitAdapter extends EasyAdapter<OCRAiSubmitImage> {
    public Context context;

    public OcrAiSubmitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OcrIntelligentImageViewHolder(context, viewGroup);
    }
}
