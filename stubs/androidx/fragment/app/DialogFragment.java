// Stand-in for AndroidX's DialogFragment: a fragment shown in a Dialog (from onCreateDialog, with
// the onCreateView view as its content) that shows while started; dismissing it removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NO_TITLE = 1;

    private int style;
    private int theme;
    private boolean cancelable = true;
    private Dialog dialog;

    public void setStyle(int style, int theme) {
        this.style = style;
        if (theme != 0) this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme());
    }

    public void show(FragmentManager manager, String tag) {
        manager.add(this, 0, tag);
    }

    /** Removes the fragment, which dismisses its dialog. */
    public void dismiss() {
        if (manager != null) manager.remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    /** The dialog went away (a button of an AlertDialog, back key, ...): the fragment is removed too. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    @Override
    void createView() {
        dialog = onCreateDialog(null);
        if (style == STYLE_NO_TITLE) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
        View view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
    }

    @Override
    void destroyView() {
        onDestroyView();
        dialog.dismiss();
        dialog = null;
    }
}
