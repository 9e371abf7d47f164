/*
 * Styles a button with one of three bundled font weights chosen by a layout attribute. Both
 * constructors let the superclass build the view, then call applyFont. applyFont reads the
 * fontTypeFace attribute, maps it to a font-name string resource, loads the matching .otf file
 * from the assets font folder and sets it as the typeface.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zaltatix.selfcare.R;

public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        // Passing the AppCompat button style attribute as the default keeps normal button styling
        // when the layout gives no style.
        super(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

        int regularFont = R.string.solitas_regular;

        // A missing attribute gives 0, which, like any value outside 1 to 3, keeps the regular
        // font.
        int fontTypeFace = a.getInteger(R.styleable.CustomButton_fontTypeFace, 0);

        switch (fontTypeFace){

            case 1:{
                regularFont = R.string.solitas_light;
                break;
            }

            case 2:{
                regularFont = R.string.solitas_regular;
                break;
            }

            case 3:{
                regularFont = R.string.solitas_bold;
                break;
            }
        }

        String font = getResources().getString(regularFont);

        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + font + ".otf");
        setTypeface(myTypeface);

        // Recycling returns the TypedArray to the shared pool, so it must not be read after this.
        a.recycle();
    }
}
