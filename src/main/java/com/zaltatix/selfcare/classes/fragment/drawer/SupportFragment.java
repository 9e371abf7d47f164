package com.zaltatix.selfcare.classes.fragment.drawer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.PAGE;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;

import unnamed.SupportWebViewClient;

/**
 * Creates a SupportFragment.
 * Loads the knowledge base in a WebView.
 */
public class SupportFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // VARIABLES
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Holds the Type IDs of the cells handed to the CustomAdapter.
   */
  public ArrayList<Integer> cells = new ArrayList<>();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * SupportFragment's onCreate() method.
   *
   * @param bundle Saved instance state.
   */
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);

    FabricAnalytics fabricAnalytics = Global.getFabricAnalytics();
    // The crash log entry is tagged kSUPPORT through the instance held by Global, and is written
    // once per fragment creation.
    fabricAnalytics.logCrashlytics(FabricAnalytics.CrashLog.kSUPPORT);

    TextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    // The host activity must contain txt_toolbar_title, because a missing view throws
    // NullPointerException here. The title is shown exactly as stored in the resource.
    toolbarTitle.setText(R.string.support);
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void setupViews(View rootView) {
    CustomAdapter customAdapter = new CustomAdapter(cells, PAGE.kSUPPORT);

    WebView webView = rootView.findViewById(R.id.web_view);
    webView.loadUrl(Global.localUrl("https://www.portal.example/explore/knowledge-base"));
    // JavaScript is enabled for the knowledge base page. The SuppressLint annotation on this
    // method silences the lint warning for this call.
    webView.getSettings().setJavaScriptEnabled(true);
    // The client is given this fragment, so it can refer back to the screen that hosts the
    // WebView.
    webView.setWebViewClient(new SupportWebViewClient(this));
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_support.xml.
   *
   * @return fragment_support.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_support;
  }
}
