/*
 * Drives SettingsActivity under Robolectric through its company form, logo upload and logo
 * removal, checking the views and the values read back from the company_information and
 * invoice_template paths. Each test calls open first, which seeds a company name and builds the
 * activity. upload and removeLogo then replay the screen's own flows: upload answers the picker
 * and runs the real UCropActivity, and removeLogo presses a button on the confirmation dialog.
 * Toast text, view visibility and stored values are the results being checked.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.quaneren.freeinvoicemaker.AppTest;
import com.quaneren.freeinvoicemaker.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zennoza.invoicemakerpro.backend.CompanyInformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Native graphics mode makes Bitmap compress and decode work on real pixels, which the 600x450
 * size checks on the cropped logo rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest extends AppTest {
    private final String logoUrl = "simple_companies/" + uid + "/invoice_template/logo_url";
    private SettingsActivity activity;

    /**
     * The company name is seeded before the activity is built, so the form has a stored company to
     * load when it opens.
     */
    private void open() {
        db("simple_companies/" + uid + "/company_information/company_name").setValue("Acme");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the file through Upload and runs the crop screen on it; returns the crop's intent. */
    private Intent upload(File picked) {
        activity.findViewById(R.id.settings_upload_logo_button).performClick();
        // The Upload button must start a GET_CONTENT request for a result. Answering it with the
        // picked file's URI is what makes the activity start the crop request that is read next.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop screen is really built from the activity's intent, so a file it cannot decode
        // ends in a failed result rather than a faked success. Its result code and intent are
        // passed back unchanged.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        // Returned so a test can send another result under the same request.
        return cropIntent;
    }

    /**
     * Opens the removal confirmation and presses the given dialog button; callers pass
     * BUTTON_NEGATIVE to cancel or BUTTON_POSITIVE to confirm.
     */
    private void removeLogo(int button) {
        activity.findViewById(R.id.settings_remove_logo_button).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void loadsFollowsAndSavesTheCompanyDetailsButNotABlankName() {
        open();
        assertEquals("Acme", text(R.id.settings_name));
        // Changing the email after the screen is open must update the field, so the form follows
        // the stored data rather than reading it once.
        db("simple_companies/" + uid + "/company_information/contact_email").setValue("a@acme.test");
        idle();
        assertEquals("a@acme.test", text(R.id.settings_email));

        // A name made only of spaces counts as blank. Save must show the name prompt, leave the
        // earlier email stored and keep the screen open.
        type(R.id.settings_name, "  ");
        type(R.id.settings_email, "new@acme.test");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings_save));
        idle();
        assertEquals("Please enter your company name.", ShadowToast.getTextOfLatestToast());
        assertEquals("a@acme.test", read("simple_companies/" + uid + "/company_information/contact_email", String.class));
        assertFalse(activity.isFinishing());

        type(R.id.settings_name, " Beta ");
        type(R.id.settings_email, " b@beta.test ");
        type(R.id.settings_address_line_one, " 1 Road ");
        type(R.id.settings_address_line_two, " Town ");
        type(R.id.settings_address_line_three, " Land ");
        type(R.id.settings_phone_number, " 123 ");
        type(R.id.settings_fax_number, " 456 ");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings_save));
        idle();
        CompanyInformation saved = read("simple_companies/" + uid + "/company_information", CompanyInformation.class);
        // The name is stored with its surrounding spaces kept, while every other field is trimmed.
        // After this save the screen finishes.
        assertEquals(" Beta |b@beta.test|1 Road|Town|Land|123|456", String.join("|", saved.company_name, saved.contact_email,
                saved.address_line_one, saved.address_line_two, saved.address_line_three, saved.contact_phone, saved.contact_fax));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadsACroppedLogoAndShowsIt() throws Exception {
        open();
        // A 1200x900 PNG written to the cache directory serves as the picked file.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        upload(picked);

        // The logo_url path holds a file URI. The decoded image is 600x450, half of each side of
        // the 1200x900 source, and the image view shows a bitmap of the same width.
        Bitmap stored = BitmapFactory.decodeFile(Uri.parse(read(logoUrl, String.class)).getPath());
        assertEquals("600x450", stored.getWidth() + "x" + stored.getHeight());
        ImageView image = activity.findViewById(R.id.settings_current_logo_image);
        assertEquals(600, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // With a logo present, the Upload button is hidden and Remove is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.settings_upload_logo_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_remove_logo_button).getVisibility());
        assertEquals("Logo uploaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCropOrUploadShowsTheFailureToast() throws Exception {
        open();
        // Text bytes make the crop fail, which must end in the failure toast.
        File notAnImage = new File(activity.getCacheDir(), "notes.txt");
        Files.write(notAnImage.toPath(), "not a picture".getBytes());
        Intent cropIntent = upload(notAnImage);
        assertEquals("The logo could not be uploaded.", ShadowToast.getTextOfLatestToast());

        // The toast is reset so the next assertion can only pass on a new toast.
        ShadowToast.reset();
        Uri missing = Uri.fromFile(new File(activity.getCacheDir(), "missing.png"));
        // Resends a successful crop result whose output URI names a file that does not exist. This
        // also yields the failure toast, and no logo URL is stored.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, missing));
        idle();
        assertEquals("The logo could not be uploaded.", ShadowToast.getTextOfLatestToast());
        assertNull(read(logoUrl, String.class));
    }

    @Test
    public void removingTheLogoAsksFirst() {
        // The logo URL is stored before opening, so the screen starts in its has-logo state with
        // Upload hidden.
        db(logoUrl).setValue("file:///nowhere.png");
        open();
        View upload = activity.findViewById(R.id.settings_upload_logo_button);
        assertEquals(View.GONE, upload.getVisibility());
        // Cancelling keeps the stored URL. Confirming clears it, shows Upload, hides Remove and
        // puts the placeholder drawable back.
        removeLogo(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("file:///nowhere.png", read(logoUrl, String.class));

        removeLogo(DialogInterface.BUTTON_POSITIVE);
        assertNull(read(logoUrl, String.class));
        assertEquals(View.VISIBLE, upload.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_remove_logo_button).getVisibility());
        ImageView image = activity.findViewById(R.id.settings_current_logo_image);
        assertEquals(R.drawable.ic_image_off_grey600_48dp, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
