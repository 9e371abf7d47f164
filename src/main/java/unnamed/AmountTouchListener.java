package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;

/**
 * Touching the payment amount field clears the error shown under it.
 */
public class AmountTouchListener implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        CustomDialog.inputErrorView.setVisibility(View.INVISIBLE);
        // Not consumed, so the field still takes focus and places the cursor.
        return false;
    }
}
