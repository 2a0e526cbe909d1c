/*
 * Shows and edits one invoice kept in the Firebase Realtime Database, chosen by the invoice_id
 * argument. onCreate builds references to the invoice node and to its item list, both under the
 * signed-in user's id. onViewCreated hands both references to the item adapter, and onStart
 * listens to the invoice node so that each change is rendered by bindInvoice until onStop removes
 * the listener. Taps open dialogs for client, notes, id and date. Chosen clients and dates are
 * written back to the invoice node and then reported to InvoiceSync.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.quaneren.freeinvoicemaker.inapp.client.ClientActivity;
import com.quaneren.freeinvoicemaker.inapp.client.NewClientFragment;
import com.zennoza.invoicemakerpro.backend.Client;
import com.zennoza.invoicemakerpro.backend.Company;
import com.zennoza.invoicemakerpro.backend.Invoice;

import java.text.DateFormat;
import java.util.Calendar;

import com.google.common.collect.ImmutableMap;

import formatting.InvoiceFormatter;
import sync.InvoiceSync;
import ui.InvoiceIdDialogFragment;
import ui.ListDividerDecoration;

public class InvoiceFragment extends Fragment implements
	ClientSelectionCallback, DatePickerFragment.DatePickedListener
{
	private static final String TAG = InvoiceFragment.class.getName();

	/**
	 * These fields are assigned by InvoiceFragment_ViewBinding, which also gives the notes and
	 * client views their click handlers.
	 */
	@BindView KeyValueView mIdKeyValue;
	@BindView KeyValueView mCreationDateKeyValue;
	@BindView KeyValueView mNotesKeyValue;
	@BindView KeyValueView mClientKeyValue;
	@BindView RecyclerView mSubtotalsRecyclerView;
    @BindView Button mDownloadButton;
	@BindView Button mSendButton;
	ClipboardManager clipboardManager;

	InvoiceListAdapter itemsAdapter;

	/**
	 * Kept so that onStop removes exactly the listener that onStart added.
	 */
	private ValueEventListener invoiceListener;
	private DatabaseReference invoiceRef;
	private DatabaseReference itemsRef;

	/**
	 * Callers must use this factory because onCreate and getInvoiceId read the id back from the
	 * arguments under the key invoice_id.
	 */
	public static InvoiceFragment newInstance(String invoiceId)
	{
		InvoiceFragment fragment = new InvoiceFragment();
		Bundle args = new Bundle();
		args.putString("invoice_id", invoiceId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * This fragment is passed as the dialog's target, and its ClientSelectionCallback methods
	 * below either save a chosen client or open NewClientFragment.
	 */
	@OnClick
	public void onClientClicked(View view)
	{
		SelectClientFragment.newInstance(this)
			.show(
				getFragmentManager(),
				SelectClientFragment.class.getName());
	}

	/**
	 * The dialog gets only the invoice id, not the loaded Invoice.
	 */
	@OnClick
	public void onNotesClicked(View view)
	{
		CustomMessageFragment.newInstance(getInvoiceId())
			.show(
				getFragmentManager(),
				CustomMessageFragment.class.getName());
	}

	@OnClick
	public void onAddItemClicked(View view)
	{
		// push() makes a new unique child key locally without writing anything, so the item editor
		// opens on a key that has no stored data yet. The host is cast to InvoiceActivity, so this
		// fragment must live inside that activity.
		DatabaseReference newItemRef = itemsRef.push();
		((InvoiceActivity) getActivity())
			.openItem(newItemRef.getKey());
	}

	private void showDatePicker(Company company, Invoice invoice, View view)
	{
		// The picker opens on the stored creation date read in the company's time zone, so the day
		// it shows matches the one bindInvoice displays.
		final Calendar calendar = Calendar.getInstance(
			InvoiceFormatter.getTimeZone(
				company.currency_configuration.timezone));

		calendar.setTimeInMillis(
			invoice.creation_date_epoch);
		DatePickerFragment.newInstance(this, calendar)
			.show(
				getFragmentManager(),
				DatePickerFragment.class.getName());
	}


    /**
     * Logs the click to Analytics, then asks Android to open pdf_url with the type
     * application/pdf. If no installed app accepts that type, it retries with the bare URL so that
     * any handler for the link can take it.
     */
    private void downloadPdf(Invoice invoice, View view){

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("invoice_download_clicked", bundle);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).
                    setDataAndType(Uri.parse(invoice.pdf_url), "application/" + "pdf"));
        } catch (ActivityNotFoundException e) {
            // no application found to open the file
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(invoice.pdf_url)));
        }
    }

	/**
	 * Returning true marks the long-press as consumed, so it is not also handled as a normal
	 * click.
	 */
	private boolean openClient(Invoice invoice, View view)
	{
		ClientActivity
			.start(getActivity(), invoice.client_firebase_key);
		return true;
	}

	/**
	 * Runs on every snapshot from the onStart listener, so all texts and listeners are rebuilt
	 * from invoice alone; the lambdas capture this snapshot's invoice until the next one replaces
	 * them.
	 */
	private void bindInvoice(final Invoice invoice)
	{
		// The company settings supply the time zone used to show the creation date.
		Company company = FreeInvoiceApp.getInstance().getCompany();

		mIdKeyValue
			.setValueText(invoice.display_id);
		mCreationDateKeyValue
			.setValueText(InvoiceFormatter.format(
				company.currency_configuration.timezone,
				invoice.date_format_option,
				invoice.creation_date_epoch,
				DateFormat.LONG));
		mNotesKeyValue
			.setValueText(invoice.custom_message);
		// A client counts as set only when its Firebase key is non-empty. Otherwise the name is
		// cleared and long-press is switched off, even if client_name still holds text.
		if (!TextUtils.isEmpty(invoice.client_firebase_key))
		{
			mClientKeyValue
				.setValueText(invoice.client_name);
			mClientKeyValue
				.setOnLongClickListener(
					(view) -> openClient(invoice, view));
		} else
		{
			mClientKeyValue.setOnLongClickListener(null);
			mClientKeyValue.setValueText(null);
		}

		mIdKeyValue
			.setOnClickListener(view ->
				showInvoiceIdDialog(invoice, view));

		mCreationDateKeyValue
			.setOnClickListener(view ->
				showDatePicker(company, invoice, view));

		// Download and send are wired only once a PDF URL exists. If no client is set, the send
		// button shows a toast instead of the send dialog.
		if (!TextUtils.isEmpty(invoice.pdf_url))
		{

            mDownloadButton.setOnClickListener(view ->
                    downloadPdf(invoice, view));

			if (TextUtils.isEmpty(invoice.client_firebase_key))
			{
				mSendButton
						.setOnClickListener(view ->
								showClientRequiredToast(view));
			} else
			{
				mSendButton
						.setOnClickListener(view ->
								sendInvoice(invoice, view));
			}
		}
	}

	@Override public void onAttach(Context context)
	{
		super.onAttach(context);
		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both paths are scoped to the user: simple_invoices/<uid>/<invoiceId> and
		// simple_invoice_items/<uid>/<invoiceId>. A signed-in user is required, because
		// getCurrentUser() is dereferenced directly and returns null when nobody is signed in.
		invoiceRef = FirebaseDatabase
			.getInstance().getReference()
			.child("simple_invoices")
			.child(FirebaseAuth.getInstance().getCurrentUser().getUid())
			.child(getInvoiceId());

		itemsRef = FirebaseDatabase
			.getInstance().getReference()
			.child("simple_invoice_items")
			.child(FirebaseAuth.getInstance().getCurrentUser().getUid())
			.child(getInvoiceId());
	}

	@Override public void onDestroyView()
	{
		// Each onViewCreated builds a new adapter, so the adapter tied to the outgoing view is
		// released here before the view is torn down.
		itemsAdapter.release();
		super.onDestroyView();
	}

    /**
     * Opens the send dialog with the invoice from the most recent snapshot.
     */
    private void sendInvoice(Invoice invoice, View view) {
	    NewSendDocumentFragment.newInstance(invoice)
                .show(getFragmentManager(),
                        NewSendDocumentFragment.class.getName());
	}

	@Override public void onStart()
	{
		super.onStart();

		// Firebase calls onDataChange once with the current value and again after every change,
		// until onStop removes the listener. A node that does not exist leaves the screen as it
		// was.
		invoiceListener =
			invoiceRef.addValueEventListener(
				new ValueEventListener()
				{
					@Override
					public void onDataChange(DataSnapshot snapshot)
					{
						if (snapshot.exists())
						{
							bindInvoice(
								snapshot.getValue(Invoice.class));
						}
					}

					@Override
					public void onCancelled(DatabaseError databaseError)
					{
						Log.e(TAG, "Error listening to invoice", databaseError.toException());
					}
				});
	}

	private String getInvoiceId()
	{
		return getArguments().getString("invoice_id");
	}

	/**
	 * Serves as the completion callback of saveClient's update and passes the invoice id to
	 * InvoiceSync; firebaseError is not consulted.
	 */
	private void onSaveComplete(DatabaseError firebaseError, DatabaseReference firebase)
	{
		InvoiceSync.onInvoiceChanged(getInvoiceId());
	}

	/**
	 * Has the same effect as onClientSelected.
	 */
	public void onClientSelected2(Client client)
	{
		saveClient(client);
	}

	public void saveClient(Client client)
	{
		// updateChildren writes only these two keys in one update and leaves the rest of the
		// invoice untouched, so the client key and name change together.
		invoiceRef
			.updateChildren(
				ImmutableMap.of(
					"client_firebase_key", client.firebase_key,
					"client_name", client.name),
				this::onSaveComplete);
	}

	/**
	 * The ClientSelectionCallback onCancelled opens NewClientFragment, again with this fragment as
	 * its target.
	 */
	@Override public void onCancelled()
	{
		NewClientFragment.newInstance(InvoiceFragment.this)
			.show(
				getFragmentManager(),
				NewClientFragment.class.getName());
	}

	@Override public void onClientSelected(Client client)
	{
		saveClient(client);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(
			R.layout.fragment_edit_invoice,
			container,
			false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Must run before the adapter and RecyclerView are used, because it assigns the @BindView
		// fields.
		ButterKnife.bind(this, view);

		// The adapter receives both the item list reference and the invoice reference.
		itemsAdapter =
			new InvoiceListAdapter(
				view.getContext(),
				itemsRef,
				invoiceRef);

		mSubtotalsRecyclerView.addItemDecoration(
			new ListDividerDecoration(getContext()));
		mSubtotalsRecyclerView.setAdapter(
			itemsAdapter);
	}

	@Override public void onStop()
	{
		// Removes the listener added in onStart, so no snapshot reaches bindInvoice while the
		// fragment is stopped.
		invoiceRef.removeEventListener(invoiceListener);
		super.onStop();
	}

	private void showInvoiceIdDialog(Invoice invoice, View view)
	{
		// Passes both the invoice's database key from the arguments and its display_id.
		InvoiceIdDialogFragment.newInstance(getInvoiceId(), invoice.display_id)
			.show(getFragmentManager(), InvoiceIdDialogFragment.class.getName());
	}

	@Override
	public void onDatePicked(int year, int month, int dayOfMonth)
	{
		// The calendar starts at the current instant in the company time zone.
		final Calendar calendar = Calendar.getInstance(
			InvoiceFormatter.getTimeZone(
				FreeInvoiceApp
					.getInstance()
					.getCompany().currency_configuration.timezone));

		// Only day, month and year are replaced, so the stored epoch keeps the current time of
		// day. Calendar.MONTH counts from 0, so month must arrive zero-based: 11 means December.
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);

		invoiceRef
			.child("creation_date_epoch")
			.setValue(
				calendar.getTimeInMillis(),
				new DatabaseReference.CompletionListener()
				{
					@Override
					public void onComplete(DatabaseError firebaseError, DatabaseReference firebase)
					{
						// InvoiceSync is told only after the write succeeds.
						if (firebaseError == null)
						{
							InvoiceSync.onInvoiceChanged(InvoiceFragment.this.getInvoiceId());
						}
					}
				});
	}

	/**
	 * Static because it needs nothing but the clicked view's context.
	 */
	private static void showClientRequiredToast(View view)
	{
		Toast
			.makeText(
				view.getContext(),
				R.string.invoice_screen_please_select_client,
				Toast.LENGTH_LONG)
			.show();
	}
}
