/*
 * Stand-in for zhy.com.highlight.interfaces.HighLightInterface (the HighLight guide-overlay
 * library, not served by Maven Central): the callback fired when a highlight is shown.
 */
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {

    interface OnNextCallback {
        /** targetView is the highlighted view, tipView the tip layout shown beside it. */
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
