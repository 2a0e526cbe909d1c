package ui;

import android.content.Context;

/**
 * Divider lines between the send options.
 */
public class SendOptionDecoration extends ListDividerDecoration {
    public SendOptionDecoration(Context context) {
        super(context);
    }
}
