/*
 * Bottom dialog that lists the images to submit in a three-column grid with an empty footer.
 * initViews wires up the views, the adapter and the spacing, and makes both the empty area and the
 * back button close the dialog. refreshImages later reloads the grid from OcrStatusChecker and
 * shows the error row when any image is flagged.
 */
package app.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OCRAiSubmitImage;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.OcrAiSubmitImageAdapter;
import app.util.OcrStatusChecker;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.List;

public class ImageSelectDialog extends BaseDialog{
    public EasyRecyclerView recyclerView;
    public OcrAiSubmitImageAdapter adapter;
    public Button backButton;
    public View emptyView;
    public LinearLayout errorLayout;

    public ImageSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_slide_bottom;
    }

    @Override
    public void initViews() {
        emptyView = findViewById(R.id.view_empty);
        backButton = (Button) findViewById(R.id.btn_back);
        errorLayout = (LinearLayout) findViewById(R.id.ll_img_error);
        recyclerView = (EasyRecyclerView) findViewById(R.id.rv_all_img);
        adapter = new OcrAiSubmitImageAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // The adapter's span lookup gets the same column count as the layout manager.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        recyclerView.setLayoutManager(manager);
        // 24 dp is converted to pixels for the screen density and applied at the edges, at the
        // start, and around the header and footer, as well as between items.
        SpaceDecoration spaceDecoration = new SpaceDecoration(DensityU.dip2px(getContext(), 24.0F));
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(true);

        recyclerView.addItemDecoration(spaceDecoration);
        // The footer is registered before the adapter is attached to the list.
        adapter.addFooter(new EmptyFooterViewFactory(this));
        recyclerView.setAdapter(adapter);

        emptyView.setOnClickListener((View view) -> {
                ImageSelectDialog.this.dismiss();
        });

        backButton.setOnClickListener((View view) -> {
            ImageSelectDialog.this.dismiss();
        });
    }

    public void refreshImages(){
        List<OCRAiSubmitImage> ocrAiSubmitImages = OcrStatusChecker.getSubmitImages();
        // Before initViews has run the adapter is null, and the call does nothing.
        if(adapter != null){
            adapter.clear();
            adapter.addAll(ocrAiSubmitImages);
            // The error row starts hidden on each refresh and becomes visible if any image reports
            // isNoIdentify; an empty list leaves it hidden.
            errorLayout.setVisibility(View.GONE);
            for(OCRAiSubmitImage image : ocrAiSubmitImages){
                if(image.isNoIdentify()){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
