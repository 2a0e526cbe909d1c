/*
 * Edits one invoice line item stored in Firebase Realtime Database at simple_invoice_items/<user
 * id>/<invoice id>/<item id>, where both ids come from the intent extras that start puts in.
 * onCreate must run first: it builds the database reference that onStart and onStop use, binds a
 * blank item to the form, and then attaches watchers that copy each text field into the item by
 * reflection. While the activity is started, a value listener replaces the item with the stored
 * one whenever the node exists. Tax dialogs report back through the two listener interfaces. Save
 * and delete both tell InvoiceSync about the invoice once the write completes.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.Discount;
import com.zennoza.invoicemakerpro.backend.Invoice;
import com.zennoza.invoicemakerpro.backend.InvoiceItem;

import formatting.InvoiceFormatter;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import sync.InvoiceSync;
import toast.ToastUtils;

public class ItemActivity extends AppCompatActivity implements TaxPickerDialogFragment.TaxSelectionListener, CreateTaxFragment.TaxCreatedListener {
  public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

  /**
   * These eight fields are assigned by ItemActivity_ViewBinding when ButterKnife.bind runs in
   * onCreate, so they are null before that call.
   */
  @BindView EditText mNameText;
  @BindView EditText mDescriptionText;
  @BindView EditText mCodeText;
  @BindView EditText mPrice;
  @BindView EditText mQuantity;
  @BindView Button mTaxOneButton;
  @BindView Button mDeleteButton;
  @BindView AdView mAdView;

  /**
   * Defaults for an item that is not stored yet: one unit, no discount, not a product. The key is
   * set to the item id from the intent so that a saved item's firebase_key matches the node it is
   * written to.
   */
  private InvoiceItem createBlankItem() {
    InvoiceItem item = new InvoiceItem();
    item.invoice_deleted = false;
    item.invoice_discount_option = Discount.Option.NO_DISCOUNTS;
    item.discount_type = Discount.Type.DOLLAR;
    item.invoice_type = Invoice.Type.INVOICE;
    item.quantity = "1";
    item.is_product = false;
    item.firebase_key = getInvoiceItemId();
    return item;
  }

  /**
   * The extra keys must match the ones read back by getInvoiceId and getInvoiceItemId, or the
   * database path built in onCreate gets a null child.
   */
  public static void start(Context context, String invoiceId, String itemId) {
    Intent starter = new Intent(context, ItemActivity.class);
    starter.putExtra("invoice_id", invoiceId);
    starter.putExtra("invoice_item_id", itemId);
    context.startActivity(starter);
  }

  private String getInvoiceId() {
    return getIntent().getStringExtra("invoice_id");
  }

  /** Copies the edited text into the {@link InvoiceItem} field with the given name. */
  private class ItemFieldWatcher implements TextWatcher {
    /**
     * Must be the exact name of a field declared on InvoiceItem itself, because getDeclaredField
     * does not look at inherited fields, and that field must accept a String. A wrong name only
     * prints a stack trace and the edit is dropped.
     */
    String fieldName;

    public ItemFieldWatcher(String filedName) {
      this.fieldName = filedName;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every keystroke and writes the trimmed text into whichever object the outer item
     * field points to at that moment, so edits land on the latest snapshot after the listener
     * replaces it. Text set by bindItem also passes through here: a stored title " Pen " is
     * written back into item as "Pen".
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      try {
        InvoiceItem.class.getDeclaredField(fieldName).set(item, s.toString().trim());
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }

  }

  /**
   * setValue replaces the whole node with the current item, and finish is called straight away
   * without waiting for the write to complete.
   */
  private void saveItem() {
    itemRef.setValue(item, new DatabaseReference.CompletionListener() {
      @Override public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        InvoiceSync.onInvoiceChanged(getInvoiceId());
      }
    });
    finish();
  }

  /**
   * The item being edited. It is replaced by onDataChange, mutated by the text watchers and the
   * tax callbacks, and written out by saveItem.
   */
  InvoiceItem item;

  /**
   * Each field is compared before setText so that text already on screen, and its cursor, is not
   * reset, and so the watchers do not fire for no change. A null value never equals the current
   * text, so it is set and shows as empty. With a null item only the tax button is updated.
   */
  private void bindItem(InvoiceItem item) {
    if (item != null) {
      if (!mNameText.getText().toString().equals(item.title)) {
        mNameText.setText(item.title);
      }
      if (!mDescriptionText.getText().toString().equals(item.description)) {
        mDescriptionText.setText(item.description);
      }
      if (!mCodeText.getText().toString().equals(item.item_code)) {
        mCodeText.setText(item.item_code);
      }
      if (!mPrice.getText().toString().equals(item.rate)) {
        mPrice.setText(item.rate);
      }
      if (!mQuantity.getText().toString().equals(item.quantity)) {
        mQuantity.setText(item.quantity);
      }
    }
    // With no tax key the button shows the no-tax label. Otherwise the label is formatted from the
    // key, the current time and the app's company.
    if (item == null || TextUtils.isEmpty(item.tax_one_firebase_key)) {
      mTaxOneButton.setText(R.string.item_screen_no_tax_label);
    } else {
      Company company = FreeInvoiceApp.getInstance().getCompany();
      mTaxOneButton.setText(InvoiceFormatter.formatTaxLabel(item.tax_one_firebase_key, System.currentTimeMillis(), company));
    }
    // The click listener is set again on every bind, replacing the previous one. It opens the tax
    // picker, whose result comes back through onTaxSelected or onNewTaxRequested.
    mTaxOneButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        TaxPickerDialogFragment.newInstance().show(getSupportFragmentManager(), TaxPickerDialogFragment.class.getName());
      }
    });
  }

  /**
   * The picker asked for a new tax. The create dialog reports the new key through onTaxCreated.
   */
  @Override public void onNewTaxRequested() {
    CreateTaxFragment.newInstance().show(getSupportFragmentManager(), CreateTaxFragment.class.getName());
  }

  /**
   * Only the in-memory item changes here; the tax reaches the database only when the item is
   * saved.
   */
  @Override public void onTaxCreated(String taxFirebaseKey) {
    item.tax_one_firebase_key = taxFirebaseKey;
    bindItem(item);
  }

  /**
   * Wired to the delete button by the view binding. The removal, the toast and finish are all
   * started at once, and InvoiceSync is told only when the removal completes.
   */
  @OnClick public void deleteItem(View view) {
    itemRef.removeValue(new DatabaseReference.CompletionListener() {
      @Override public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        InvoiceSync.onInvoiceChanged(getInvoiceId());
      }
    });
    ToastUtils.makeShortToast(this, R.string.item_screen_deleted_toast).show();
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Must follow setContentView, because binding looks the views up in the layout that was just
    // set.
    ButterKnife.bind(this);

    // Ads load only when the app-wide showAds flag is set; otherwise the ad view is removed from
    // the layout.
    if (FreeInvoiceApp.showAds) {
      AdRequest request = new AdRequest.Builder()
          .addKeyword("business")
          .addKeyword("invoice")
          .build();
      mAdView.loadAd(request);
    } else {
      mAdView.setVisibility(View.GONE);
    }

    // Requires a signed-in user, since getCurrentUser() is dereferenced directly, and both id
    // extras to be present.
    itemRef = FirebaseDatabase.getInstance().getReference()
        .child("simple_invoice_items")
        .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
        .child(getInvoiceId())
        .child(getInvoiceItemId());

    item = createBlankItem();

    bindItem(item);
    // The watchers are attached after the first bindItem so that the blank item's values are not
    // echoed back through them.
    mNameText.addTextChangedListener(new ItemFieldWatcher("title"));
    mDescriptionText.addTextChangedListener(new ItemFieldWatcher("description"));
    mPrice.addTextChangedListener(new ItemFieldWatcher("rate"));
    mQuantity.addTextChangedListener(new ItemFieldWatcher("quantity"));
    mCodeText.addTextChangedListener(new ItemFieldWatcher("item_code"));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.item_menu, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up navigation closes the screen without saving, so in-memory edits are discarded.
      case android.R.id.home:
        finish();
        return true;
      case R.id.item_menu_save:
        saveItem();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private String getInvoiceItemId() {
    return getIntent().getStringExtra("invoice_item_id");
  }

  private DatabaseReference itemRef;
  private ValueEventListener itemListener;

  /**
   * The listener fires once with the current value and again on every change. Each time, it
   * replaces item with the stored copy and rebinds, so unsaved edits are overwritten by stored
   * values, for example when the activity comes back from the background. When no node exists, the
   * blank item stays and the delete button is hidden.
   */
  @Override protected void onStart() {
    super.onStart();
    itemListener = itemRef.addValueEventListener(new ValueEventListener() {
      @Override public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
          item = dataSnapshot.getValue(InvoiceItem.class);
          bindItem(item);
          mDeleteButton.setVisibility(View.VISIBLE);
        } else {
          mDeleteButton.setVisibility(View.GONE);
        }
      }

      @Override public void onCancelled(DatabaseError databaseError) {

      }
    });
  }

  /**
   * Pairs with onStart, so updates stop while the activity is not visible.
   */
  @Override protected void onStop() {
    super.onStop();
    itemRef.removeEventListener(itemListener);
  }

  /**
   * Sets or clears the tax key on the in-memory item and rebinds so the button label follows.
   */
  @Override public void onTaxSelected(String firebaseKey) {
    // Yes this is a null. Null means no tax.
    if (firebaseKey == null) {
      item.tax_one_firebase_key = null;
    } else {
      item.tax_one_firebase_key = firebaseKey;
    }
    bindItem(item);
  }
}
