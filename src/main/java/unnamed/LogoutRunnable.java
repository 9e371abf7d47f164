package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zaltatix.selfcare.RootActivity;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Ends the session after Global.executeLogout has closed the current screen. Unless the logout
 * started on the root, which has opened the login screen itself, the root is brought back with
 * every screen above it closed, the main page included; it then shows the login screen.
 */
public class LogoutRunnable implements Runnable
{
    @Override
    public void run()
    {
        Global.clearAllCache();
        if (!(Global.getCurrentContext() instanceof RootActivity))
        {
            Context root = RootActivity.getRootContext();
            root.startActivity(new Intent(root, RootActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
