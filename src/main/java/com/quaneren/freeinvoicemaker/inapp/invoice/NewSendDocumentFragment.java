/*
 * A dialog that lists every SendOption and acts on the one the user picks. Picks arrive as
 * SendOptionSelection events on Events.bus, which this fragment receives only between onStart and
 * onStop. Copy-link puts a link built from the user id, invoice key and client key on the
 * clipboard. Any other option closes the dialog, reads the invoice's client once from
 * simple_clients and passes the invoice's PDF or image URL and the client's contact details to a
 * sharing service. The invoice travels in the fragment arguments set by newInstance.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.FreeInvoiceApp;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Client;
import com.zennoza.invoicemakerpro.backend.Invoice;

import events.Events;

import org.greenrobot.eventbus.Subscribe;

import ui.SendOption;
import ui.SendOptionDecoration;

import toast.ToastUtils;

public class NewSendDocumentFragment extends AppCompatDialogFragment {
  /**
   * Invoice must be Serializable for putSerializable; getInvoice reads it back under the same
   * "invoice" key.
   */
  public static NewSendDocumentFragment newInstance(Invoice invoice) {
    Bundle args = new Bundle();
    args.putSerializable("invoice", invoice);
    NewSendDocumentFragment fragment = new NewSendDocumentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Fetched on attach so the clipboard is ready before any selection event arrives.
    clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, getTheme());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_new_send_document, container, false);
  }

  ClipboardManager clipboardManager;

  /**
   * The activity is captured before dismiss, because a dismissed fragment detaches and getActivity
   * would then return null inside the later database callback.
   */
  @Subscribe public void onSendOptionSelected(final SendOptionSelection selection) {
    SendOption sendOption = selection.getSendOption();
    final FragmentActivity activity = getActivity();
    if (sendOption == SendOption.COPY_LINK) {
      // The link format has three slots, filled in order with the signed-in user id, the invoice's
      // firebase_key and its client_firebase_key.
      ClipData clipData = ClipData.newPlainText("PDF",
        String.format("https://invoices.example/f/view/%s/%s?c=%s",
          FirebaseAuth.getInstance().getUid(),
          getInvoice().firebase_key,
          getInvoice().client_firebase_key));
      clipboardManager.setPrimaryClip(clipData);
      ToastUtils.makeToast(activity, R.string.invoice_screen_link_copied_toast, Toast.LENGTH_LONG).show();
      dismiss();
    } else {
      ToastUtils.makeToast(activity, "Please wait\u2026").show();
      dismiss();
      // Reads simple_clients/<user id>/<client key> once. The dialog is already dismissed when the
      // result arrives, so only the captured activity is used for UI.
      FirebaseDatabase
          .getInstance()
          .getReference()
          .child("simple_clients")
          .child(FirebaseAuth.getInstance().getUid())
          .child(getInvoice().client_firebase_key).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override public void onDataChange(DataSnapshot dataSnapshot) {

          // A client record that is gone shares with no address, as a client without one does.
          Client client = dataSnapshot.exists() ? dataSnapshot.getValue(Client.class) : new Client();
          // EMAIL shares the PDF URL with the client's email and additional_email_one, using a
          // subject such as "New invoice INV-7 from <company name>" and the display id. TEXT
          // shares the image URL with the billing phone number. Any other option does nothing
          // here.
          switch (sendOption) {
            case EMAIL:
              DownloadAndShareService.start(activity,
                getInvoice().pdf_url, client.email, client.additional_email_one,
                "New invoice " + getInvoice().display_id + " from " + FreeInvoiceApp.getInstance().getCompany().company_information.company_name,
                getInvoice().display_id);
              break;
            case TEXT:
              PngAndShareService.startSharing(activity, getInvoice().jpg_url, client.billing_phone_number);
              ToastUtils.makeToast(activity, "Please wait\u2026").show();

              break;
            default:
              break;
          }
        }

        // The error toast depends on the option: EMAIL gets the emailing message, and every other
        // option gets the imaging message.
        @Override public void onCancelled(DatabaseError databaseError) {
          ToastUtils.makeToast(activity, sendOption == SendOption.EMAIL ? R.string.invoice_screen_error_emailing_toast
            : R.string.invoice_screen_error_imaging_toast, Toast.LENGTH_LONG).show();
        }
      });
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Registering and unregistering in onStart and onStop limits event delivery to the time the
    // dialog is visible.
    Events.bus.register(this);
  }

  @Override public void onStop() {
    Events.bus.unregister(this);
    super.onStop();
  }

  @BindView RecyclerView mSendOptionsRecycler;

  /**
   * The bind call uses the fragment's own view, which exists only from this callback on.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    mSendOptionsRecycler.addItemDecoration(new SendOptionDecoration(getActivity()));
    mSendOptionsRecycler.setAdapter(new SendOptionsAdapter());
  }

  private Invoice getInvoice() {
    return (Invoice) getArguments().getSerializable("invoice");
  }

  /**
   * One row per SendOption, in declaration order: the position indexes values() directly, and the
   * count is its length. The class is static, so it holds no reference to the fragment.
   */
  private static class SendOptionsAdapter extends RecyclerView.Adapter<SendOptionViewHolder> {
    @Override public void onBindViewHolder(SendOptionViewHolder holder, int position) {
      holder.bind(SendOption.values()[position]);
    }

    @Override public SendOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SendOptionViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.send_option_view_holder, parent, false));
    }

    @Override public int getItemCount() {
      return SendOption.values().length;
    }
  }
}
