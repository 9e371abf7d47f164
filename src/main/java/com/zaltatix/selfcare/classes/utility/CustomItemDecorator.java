package com.zaltatix.selfcare.classes.utility;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltatix.selfcare.R;

/**
 * Adds a gap above every item except the first and draws a divider under each visible child,
 * filling the gap the next item leaves.
 */
public class CustomItemDecorator extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public int dividerInset;

    public CustomItemDecorator(int dInset) {

        this.dividerInset = dInset;

        // Global.currentContext must be set before this decorator is built.
        divider = Global.currentContext.getResources().getDrawable(R.drawable.item_divider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The base implementation of this overload clears outRect, so every item starts with zero
        // offsets.
        getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);

        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 gets no gap; a view with no adapter position (-1) still gets
        // one.
        if (position == 0) {
            return;
        }

        // The gap equals the divider's own height, so the divider drawn under the previous child
        // fits exactly.
        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        //we set the stuff we need for the divider
        int dividerRight = parent.getWidth() - this.dividerInset;

        //this will iterate over every Item in the RecyclerView
        for (int i = 0; i < parent.getChildCount(); i++) {

            //get the child
            View child = parent.getChildAt(i);

            int dividerTop;
            int dividerBottom;

            //the divider starts below the child's bottom margin
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Drawn below the bottom margin so it lands in the next item's top gap rather than
            // over this child.
            dividerTop = child.getBottom() + lp.bottomMargin;
            dividerBottom = dividerTop + divider.getIntrinsicHeight();

            // Index 0 is the first visible child, not adapter position 0. Its divider spans the
            // full width; the rest are inset on both sides, e.g. width 1080 and inset 48 give 48
            // to 1032.
            if (i == 0) {
                int dl = 0;
                int dr = parent.getWidth();
                int dt = dividerTop;
                int db = dividerBottom;

                //here we apply the values to the divider
                divider.setBounds(dl, dt, dr, db);
            }
            else {

                int dl = dividerInset;
                int dr = dividerRight;
                int dt = dividerTop;
                int db = dividerBottom;

                //here we apply the values to the divider
                divider.setBounds(dl, dt, dr, db);
            }

            //finally we draw the divider
            divider.draw(c);
        }
    }
}
