// Stand-in for AndroidX's AppCompatDialog: a platform Dialog with the given theme.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
