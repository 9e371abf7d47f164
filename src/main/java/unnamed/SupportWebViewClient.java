package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.drawer.SupportFragment;
import com.zaltatix.selfcare.classes.utility.Global;

/**
 * Shows the spinner while a knowledge-base page loads, and opens the ticket list, this drawer
 * item's "ticket status" half, when the page links to it. Other links stay in the WebView.
 */
public final class SupportWebViewClient extends WebViewClient
{
    public final SupportFragment fragment;

    public SupportWebViewClient(SupportFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.contains("ticket-status"))
        {
            Global.drawerFragment = FragmentContainerActivity.fragments.kTRACK_TICKET;
            fragment.startActivity(new Intent(fragment.getActivity(), FragmentContainerActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        fragment.showProgressDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        fragment.dismissProgressDialog();
    }
}
