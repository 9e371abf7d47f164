/*
 * Builds the line-selection step of a plan change. The screen has a list of the selected account's
 * lines, a free-text enquiry box, a terms checkbox with tappable links, and a next button whose
 * ChangePlanNextClickListener receives this fragment. onCreate clears the adapter's static
 * selection sets so choices from an earlier visit are dropped. setupViews fills the three public
 * fields, so they stay null until it has run. Touch handlers on the list and the enquiries area
 * hide the soft keyboard.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.changeplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;

import unnamed.ChangePlanNextClickListener;
import unnamed.LineSelectionAdapter;

public class SelectPlanFragment extends BaseFragment {


    @Override
    public int getLayout() {
        return R.layout.fragment_change_plans_select_plan;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupViews(View view) {

        // Set T&C clickable
        ((CustomTextView) view.findViewById(R.id.terms_and_conditions)).setMovementMethod(LinkMovementMethod.getInstance());

        lineList = (RecyclerView) view.findViewById(R.id.rv_line_selection);
        lineList.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(Global.currentContext);
        // setStackFromEnd(true) lays rows out from the bottom, so a short list sits against the
        // bottom edge and a long one opens on its last rows.
        manager.setStackFromEnd(true);
        lineList.setLayoutManager(manager);
        // The adapter gets whatever CustomerDetailsModel.getMsisdnBySelectedAccNo returns for the
        // currently selected account.
        lineList.setAdapter(new LineSelectionAdapter(CustomerDetailsModel.getMsisdnBySelectedAccNo()));
        // Runs for every event of a gesture (down, each move, up), so the keyboard is hidden as
        // soon as a finger touches the list. performClick is called because a touch listener
        // replaces the view's own click path.
        lineList.setOnTouchListener((v, event) -> {
            hideKeyboard(v);
            v.performClick();
            //returns false so the child view catch the click event.
            return false;
        });

        LinearLayout enquiriesLayout = (LinearLayout) view.findViewById(R.id.ll_additional_enquiries);
        // Returning true consumes every touch on this layout, so its only effect is hiding the
        // keyboard and its own click handling never runs.
        enquiriesLayout.setOnTouchListener((v, event) -> {
            hideKeyboard(v);
            return true;
        });

        enquiryBox = (EditText) view.findViewById(R.id.txtbox_enquiry);
        enquiryBox.setOnTouchListener((v, event) -> {
            // While a finger is on the box the parent may not intercept, so a long enquiry scrolls
            // inside the box instead of moving the outer page. Interception is given back on
            // ACTION_UP.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_MASK strips the pointer-index bits, so the comparison still matches when
            // several fingers are involved.
            switch (event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Returning false lets the EditText handle the touch itself, for focus and cursor
            // placement.
            return false;
        });


        termsCheckBox = (CheckBox) view.findViewById(R.id.cb_terms_and_conditions);

        Button nextButton = (Button) view.findViewById(R.id.btn_change_of_plan_next);
        nextButton.setOnClickListener(new ChangePlanNextClickListener(this));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FabricAnalytics.logChangeofPlanLineSelection();
        // selectedLines and checkedLines are static on the adapter and outlive this fragment, so
        // each new instance clears them and starts with nothing chosen.
        LineSelectionAdapter.selectedLines.clear();
        LineSelectionAdapter.checkedLines.clear();

        Global.disableToolbarTouch(getActivity());
        CustomTextView toolbarTextView = (CustomTextView) getActivity().findViewById(R.id.txt_toolbar_title);
        if (toolbarTextView != null) {
            toolbarTextView.setText("Change of plan");
        }
    }

    public static void hideKeyboard(View view) {
        // Global.currentContext must be an Activity here, or the cast throws ClassCastException.
        // Flag 0 hides the keyboard with no extra conditions.
        final InputMethodManager imm = (InputMethodManager) ((Activity) Global.currentContext).getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean identity(boolean value) {
        return value;
    }

    /**
     * Public so code outside this class, such as the next-button listener that receives this
     * fragment, can read them. They are null until setupViews runs.
     */
    public RecyclerView lineList;
    public EditText enquiryBox;
    public CheckBox termsCheckBox;
}
