/*
 * Lets a signed-in user edit their company details and manage a logo, backed by two Firebase
 * Realtime Database nodes under the user's uid. onCreate builds the two references. onStart
 * attaches listeners that fill the form and switch between the upload and remove buttons, and
 * onStop detaches them, so the references must exist before onStart runs. A logo moves through a
 * chain: the upload button opens an image picker, the picked image is cropped by UCrop into a
 * cache temp file, the crop is streamed to Firebase Storage, and the download URL is written to
 * the logo_url node, where the listener picks it up. Saving writes the whole form as one
 * CompanyInformation object and closes the screen; removing the logo asks for confirmation first
 * and then deletes the node.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.invoice.AcceptCreditCardsActivity;
import com.quaneren.freeinvoicemaker.inapp.invoice.ConfirmDialogFragment;
import com.quaneren.freeinvoicemaker.setup.QuaneRenUpgradeActivity;
import com.squareup.picasso.Picasso;
import com.zennoza.invoicemakerpro.backend.CompanyInformation;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

import toast.ToastUtils;

public class SettingsActivity extends AppCompatActivity implements ConfirmDialogFragment.ConfirmResultListener {
  private static final String TAG = "com.quaneren.freeinvoicemaker.inapp.home.SettingsActivity";
  @BindView(R.id.settings_name) EditText mName;
  @BindView(R.id.settings_email) EditText mEmail;
  @BindView(R.id.settings_address_line_one) EditText mAddressLineOne;
  @BindView(R.id.settings_address_line_two) EditText mAddressLineTwo;
  @BindView(R.id.settings_address_line_three) EditText mAddressLineThree;
  @BindView(R.id.settings_phone_number) EditText mPhoneNumber;
  @BindView(R.id.settings_fax_number) EditText mFaxNumber;
  @BindView(R.id.settings_upload_logo_button) Button mUploadLogoButton;
  @BindView(R.id.settings_remove_logo_button) Button mRemoveLogoButton;
  @BindView(R.id.settings_current_logo_image) ImageView mImage;

  /**
   * Built in onCreate. Each listener is kept alongside its reference so that onStop can detach
   * exactly what onStart attached.
   */
  private DatabaseReference companyInformationRef;
  private ValueEventListener companyInformationListener;
  private DatabaseReference logoUrlRef;
  private ValueEventListener logoUrlListener;

  /**
   * Asks any app that can return an openable image; the picked image comes back to
   * onActivityResult under the same request code, 324.
   */
  @OnClick(R.id.settings_upload_logo_button) public void onClickUploadLogo(View view) {
    FirebaseAnalytics.getInstance(this).logEvent("logo_upload_clicked", new Bundle());
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    startActivityForResult(intent, 324);
  }

  /**
   * Only shows the confirmation dialog; the logo is actually removed in onDialogResult, and only
   * when the positive button is chosen.
   */
  @OnClick(R.id.settings_remove_logo_button) public void onClickRemoveLogo(View view) {
    FirebaseAnalytics.getInstance(this).logEvent("logo_remove_clicked", new Bundle());
    ConfirmDialogFragment
        .newInstance(getString(R.string.company_setup_confirm_remove_logo_title),
            getString(R.string.company_setup_confirm_remove_logo_message))
        .show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
  }

  @OnClick(R.id.settings_upgrade_button) public void onUpgradeQuaneRenClicked(View view) {
    FirebaseAnalytics.getInstance(this).logEvent("upgrade_quaneren_clicked", new Bundle());
    startActivity(new Intent(this, QuaneRenUpgradeActivity.class));
  }

  @OnClick(R.id.settings_accept_cards_button) public void onAcceptCardsClicked(View view) {
    FirebaseAnalytics.getInstance(this).logEvent("accept_credit_cards_clicked", new Bundle());
    startActivity(new Intent(this, AcceptCreditCardsActivity.class));
  }

  /**
   * Handles two stages of the logo flow: the picker result starts a crop, and the crop result
   * starts the upload. Cancelled results are ignored, and any other request code goes to the
   * superclass.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 324) {
      if (resultCode == RESULT_OK) {
        try {
          // Create a temp file in the cache directory as the crop destination
          File cacheDir = getCacheDir();
          // The cache temp file receives the cropped image and is handed to UCrop as its output
          // URI.
          File tmpFile = File.createTempFile("image", "png", cacheDir);
          Uri tmpFileUri = Uri.fromFile(tmpFile);
          // The cropped result is capped at 600 by 600 pixels and returns to this activity under
          // UCrop.REQUEST_CROP.
          UCrop.of(data.getData(), tmpFileUri).withMaxResultSize(600, 600).start(this);
        } catch (IOException exception) {
          // If the temp file cannot be created, the flow stops here with only a log entry; no crop
          // starts and no toast is shown.
          Log.e(TAG, "Exception creating temp file for UCrop", exception);
        }
      }
    } else if (requestCode == UCrop.REQUEST_CROP) {
      if (resultCode == RESULT_OK) {
        final Uri resultUri = UCrop.getOutput(data);
        // Each upload gets a fresh random UUID name under users/<uid>, so a new logo goes to a new
        // storage path instead of reusing the old one.
        final StorageReference logoRef = com.google.firebase.storage.FirebaseStorage.getInstance().getReference()
            .child("users")
            .child(FirebaseAuth.getInstance().getUid())
            .child(UUID.randomUUID().toString());

        final ContentResolver contentResolver = getContentResolver();
        // The content type is taken from the resolver, so the stored object carries the MIME type
        // of the cropped file.
        String mimeType = contentResolver.getType(resultUri);
        StorageMetadata metadata =
            new StorageMetadata.Builder()
                .setContentType(mimeType)
                .build();

        try {
          // Upload the file to Firebase
          Toast.makeText(this, R.string.company_setup_uploading_logo_toast, Toast.LENGTH_LONG).show();
          InputStream inputStream = contentResolver.openInputStream(resultUri);
          // The upload stream runs first; on success the download URL is fetched and passed to
          // onLogoUploaded. A failure in either step reaches onLogoUploadFailed. Passing this
          // activity ties both listeners to its lifecycle.
          logoRef.putStream(inputStream, metadata)
              .continueWithTask(task -> continueWithDownloadUrl(logoRef, task))
              .addOnSuccessListener(this, this::onLogoUploaded)
              .addOnFailureListener(this, this::onLogoUploadFailed);
        } catch (FileNotFoundException e) {
          // openInputStream throws here when the crop output cannot be opened; the upload never
          // starts.
          Log.e(TAG, "Error uploading result from UCrop", e);
          Toast.makeText(this, R.string.company_setup_uploading_logo_failed_toast, Toast.LENGTH_LONG).show();
        }
      } else if (resultCode == UCrop.RESULT_ERROR) {
        // Crop errors get the same failure toast as upload errors.
        Throwable error = UCrop.getError(data);
        Log.e(TAG, "Error from UCrop", error);
        Toast.makeText(this, R.string.company_setup_uploading_logo_failed_toast, Toast.LENGTH_LONG).show();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Writing logo_url fires logoUrlListener while it is attached, and that listener swaps the
   * buttons and loads the new image.
   */
  private void onLogoUploaded(Uri downloadUri) {
    logoUrlRef.setValue(downloadUri.toString());
    Toast.makeText(SettingsActivity.this, R.string.company_setup_uploading_logo_success_toast, Toast.LENGTH_LONG).show();
  }

  private void onLogoUploadFailed(Exception exception) {
    Log.e(TAG, "Failure uploading UCrop result", exception);
    Toast.makeText(SettingsActivity.this, R.string.company_setup_uploading_logo_failed_toast, Toast.LENGTH_LONG).show();
  }

  /**
   * Rethrowing the upload's exception fails the continuation, so a failed upload skips the
   * download URL lookup and goes straight to the failure listener.
   */
  private static Task<Uri> continueWithDownloadUrl(final StorageReference logoRef,
      Task<UploadTask.TaskSnapshot> task) throws Exception {
    if (!task.isSuccessful()) {
      throw task.getException();
    }
    return logoRef.getDownloadUrl();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);
    // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes the
    // activity.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Both paths sit under simple_companies/<uid>, so a user must be signed in before this screen
    // is created.
    companyInformationRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference()
            .child("simple_companies")
            .child(FirebaseAuth.getInstance().getUid())
            .child("company_information");
    logoUrlRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference()
            .child("simple_companies")
            .child(FirebaseAuth.getInstance().getUid())
            .child("invoice_template")
            .child("logo_url");
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.settings_menu, menu);
    return true;
  }

  /**
   * Save rejects a name that is empty after trimming and keeps the screen open. Otherwise it
   * writes every field and finishes without waiting for the write to complete.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.settings_save:
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
          ToastUtils.makeShortToast(this, R.string.company_setup_dialog_name_error).show();
          return true;
        }

        CompanyInformation information = new CompanyInformation();
        // The name is stored as typed; only the emptiness check above trims it, while the other
        // fields are trimmed before storing.
        information.company_name = mName.getText().toString();
        information.contact_email = mEmail.getText().toString().trim();
        information.address_line_one = mAddressLineOne.getText().toString().trim();
        information.address_line_two = mAddressLineTwo.getText().toString().trim();
        information.address_line_three = mAddressLineThree.getText().toString().trim();
        information.contact_phone = mPhoneNumber.getText().toString().trim();
        information.contact_fax = mFaxNumber.getText().toString().trim();
        // setValue replaces the company_information node with this object as a whole.
        companyInformationRef.setValue(information);
        finish();
        break;
    }
    return true;
  }

  @Override protected void onStart() {
    super.onStart();
    // A value listener fires once with the current data and again on every change, so a remote
    // update overwrites unsaved edits in the form.
    companyInformationListener = companyInformationRef.addValueEventListener(new ValueEventListener() {
      @Override public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        CompanyInformation company = dataSnapshot.getValue(CompanyInformation.class);
        mName.setText(company.company_name);
        mEmail.setText(company.contact_email);
        mAddressLineOne.setText(company.address_line_one);
        mAddressLineTwo.setText(company.address_line_two);
        mAddressLineThree.setText(company.address_line_three);
        mPhoneNumber.setText(company.contact_phone);
        mFaxNumber.setText(company.contact_fax);
      }

      @Override public void onCancelled(DatabaseError databaseError) {
        // Ignored
      }
    });
    logoUrlListener = logoUrlRef.addValueEventListener(new ValueEventListener() {
      @Override public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        // A missing logo_url node means no logo: the upload button is shown, the remove button is
        // hidden, and a placeholder icon is displayed.
        if (dataSnapshot.exists()) {
          mUploadLogoButton.setVisibility(View.GONE);
          mRemoveLogoButton.setVisibility(View.VISIBLE);
          String logoUrl = dataSnapshot.getValue(String.class);
          Picasso.get().load(logoUrl).into(mImage);
        } else {
          mUploadLogoButton.setVisibility(View.VISIBLE);
          mRemoveLogoButton.setVisibility(View.GONE);
          mImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_off_grey600_48dp));
        }
      }

      @Override public void onCancelled(DatabaseError databaseError) {
        // Ignored
      }
    });
  }

  /**
   * Detaching here pairs with onStart, so a restarted activity never holds two listeners on the
   * same node.
   */
  @Override protected void onStop() {
    logoUrlRef.removeEventListener(logoUrlListener);
    companyInformationRef.removeEventListener(companyInformationListener);
    super.onStop();
  }

  /**
   * Any result other than the positive button leaves the logo in place.
   */
  @Override public void onDialogResult(int resultCode, Map<String, String> tags) {
    if (resultCode == DialogInterface.BUTTON_POSITIVE)
      logoUrlRef.removeValue();
  }

  /**
   * Launches this screen from any activity without extras.
   */
  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, SettingsActivity.class));
  }
}
