package common;

import java.io.File;

/**
 * Posted when the invoice image for a text message has been downloaded, or failed to (success
 * false, no file). address is the phone number to send it to, if any.
 */
public class ImageReadyEvent {
    public final boolean success;
    public final File file;
    public String address;

    public ImageReadyEvent(boolean success, File file) {
        this.success = success;
        this.file = file;
    }
}
