package com.zaltatix.selfcare.classes.fragment.drawer.history;

import android.support.v4.app.Fragment;

/**
 * The kinds of history the drawer opens the history screen on (extra "FragmentType"). The API has
 * no call, data or SMS records, so the screen shows its bill and purchase tabs for each.
 */
public class HistoryTabFragment extends Fragment {

    public enum historyType { kCALL_H, kDATA, kSMS, kCHARGES }
}
