package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class IdNumberTouchListener implements View.OnTouchListener
{
    public final ContactUsFragment fragment;

    public IdNumberTouchListener(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Touching the field to correct the number clears its error; the field still takes the
        // touch.
        ContactUsFragment.idNumberError.setText("");
        return false;
    }
}
