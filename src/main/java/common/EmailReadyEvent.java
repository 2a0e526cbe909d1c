package common;

import java.io.File;

/**
 * Posted when the invoice PDF for an email has been downloaded, or failed to (success false, no
 * file).
 */
public class EmailReadyEvent {
    public final boolean success;
    public final File file;
    public String subject;
    public String to;
    public String cc;

    public EmailReadyEvent(boolean success, File file) {
        this.success = success;
        this.file = file;
    }
}
