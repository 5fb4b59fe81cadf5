/*
 * Replaces Vitamio's default media controls with a custom inflated layout holding a middle play
 * button and a clickable controller area. The constructor builds that view itself once the context
 * is stored. showPlayButton and showPauseButton only swap the button's background and do nothing
 * until the button has been found.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;

import io.vov.vitamio.widget.MediaController;

public class VideoViewController extends MediaController {

    Context context;
    boolean locked = false;

    private RelativeLayout controllerLayout;
    private Button playButton;

    private View controllerView = this;

    public VideoViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The context must be assigned before this call, because makeControllerView reads it to
        // get the inflater.
        makeControllerView();
    }

    @Override
    protected View makeControllerView() {
        // Inflating with this as the root attaches the layout to the controller, so the returned
        // view is the controller itself.
        controllerView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130968714, this);
        playButton = (Button) controllerView.findViewById(R.id.bt_play_middlecontrol);
        controllerLayout = (RelativeLayout) controllerView.findViewById(R.id.layout_controller);
        // Clicks on the controller area are handled by ControllerClickListener, which receives
        // this controller.
        controllerLayout.setOnClickListener(new ControllerClickListener(this));

        return controllerView;
    }

    public void showPlayButton() {
        if (playButton != null) {
            playButton.setBackgroundResource(2130837846);
        }
    }

    public void showPauseButton() {
        if (playButton != null) {
            playButton.setBackgroundResource(2130837845);
        }
    }

}
