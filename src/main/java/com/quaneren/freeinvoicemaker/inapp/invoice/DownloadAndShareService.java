/*
 * Downloads an invoice PDF from a URL into app storage and announces the result on the event bus.
 * start packs the url, recipients, subject and display id into intent extras. onHandleIntent runs
 * on the IntentService worker thread and saves the file as INV<displayId>.pdf under files/pdf. It
 * then posts an EmailReadyEvent that carries the file and the mail fields, or a failed event with
 * no file if any step throws.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import events.Events;

import common.EmailReadyEvent;
import common.IoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAndShareService extends IntentService {

    public static void start(
            Context context,
            String url,
            String to,
            String cc,
            String subject,
            String displayId
    ) {
        Intent service = new Intent(context, DownloadAndShareService.class);

        service.putExtra("url", url);
        service.putExtra("to", to);
        service.putExtra("cc", cc);
        service.putExtra("subject", subject);
        service.putExtra("displayId", displayId);
        context.startService(service);
    }

    public DownloadAndShareService() {
        // The name is used to label the worker thread.
        super(DownloadAndShareService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // For example, displayId 1042 gives INV1042.pdf, and a null displayId gives
            // INVnull.pdf.
            String fileName = String.format("INV%s.pdf", intent.getStringExtra("displayId"));
            File directory = new File(getFilesDir(), "pdf");
            // The result of mkdir is not checked; an existing directory is fine, and any other
            // failure surfaces when the file is opened for writing.
            directory.mkdir();
            File file = new File(directory, fileName);
            // Both streams are closed before the finally block disconnects, and an existing file
            // with the same name is overwritten.
            try (FileOutputStream output = new FileOutputStream(file);
                 BufferedInputStream input = new BufferedInputStream(connection.getInputStream())) {
                IoUtils.copy(input, output);
            } finally {
                connection.disconnect();
            }

            EmailReadyEvent event = new EmailReadyEvent(true, file);
            event.to = intent.getStringExtra("to");
            event.cc = intent.getStringExtra("cc");
            event.subject = intent.getStringExtra("subject");
            Events.bus.post(event);
        } catch(Exception e) {
            Events.bus.post(new EmailReadyEvent(false, null));
            Log.e(DownloadAndShareService.class.getName(), "Error downloading and sharing file", e);
        }
    }

}
