package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Collections;
import java.util.Map;

/**
 * Asks a question with OK and Cancel. The clicked button's which (BUTTON_POSITIVE is RESULT_OK)
 * goes to the host activity, which implements ConfirmResultListener.
 */
public class ConfirmDialogFragment extends AppCompatDialogFragment {

    public interface ConfirmResultListener {
        void onDialogResult(int resultCode, Map<String, String> extras);
    }

    public static ConfirmDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener listener = (dialog, which) ->
                ((ConfirmResultListener) getActivity()).onDialogResult(which, Collections.<String, String>emptyMap());
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }
}
