/*
 * Connects InvoiceFragment to its layout. The constructor looks up each view by id, assigns the
 * annotated fields, and attaches click listeners that forward to onNotesClicked, onClientClicked
 * and onAddItemClicked. The three clicked views are also kept here, so that unbind can detach
 * their listeners after clearing the fragment's fields. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneren.freeinvoicemaker.R;

public class InvoiceFragment_ViewBinding implements Unbinder
{
	private InvoiceFragment target;

	private View notesView;

	private View clientView;

	private View addItemView;

	public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source)
	{
		this.target = target;

		target.mIdKeyValue = Utils.findRequiredViewAsType(source, R.id.edit_invoice_id_keyvalue, "field 'mIdKeyValue'", KeyValueView.class);
		target.mCreationDateKeyValue = Utils.findRequiredViewAsType(source, R.id.edit_invoice_date_keyvalue, "field 'mCreationDateKeyValue'", KeyValueView.class);
		View view;
		// Notes and client are each fetched once as a plain View and then cast, so one lookup
		// serves both the field and the click listener; a wrong type makes castView throw with the
		// field name in the message.
		view = Utils.findRequiredView(source, R.id.edit_invoice_notes_keyvalue, "field 'mNotesKeyValue' and method 'onNotesClicked'");
		target.mNotesKeyValue = Utils.castView(view, R.id.edit_invoice_notes_keyvalue, "field 'mNotesKeyValue'", KeyValueView.class);
		notesView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// on these views starts one handler call rather than two.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onNotesClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.edit_invoice_client_keyvalue, "field 'mClientKeyValue' and method 'onClientClicked'");
		target.mClientKeyValue = Utils.castView(view, R.id.edit_invoice_client_keyvalue, "field 'mClientKeyValue'", KeyValueView.class);
		clientView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClientClicked(v);
			}
		});
		target.mSubtotalsRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_invoice_items_subtotals, "field 'mSubtotalsRecyclerView'", RecyclerView.class);
		target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.edit_invoice_download_button, "field 'mDownloadButton'", Button.class);
		target.mSendButton = Utils.findRequiredViewAsType(source, R.id.edit_invoice_send_button, "field 'mSendButton'", Button.class);
		// The add-item view has no field; it is kept in addItemView only so that its listener can
		// be removed.
		view = Utils.findRequiredView(source, R.id.edit_invoice_add_invoice_item, "method 'onAddItemClicked'");
		addItemView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onAddItemClicked(v);
			}
		});
	}

	@Override
	public void unbind()
	{
		InvoiceFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIdKeyValue = null;
		target.mCreationDateKeyValue = null;
		target.mNotesKeyValue = null;
		target.mClientKeyValue = null;
		target.mSubtotalsRecyclerView = null;
		target.mDownloadButton = null;
		target.mSendButton = null;

		// Detaching the listeners stops them from holding target after unbind, since each
		// anonymous listener captured it.
		notesView.setOnClickListener(null);
		notesView = null;
		clientView.setOnClickListener(null);
		clientView = null;
		addItemView.setOnClickListener(null);
		addItemView = null;
	}
}
