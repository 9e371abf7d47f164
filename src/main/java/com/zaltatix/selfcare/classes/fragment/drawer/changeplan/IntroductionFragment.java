/*
 * Shows the first step of a plan change. When created, it logs an analytics event, turns off
 * toolbar touch and sets the host toolbar's title. Its start button opens
 * FragmentContainerActivity set to the line-selection screen.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.changeplan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

public class IntroductionFragment extends BaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_change_plan_intro;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FabricAnalytics.logChangeOfPlanIntroScreen();
        Global.disableToolbarTouch(getActivity());

        // Set toolbar title
        CustomTextView toolbarTextView = (CustomTextView) getActivity().findViewById(R.id.txt_toolbar_title);
        // The title view is looked up in the activity's layout, not this fragment's, so it may be
        // absent and is null-checked.
        if (toolbarTextView != null) toolbarTextView.setText("Change of plan");
    }

    @Override
    public void setupViews(View view) {

        Button startButton = (Button) view.findViewById(R.id.btn_start);
        startButton.setOnClickListener(v -> startLineSelection());
    }

    public final void startLineSelection() {
        // The target screen goes through the static Global.drawerFragment, not an Intent extra, so
        // it is set before startActivity runs.
        Global.drawerFragment = FragmentContainerActivity.fragments.kCHANGE_OF_PLANS_LINESELECT;
        Intent changePlanIntent = new Intent(getActivity(), FragmentContainerActivity.class);
        getActivity().startActivity(changePlanIntent);
    }
}
