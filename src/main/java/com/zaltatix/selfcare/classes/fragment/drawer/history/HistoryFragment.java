/*
 * Hosts the history screen: a ViewPager of pages from HistoryPagerAdapter with a TabLayout tied to
 * it. In onCreate it changes views that belong to the host activity. It removes the app bar
 * elevation, sets a lower-case title and turns off toolbar and nested scrolling, so those views
 * must exist in the activity layout. setupViews then attaches the pager and tabs and sets a custom
 * font on each tab's text.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.history;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.Global;

import unnamed.HistoryPagerAdapter;

public class HistoryFragment extends BaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_history;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove elevation (shadow) on toolbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, so older versions keep the app bar shadow.
            getActivity().findViewById(R.id.appbar_layout).setElevation(0F);
        }
        // Change toolbar title
        CustomTextView toolbarTextView = (CustomTextView) getActivity().findViewById(R.id.txt_toolbar_title);
        // toLowerCase() with no argument uses the device's default locale.
        toolbarTextView.setText(getResources().getString(R.string.history).toLowerCase());

        // Make toolbar non scrollable
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // Scroll flags of 0 clear all scroll behaviour, so the toolbar stays fixed instead of
        // collapsing when content scrolls.
        params.setScrollFlags(0);

        // Make nestedScrollview non scrollable
        NestedScrollView nestedScrollView = (NestedScrollView) getActivity().findViewById(R.id.nested_scroll_view);
        // Stops this NestedScrollView from taking part in nested scrolling, so scrolling inside
        // the pager's pages does not move it.
        nestedScrollView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setupViews(View view) {

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Pages are added through this fragment's own child fragment manager, so they go and come
        // back with its view.
        final HistoryPagerAdapter adapter = new HistoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // Change font in tab layout
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorMed.otf"));
                }
            }
        }

        View gradientShadow = view.findViewById(R.id.gradientShadow);

        // Hide the gradient shadow on Android 5.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            gradientShadow.setVisibility(View.GONE);
    }
}
