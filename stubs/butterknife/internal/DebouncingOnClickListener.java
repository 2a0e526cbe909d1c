// Stand-in for ButterKnife's DebouncingOnClickListener: runs doClick for a click, then ignores
// further clicks on this listener until the main looper's next pass.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
