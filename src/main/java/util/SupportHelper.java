package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import toast.ToastUtils;

/**
 * Lets the user write to support.
 */
public class SupportHelper {

    /**
     * Opens an email app with a message to support; without one, a toast gives the address.
     */
    public static void contactSupport(Activity activity) {
        // SENDTO with a bare mailto URI limits the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                String.format("Invoice Maker Help (%s)", FirebaseAuth.getInstance().getUid()));

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtils.makeToast(activity, "Please email support@vendor.example.").show();
        }
    }
}
