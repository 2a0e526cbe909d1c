/*
 * Non-cancelable dialog that follows the user's upgrade node in the database and shows how the
 * upgrade is going. onCreate builds the node reference from the current uid and turns off
 * cancelling. onCreateDialog inflates a ViewFlipper layout, binds it, and fills in the completion
 * message, adding the user's email when there is one. Between onStart and onStop a listener maps
 * the node's string value to a flipper page. Two buttons either start an email to support, with
 * the uid in the subject, or open a web link.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.R;

import toast.ToastUtils;

public class QuaneRenUpgradeDialogFragment extends AppCompatDialogFragment {

    /**
     * MainActivity uses this as the fragment-manager tag to find this dialog, avoid showing it
     * twice and dismiss it.
     */
    public static final String TAG = QuaneRenUpgradeDialogFragment.class.getName();

    private DatabaseReference upgradesRef;
    /**
     * Holds the listener added in onStart so that onStop removes that same instance.
     */
    private ValueEventListener upgradeListeber;
    @BindView
    ViewFlipper mRoot;
    @BindView
    TextView mUpgradeCompleteText;

    @OnClick
    public void contactHelp() {
        // ACTION_SENDTO with a bare mailto: URI offers only email apps; EXTRA_EMAIL supplies the
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                String.format("Invoice Maker Upgrade Help (%s)", FirebaseAuth.getInstance().getUid()));

        Activity activity = this.getActivity();
        // When no app can handle the intent, startActivity would throw, so a toast asks the user
        // to email support instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            this.startActivity(intent);
        } else {
            ToastUtils.makeToast(activity, "Please email support@vendor.example.").show();
        }
    }

    @Override @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View dialogContents = View.inflate(getActivity(), R.layout.fragment_quaneren_upgrade, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), getTheme())
                .setTitle("You're Now Pro!");
        ButterKnife.bind(this, dialogContents);

        // A signed-in user is a precondition here, since getEmail is called on the result.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A non-empty user.getEmail() is HTML-escaped before going into the markup, so characters
        // like < or & show as text.
        if (!TextUtils.isEmpty(user.getEmail())) {
            mUpgradeCompleteText.setText(Html.fromHtml("Your company has been upgraded to Ledgerly. Please" +
                    " use the Ledgerly app with your new account <b>" + TextUtils.htmlEncode(user.getEmail()) + "</b>."));
        } else {
            mUpgradeCompleteText.setText("Your company has been upgraded to Ledgerly. Please use the " +
                    "Ledgerly app.");
        }

        return dialogBuilder
                .setView(dialogContents)
                .create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog; MainActivity dismisses it once
        // the upgrade node no longer exists.
        setCancelable(false);
        // Same path as MainActivity's upgradesRef, so this listener and MainActivity's react to
        // the same value.
        upgradesRef = FirebaseDatabase.getInstance().getReference().child("quaneren_upgrades")
                .child(FirebaseAuth.getInstance().getUid());
    }

    @Override
    public void onStart() {
        super.onStart();
        upgradesRef.addValueEventListener(upgradeListeber = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Page indexes follow the flipper's child order: "upgrading" is 0, "failed" is 1
                // and "success" is 2. A missing node or any other string leaves the current page
                // as it is.
                if (snapshot.exists()) {
                    String stateString = snapshot.getValue(String.class);
                    if ("upgrading".equals(stateString)) {
                        mRoot.setDisplayedChild(0);
                    } else if ("success".equals(stateString)) {
                        mRoot.setDisplayedChild(2);
                    } else if ("failed".equals(stateString)) {
                        mRoot.setDisplayedChild(1);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, "Error listening to Ledgerly upgrade node", databaseError.toException());
            }
        });
    }

    @Override
    public void onStop() {
        // While the fragment is stopped the page is not updated; the next onStart adds a new
        // listener and receives the current value again.
        upgradesRef.removeEventListener(upgradeListeber);
        super.onStop();
    }

    @OnClick
    public void openQuaneren(View anchor) {
        // Logs the click with an empty parameter bundle before leaving the app.
        FirebaseAnalytics.getInstance(anchor.getContext())
                .logEvent("upgrade_quaneren_openapp_clicked", new Bundle());

        // NEW_TASK opens whatever handles the link in its own task instead of on this app's back
        // stack.
        Intent i = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://links.vendor.example/app"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public static QuaneRenUpgradeDialogFragment newInstance() {
        return new QuaneRenUpgradeDialogFragment();
    }
}
