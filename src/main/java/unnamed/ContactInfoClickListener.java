package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.drawer.ContactUsFragment;

public final class ContactInfoClickListener implements View.OnClickListener
{
    public final ContactUsFragment fragment;

    public ContactInfoClickListener(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Opens the dialer with the customer service number; nothing is called until the user
        // does.
        Uri number = Uri.parse("tel:" + fragment.getString(R.string.contact_us_hotline));
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, number));
    }
}
