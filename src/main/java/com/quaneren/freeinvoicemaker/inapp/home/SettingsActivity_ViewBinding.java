/*
 * Binds the settings layout's views into SettingsActivity's fields and routes button clicks to its
 * handlers, in ButterKnife's binding pattern. The constructor looks up each required view by id,
 * failing if one is missing or of the wrong type. It then attaches click listeners to the four
 * buttons and keeps those views. unbind uses them to clear the listeners, nulls the activity's
 * fields, and can succeed only once.
 */
package com.quaneren.freeinvoicemaker.inapp.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingsActivity target;

  private View uploadLogoButtonView;

  private View removeLogoButtonView;

  private View upgradeButtonView;

  private View acceptCardsButtonView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.settings_name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.settings_email, "field 'mEmail'", EditText.class);
    target.mAddressLineOne = Utils.findRequiredViewAsType(source, R.id.settings_address_line_one, "field 'mAddressLineOne'", EditText.class);
    target.mAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.settings_address_line_two, "field 'mAddressLineTwo'", EditText.class);
    target.mAddressLineThree = Utils.findRequiredViewAsType(source, R.id.settings_address_line_three, "field 'mAddressLineThree'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.settings_phone_number, "field 'mPhoneNumber'", EditText.class);
    target.mFaxNumber = Utils.findRequiredViewAsType(source, R.id.settings_fax_number, "field 'mFaxNumber'", EditText.class);
    // The upload button is both a field and a click target, so it is found once as a plain View
    // and then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.settings_upload_logo_button, "field 'mUploadLogoButton' and method 'onClickUploadLogo'");
    target.mUploadLogoButton = Utils.castView(view, R.id.settings_upload_logo_button, "field 'mUploadLogoButton'", Button.class);
    uploadLogoButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickUploadLogo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_remove_logo_button, "field 'mRemoveLogoButton' and method 'onClickRemoveLogo'");
    target.mRemoveLogoButton = Utils.castView(view, R.id.settings_remove_logo_button, "field 'mRemoveLogoButton'", Button.class);
    removeLogoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRemoveLogo(v);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.settings_current_logo_image, "field 'mImage'", ImageView.class);
    // The upgrade and accept-cards buttons have a handler but no field, so only their views are
    // kept, for clearing in unbind.
    view = Utils.findRequiredView(source, R.id.settings_upgrade_button, "method 'onUpgradeQuaneRenClicked'");
    upgradeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUpgradeQuaneRenClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_accept_cards_button, "method 'onAcceptCardsClicked'");
    acceptCardsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAcceptCardsClicked(v);
      }
    });
  }

  @Override public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEmail = null;
    target.mAddressLineOne = null;
    target.mAddressLineTwo = null;
    target.mAddressLineThree = null;
    target.mPhoneNumber = null;
    target.mFaxNumber = null;
    target.mUploadLogoButton = null;
    target.mRemoveLogoButton = null;
    target.mImage = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    uploadLogoButtonView.setOnClickListener(null);
    uploadLogoButtonView = null;
    removeLogoButtonView.setOnClickListener(null);
    removeLogoButtonView = null;
    upgradeButtonView.setOnClickListener(null);
    upgradeButtonView = null;
    acceptCardsButtonView.setOnClickListener(null);
    acceptCardsButtonView = null;
  }
}
