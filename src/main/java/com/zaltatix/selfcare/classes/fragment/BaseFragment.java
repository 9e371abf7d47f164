/*
 * Abstract base for fragments: onCreateView inflates the layout a subclass names in getLayout and
 * hands the new view to setupViews before returning it. Each lifecycle callback logs under the
 * subclass's name. A single progress dialog is built on first show, reused after that, and
 * dismissed when the fragment is destroyed.
 */
package com.zaltatix.selfcare.classes.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatix.selfcare.classes.utility.Global;

public abstract class BaseFragment extends Fragment {

    /**
     * Null until showProgressDialog first runs; after that the same dialog is reused for every
     * show and dismiss.
     */
    public Dialog progressDialog;

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name, not
     * "BaseFragment".
     */
    public final String TAG = this.getClass().getSimpleName();

    public abstract int getLayout();

    public abstract void setupViews(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.debugLogger(TAG, "onCreate()...");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Global.debugLogger(TAG, "onAttach()...");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Global.debugLogger(TAG, "onActivityCreated()...");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Global.debugLogger(TAG, "onCreateView()...");
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Global.debugLogger(TAG, "onStart()...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Global.debugLogger(TAG, "onResume()...");
    }

    @Override
    public void onPause() {
        super.onPause();
        Global.debugLogger(TAG, "onPause()...");
    }

    @Override
    public void onStop() {
        super.onStop();
        Global.debugLogger(TAG, "onStop()...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Global.debugLogger(TAG, "onDestroyView()...");
    }

    @Override
    public void onDestroy() {
        // A progress dialog a subclass left showing goes with the fragment.
        dismissProgressDialog();
        super.onDestroy();
        Global.debugLogger(TAG, "onDestroy()...");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Global.debugLogger(TAG, "onDetach()...");
    }

    public final void showProgressDialog() {
        if (progressDialog == null) {
            // The first call builds the dialog from the hosting activity, so it needs the fragment
            // to be attached.
            progressDialog = Global.getProgressDialog(getActivity());
        }

        // The isShowing check makes repeated calls do nothing while the dialog is up.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void dismissProgressDialog() {
        // Does nothing if no dialog was ever shown; the field stays set, so a later show reuses
        // the same dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
