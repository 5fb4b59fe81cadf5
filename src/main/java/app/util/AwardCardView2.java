/*
 * Shows an award card over the activity's content view, fades it in, and binds it to a type
 * derived from the award code. The card is removed through a fade-out that is started by either
 * the save button or the close button. Only the save button also reports to the CloseListener.
 * Presence of the card is checked by looking up R.id.recommend_card in the container, so every
 * check reads the live view tree and not a flag.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.AwardCardView;

public class AwardCardView2 {
  public final BaseActivity activity;
  public final ViewGroup container;
  public CloseListener closeListener;
  public String awardCode;

  /**
   * Derived from awardCode in the constructor by getAwardType; it is not recomputed if awardCode
   * is later reassigned.
   */
  public int awardType = 0;
  /**
   * Passed as the last argument to AwardCardView.bindAward; it must be set before construction has
   * any effect, because binding happens in the constructor.
   */
  public String channel = "1";

  public AwardCardView2(BaseActivity activity,  String awardCode) {
    this.activity = activity;
    this.awardCode = awardCode;

    awardType = getAwardType(awardCode);
    container = (ViewGroup) activity.findViewById(android.R.id.content);
    this.activity.playSoundResource(17);
    // Inflating with attachToRoot false keeps the container's layout params on the card; addView
    // below is what attaches it.
    final View card = LayoutInflater.from(this.activity).inflate(R.layout.recommend_card_view, container, false);
    // The empty listener still makes the shadow clickable, so taps on it stop there instead of
    // reaching views under the card.
    card.findViewById(R.id.view_shadow).setOnClickListener(v -> {

    });
    card.bringToFront();
    container.addView(card);

    //Animate
    card.setAlpha(0f);
    // Alpha is first set to 0, so the card stays hidden until the first frame, then rises from 0.3
    // to 1 over 500 ms.
    final ValueAnimator showAnimator = ValueAnimator.ofFloat(0.3f, 1f);
    showAnimator.setInterpolator(new DecelerateInterpolator());
    showAnimator.setDuration(500);
    showAnimator.addUpdateListener(animation -> card.setAlpha((Float) animation.getAnimatedValue()));
    showAnimator.start();

    final AwardCardView centerCard = (AwardCardView) card.findViewById(R.id.award_card_view_center);
    final TextView bottomSave = (TextView) card.findViewById(R.id.tv_bottom_save);


    centerCard.bindAward(awardType, awardCode, null, channel);

    // Dismisses before notifying, so the listener runs while the fade-out is still in progress.
    bottomSave.setOnClickListener(v -> {
      activity.onTip(activity.getString(R.string.deposited_in_wallet_success));
      dismiss();
      if (closeListener != null) {
        closeListener.onClose();
      }
    });

    final View ivClose = card.findViewById(R.id.iv_close);
    ivClose.setVisibility(View.VISIBLE);
    ivClose.setOnClickListener(v -> {
      dismiss();
    });
  }

  public void setOnCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
  }

  /**
   * Same lookup as isCardVisible; both return true during the fade-out, until the card leaves the
   * container.
   */
  public boolean isCardShown() {
    return container.findViewById(R.id.recommend_card) != null;
  }

  /**
   * A second call during the 300 ms fade still finds the card and starts another fade on it.
   */
  public void dismiss() {
    if (!isCardShown()) {
      return;
    }

    final View card = container.findViewById(R.id.recommend_card);

    final ValueAnimator showAnimator = ValueAnimator.ofFloat(1f, 0f);
    showAnimator.setInterpolator(new DecelerateInterpolator());
    showAnimator.setDuration(300);
    showAnimator.addUpdateListener(animation -> {
      if (card != null) {
        card.setAlpha((Float) animation.getAnimatedValue());
      }
    });
    showAnimator.start();
    // The listener is added after start(), which still works because the end callback fires only
    // when the fade finishes.
    showAnimator.addListener(new ViewRemoveListener2(this, card));
  }

  public interface CloseListener {
    void onClose();
  }

  public boolean isCardVisible() {
    return container.findViewById(R.id.recommend_card) != null;
  }

  // Maps an award code's prefix or suffix to the card type shown for it.
  public static int getAwardType(String awardCode) {
    // Checks run in order, and the first match wins: "RE1-H" returns 18 because the "-H" suffix is
    // tested before the "RE" prefix, and "MEM1-H" returns 17. "X-CF" misses "-C" and "-F" and gets
    // 14; any other code gets 6.
    String orderCode = awardCode;

    if (StringUtils.startsWith(orderCode, "PAY")) {
      return 2;
    } else if (orderCode.startsWith("AWARD6")) {
      return 3;
    } else if (orderCode.startsWith("AWARD9")) {
      return 4;
    } else if (orderCode.startsWith("AWARD7")) {
      return 5;
    } else if (orderCode.endsWith("-C")) {
      return 12;
    } else if (orderCode.endsWith("-F")) {
      return 13;
    } else if (orderCode.endsWith("-CF")) {
      return 14;
    } else if (orderCode.startsWith("DUIBA")) {
      return 15;
    } else if (orderCode.startsWith("MEM")) {
      return 17;
    } else if (orderCode.endsWith("-H")) {
      return 18;
    } else if (orderCode.startsWith("RE")) {
      return 20;
    } else {
      return 6;
    }
  }
}
