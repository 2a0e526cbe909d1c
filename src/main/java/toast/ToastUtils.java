/*
 * Wraps Toast.makeText for a string resource or plain text: error gives a long toast,
 * makeShortToast and the text overload a short one, and makeToast with a duration passes that
 * duration through unchanged.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the app's toasts; the caller shows them.
 */
public class ToastUtils {

    public static Toast error(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_LONG);
    }

    public static Toast makeShortToast(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
