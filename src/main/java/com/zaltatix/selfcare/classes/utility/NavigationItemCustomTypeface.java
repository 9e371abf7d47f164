/*
 * A text span that draws and measures its text with one fixed typeface. The typeface is loaded
 * from the assets font folder of Global.currentContext when the span is built.
 */
package com.zaltatix.selfcare.classes.utility;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class NavigationItemCustomTypeface extends TypefaceSpan {

    public final Typeface typeface;

    public NavigationItemCustomTypeface() {
        super("");
        typeface = Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorBoo.otf");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setTypeface(typeface);
    }

    /**
     * Setting the typeface on the measuring paint as well keeps the measured width in line with
     * the drawn text.
     */
    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
