// Stand-in for AndroidX's ShareCompat: IntentBuilder makes an ACTION_SEND intent (stream with a
// read grant, subject, type, to/cc addresses) and starts it through a chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ShareCompat {
    private ShareCompat() {}

    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private final List<String> to = new ArrayList<>();
        private final List<String> cc = new ArrayList<>();
        private CharSequence chooserTitle;

        /**
         * Unlike AndroidX, whose builder also puts the calling package and calling activity into
         * the intent's extras, this stub sets no extras here.
         */
        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity launchingActivity) {
            return new IntentBuilder(launchingActivity);
        }

        public IntentBuilder setChooserTitle(int resId) {
            chooserTitle = activity.getText(resId);
            return this;
        }

        public IntentBuilder setStream(Uri streamUri) {
            intent.putExtra(Intent.EXTRA_STREAM, streamUri);
            intent.setClipData(ClipData.newRawUri(null, streamUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return this;
        }

        public IntentBuilder setSubject(String subject) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            return this;
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder addEmailTo(String address) {
            to.add(address);
            return this;
        }

        public IntentBuilder addEmailCc(String address) {
            cc.add(address);
            return this;
        }

        public void startChooser() {
            if (!to.isEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, to.toArray(new String[0]));
            if (!cc.isEmpty()) intent.putExtra(Intent.EXTRA_CC, cc.toArray(new String[0]));
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
