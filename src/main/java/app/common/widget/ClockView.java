/*
 * Clock widget that inflates its layout into itself, prepares an animation for the pointer and
 * starts out hidden. startClock runs that animation on the pointer and shows the clock area.
 * hideClock only hides the area and leaves the animation alone.
 */
package app.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;

public class ClockView extends RelativeLayout {
    public ImageView pointerView;
    public RelativeLayout clockLayout;
    public Animation rotateAnimation;
    public ClockView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.inc_clock,this,true);
        pointerView = (ImageView) view.findViewById(R.id.iv_clock_pointer);
        clockLayout = (RelativeLayout) view.findViewById(R.id.rl_clock);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.clock_animation);
        // A linear interpolator makes the animation run at a constant rate, in place of any
        // interpolator set in the resource.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        hideClock();
    }

    public void hideClock(){
        clockLayout.setVisibility(GONE);
    }

    public void startClock(){
        // Each call starts the same animation object again from its beginning.
        pointerView.startAnimation(rotateAnimation);
        clockLayout.setVisibility(VISIBLE);
    }
}
