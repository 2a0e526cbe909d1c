/*
 * Shows a help dialog built from the fragment_help layout. onCreateDialog inflates that layout,
 * binds it so the support button calls contactHelp, and wraps it in a platform AlertDialog using
 * the fragment's theme. A tap on the button passes the host activity to
 * SupportHelper.contactSupport.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaneren.freeinvoicemaker.R;

import util.SupportHelper;

public class HelpDialogFragment extends AppCompatDialogFragment {

    @OnClick
    public void contactHelp(View v) {
        SupportHelper.contactSupport(getActivity());
    }

    @Override @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View dialogContents = View.inflate(getActivity(), R.layout.fragment_help, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), getTheme());
        ButterKnife.bind(this, dialogContents);

        return dialogBuilder
                .setView(dialogContents)
                .create();
    }

    /**
     * Takes no arguments, so there is nothing to put in a Bundle, and the fragment manager can
     * recreate the fragment through the no-argument constructor.
     */
    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }
}
