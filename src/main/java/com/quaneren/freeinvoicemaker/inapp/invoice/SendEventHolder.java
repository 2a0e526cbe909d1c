/*
 * Renders one delivery event of an invoice in a list row. The row shows the date and time, an icon
 * for how the invoice was sent, and a title and description chosen by the event type together with
 * the send method. The views are bound once per holder in the constructor, while bind() can run
 * many times on the same holder as rows are reused. Mail events take the recipient, carrier and
 * postal class from the event's metadata map.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.SendEventFree;

public class SendEventHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView mDate;

    @BindView
    ImageView mHelperImage;

    @BindView
    TextView mDescription;

    @BindView
    TextView mTitle;

    public SendEventHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SendEventFree event) {
        // Both strings come from the same millisecond timestamp: this one holds only the date and
        // the next only the time, both abbreviated and formatted for the device's locale.
        String formattedDate = DateUtils.formatDateTime(itemView.getContext(), event.event_timestamp,
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);

        String formattedTime = DateUtils.formatDateTime(itemView.getContext(), event.event_timestamp,
                DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME);

        // Puts the date on the first line and a smaller time on a second line.
        mDate.setText(Html.fromHtml(String.format("%s<br/><small>%s</small>", formattedDate, formattedTime)));

        // Each of the four send methods maps to its own 36dp icon.
        switch(event.send_type) {
            case MAIL:
                mHelperImage.setImageResource(R.drawable.ic_mailbox_black_36dp);
                break;
            case FAX:
                mHelperImage.setImageResource(R.drawable.ic_fax_black_36dp);
                break;
            case EMAIL:
                mHelperImage.setImageResource(R.drawable.ic_email_black_36dp);
                break;
            case TEXT:
                mHelperImage.setImageResource(R.drawable.ic_cellphone_message_black_36dp);
                break;
        }

        // Title and description are set only for listed combinations. Any other, such as a faxed
        // SENT event, shows neither.
        mTitle.setText(null);
        mDescription.setText(null);
        switch (event.event_type) {
            case SENT:
                if(event.send_type == SendEventFree.SendType.MAIL) {
                    mTitle.setText("Mail Sent");
                    // Three metadata entries fill the message in order: the recipient in bold,
                    // then the carrier, then the postal class.
                    mDescription.setText(Html.fromHtml(String.format("An envelope containing your invoice was sent to <b>%s</b> via %s %s.",
                            event.metadata.get("to"),
                            event.metadata.get("carrier"),
                            event.metadata.get("postal_class"))));
                } else if(event.send_type == SendEventFree.SendType.EMAIL) {
                    mTitle.setText("Email Sent");
                    mDescription.setText("An email was sent to your client with this invoice attached to it.");
                } else if(event.send_type == SendEventFree.SendType.TEXT) {
                    mTitle.setText("Text Sent");
                    mDescription.setText("A picture message of this invoice was sent to your client.");
                }
                break;
            // This case and the two below only produce text for mailed invoices, and the carrier
            // named in metadata starts the forwarded and returned messages.
            case OUT_FOR_DELIVERY:
                if(event.send_type == SendEventFree.SendType.MAIL) {
                    mTitle.setText("Out for Delivery");
                    mDescription.setText("Your invoice was reported as Out for Delivery and should be arriving today.");
                }
                break;
            case FORWARDED:
                if(event.send_type == SendEventFree.SendType.MAIL) {
                    mTitle.setText("Mail Forwarded");
                    mDescription.setText(String.format("%s has reported that your mail was forwarded to another address.",
                            event.metadata.get("carrier")));
                }
                break;
            case RETURNED_TO_SENDER:
                if(event.send_type == SendEventFree.SendType.MAIL) {
                    mTitle.setText("Mail Returned");
                    mDescription.setText(String.format("%s has reported that your mail was returned to you.",
                            event.metadata.get("carrier")));
                }
                break;
        }
    }
}
