package ui;

import com.quaneren.freeinvoicemaker.R;

/**
 * The ways of sending an invoice, in the order they are listed, each with its icon and title.
 */
public enum SendOption {
    COPY_LINK(R.drawable.ic_link_black_36dp, R.string.send_option_copy_link),
    EMAIL(R.drawable.ic_email_black_36dp, R.string.send_option_email),
    TEXT(R.drawable.ic_cellphone_message_black_36dp, R.string.send_option_text);

    public final int icon;
    public final int title;

    SendOption(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }
}
