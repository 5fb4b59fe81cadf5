// Stand-in for recyclerview-animators' ScaleInLeftAnimator: item add/remove animations (the default ones here).
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class ScaleInLeftAnimator extends DefaultItemAnimator {
}
