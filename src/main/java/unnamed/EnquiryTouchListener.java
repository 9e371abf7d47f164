package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class EnquiryTouchListener implements View.OnTouchListener
{
    public final ContactUsFragment fragment;

    public EnquiryTouchListener(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // While a finger is down the scrolling page may not take the touch, so a drag scrolls the
        // enquiry's own lines; the field still takes focus.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
