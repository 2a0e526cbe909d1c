/*
 * Downloads an image from a URL on the IntentService worker thread, saves it under the app's files
 * directory and reports the outcome on the shared event bus. startSharing packs the URL and an
 * optional recipient into the intent. onHandleIntent copies the response body to a file whose path
 * mirrors the URL path, then posts a successful ImageReadyEvent carrying that file and the
 * recipient. Any exception along the way, including a missing or malformed URL, is logged and
 * turned into a failed event with no file.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import common.ImageReadyEvent;
import common.IoUtils;
import events.Events;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PngAndShareService extends IntentService {
    public PngAndShareService() {
        super(PngAndShareService.class.getName());
    }

    /**
     * An empty or null recipient is not put in the intent, so the event's address is then null.
     */
    public static void startSharing(Context context, String imageUrl, String to) {
        Intent service = new Intent(context, PngAndShareService.class);
        service.putExtra("url", imageUrl);
        if(!TextUtils.isEmpty(to)) {
            service.putExtra("to", to);
        }

        context.startService(service);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");

        try {
            URL urlDownload = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) urlDownload.openConnection();

            // The file name is the URL path; its folders are made inside the jpg folder.
            File file = new File(getFilesDir(), "jpg");
            file.mkdir();
            File imageFile = new File(file, (urlDownload.getPath()));
            // The trailing separator makes the prefix test match only paths inside the folder, not
            // a sibling such as jpg2. For example, URL path /x/inv.png resolves to <files
            // dir>/jpg/x/inv.png and passes, while /../y.png resolves outside the folder and is
            // rejected.
            String basePath = file.getCanonicalPath() + File.separator;
            if (!imageFile.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Image path outside of image folder: " + urlDownload.getPath());
            }

            // Creates the folders named in the URL path before the file is opened for writing.
            imageFile.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(imageFile);
                 BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream())) {
                IoUtils.copy(in, fos);
            } finally {
                // Try-with-resources closes both streams before this finally runs, so the
                // connection is released after the copy whether or not it succeeded.
                urlConnection.disconnect();
            }

            ImageReadyEvent event = new ImageReadyEvent(true, imageFile);
            event.address = intent.getStringExtra("to");
            Events.bus.post(event);
        } catch(Exception e) {
            Events.bus.post(new ImageReadyEvent(false, null));
            Log.e(PngAndShareService.class.getName(), "Error downloading and sharing PNG", e);
        }
    }

}
