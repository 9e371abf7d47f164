/*
 * Shows a full-screen translucent overlay whose quick-tips background image is picked by screen
 * density. Touching anywhere or pressing back closes it, and both paths save the firstTimeLogin
 * flag as true through Global.
 */
package com.zaltatix.selfcare.classes.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zaltatix.selfcare.R;

public class QuickTipsDialog extends Dialog {

    public QuickTipsDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Global.saveBoolean("firstTimeLogin", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_quicktips);

        LinearLayout quickTips = (LinearLayout) findViewById(R.id.quickTips);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) Global.currentContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int density = displaymetrics.densityDpi;

        Global.debugLogger("QuickTipsDialog", "density: " + density);

        // The six standard density buckets from low to xxxhigh select the small-screen image.
        // Intermediate densities such as 420 or 560 dpi match none of them and get the regular
        // image.
        boolean smallScreen = ((density == DisplayMetrics.DENSITY_LOW) ||
                (density == DisplayMetrics.DENSITY_MEDIUM) ||
                (density == DisplayMetrics.DENSITY_HIGH) ||
                (density == DisplayMetrics.DENSITY_XHIGH) ||
                (density == DisplayMetrics.DENSITY_XXHIGH) ||
                (density == DisplayMetrics.DENSITY_XXXHIGH));

        if(smallScreen) {
            quickTips.setBackgroundResource(R.mipmap.quicktips_smallscreen);
        }
        else {
            quickTips.setBackgroundResource(R.mipmap.quicktips);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        // Any touch, including the first down event, dismisses the dialog at once.
        dismiss();

        Global.saveBoolean("firstTimeLogin", true);

        // Returning false reports the event as not consumed.
        return false;
    }
}
