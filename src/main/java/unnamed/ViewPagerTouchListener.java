package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zaltatix.selfcare.classes.fragment.LoginFragment;

/**
 * Keeps a swipe on the onboarding pager with the pager, so the screen around it does not take it.
 */
public class ViewPagerTouchListener implements View.OnTouchListener
{
    public final LoginFragment fragment;

    public ViewPagerTouchListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        LoginFragment.getViewPager(fragment).getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
