/*
 * Screen for one invoice, identified by the "invoice_id" extra set in start. onCreate sets up a
 * two-tab pager with the edit form and preview fragments, links the tabs to it, and either loads
 * or hides a banner ad. Between onStart and onStop it is registered on the event bus and receives
 * EmailReadyEvent and ImageReadyEvent, which open share screens for a downloaded PDF or a rendered
 * image. Menu items open payments, send history, or a delete confirmation; an OK result, delivered
 * through onDialogResult, removes the invoice and its items and closes the screen.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import events.Events;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;

import toast.ToastUtils;

import common.EmailReadyEvent;
import common.ImageReadyEvent;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class InvoiceActivity extends AppCompatActivity implements ConfirmDialogFragment.ConfirmResultListener {

    /**
     * An inner class, so it can call the activity's getSupportFragmentManager, getInvoiceId and
     * getString.
     */
    private class InvoicePagerAdapter extends FragmentPagerAdapter {

        public InvoicePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the edit form and 1 is the preview. Because getCount returns 2, the
            // pager never asks for any other position, which would throw.
            switch(position) {
                case 0: return InvoiceFragment.newInstance(getInvoiceId());
                case 1: return InvoicePreviewFragment.newInstance(getInvoiceId());
            }
            throw new IllegalStateException();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position) {
                case 0: return getString(R.string.invoice_screen_invoice_tab_title);
                case 1: return getString(R.string.invoice_screen_preview_tab_title);
            }
            throw new IllegalStateException();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @BindView
    ViewPager mViewPager;

    @BindView
    TabLayout mTabLayout;

    @BindView
    AdView mAdView;

    /**
     * A new request is built for each load, with two fixed keywords.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder()
                .addKeyword("business")
                .addKeyword("invoice")
                .build();
    }

    public static void start(Context context, String invoiceId) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager.setAdapter(new InvoicePagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);

        // When ads are off the view is set to GONE, so it takes no layout space.
        if(FreeInvoiceApp.showAds) {
            mAdView.loadAd(buildAdRequest());
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEmailReadyEvent(EmailReadyEvent event) {
        // On success the PDF is shared through a chooser; otherwise a short error toast is shown.
        if(event.success) {
            ShareCompat.IntentBuilder share = ShareCompat.IntentBuilder
                    .from(this)
                    .setChooserTitle(R.string.invoice_screen_email_dialog_title)
                    .setStream(
                            FileProvider.getUriForFile(
                                    this,
                                    "com.quaneren.freeinvoicemaker.pdfprovider", event.file
                            )
                    )
                    .setSubject(event.subject)
                    .setType("application/pdf");
            // Empty or null recipients are skipped, so the mail app opens with no To or Cc filled
            // in.
            if(!TextUtils.isEmpty(event.to)) {
                share.addEmailTo(event.to);
            }
            if(!TextUtils.isEmpty(event.cc)) {
                share.addEmailCc(event.cc);
            }
            share.startChooser();
        } else {
            ToastUtils.makeShortToast(this, R.string.invoice_screen_error_emailing_toast).show();
        }
    }

    @Subscribe
    public void onImageReadyEvent(ImageReadyEvent event) {
        if(event.success) {
            // Sends the image as image/png with an empty sms_body extra; when address is present,
            // it is added as the recipient.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("sms_body", "");
            intent.putExtra(
                    "android.intent.extra.STREAM",
                    FileProvider.getUriForFile(
                            this,
                            "com.quaneren.freeinvoicemaker.pdfprovider", event.file
                    )
            );
            intent.setType("image/png");
            if(!TextUtils.isEmpty(event.address)) {
                intent.putExtra("address", event.address);
            }
            startActivity(intent);
        } else {
            // Image failures show a long toast, while PDF failures show a short one.
            ToastUtils.makeToast(this, R.string.invoice_screen_error_imaging_toast, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.invoice_menu_delete:
                // Nothing is deleted here; the delete happens later in onDialogResult, and only if
                // the user confirms.
                ConfirmDialogFragment.newInstance(
                        getString(R.string.invoice_screen_delete_invoice_dialog_title),
                        getString(R.string.invoice_screen_delete_invoice_dialog_message)
                ).show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
                return true;
            case R.id.invoice_menu_payments:
                PaymentsActivity.start(this, getInvoiceId());
                return true;
            case R.id.invoice_menu_send_history:
                // Send history receives the id under the extra name "invoiceId", not the
                // "invoice_id" name this screen uses.
                startActivity(new Intent(this, SendEventsActivity.class).putExtra("invoiceId", getInvoiceId()));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration covers only the started state, so events posted while the screen is stopped
        // are not delivered here.
        Events.bus.register(this);
    }

    @Override
    protected void onStop() {
        Events.bus.unregister(this);
        super.onStop();
    }

    @Override
    public void onDialogResult(int resultCode, Map<String, String> extras) {
        if(resultCode == Activity.RESULT_OK) {
            // The invoice and its items live in two separate nodes, each keyed by uid and then
            // invoice id, so both are removed. The two removals are independent, and neither waits
            // for completion.
            FirebaseDatabase.getInstance().getReference()
                    .child("simple_invoices")
                    .child(FirebaseAuth.getInstance().getUid())
                    .child(getInvoiceId())
                    .removeValue();
            FirebaseDatabase.getInstance().getReference()
                    .child("simple_invoice_items")
                    .child(FirebaseAuth.getInstance().getUid())
                    .child(getInvoiceId())
                    .removeValue();

            // The toast and finish run immediately, before either removal is confirmed.
            ToastUtils.makeShortToast(this, R.string.invoice_screen_deleted_message).show();
            finish();
        }
    }

    /**
     * Returns null if the activity was started without the extra that start sets.
     */
    private String getInvoiceId() {
        return getIntent().getStringExtra("invoice_id");
    }

    /**
     * Public so code holding this activity can open one of the invoice's items by id.
     */
    public void openItem(String itemId) {
        ItemActivity.start(this, getInvoiceId(), itemId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.invoice_menu, menu);
        return true;
    }
}
