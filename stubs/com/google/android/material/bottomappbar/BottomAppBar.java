// Stand-in for Material's BottomAppBar: an AndroidX Toolbar placed at the bottom by its layout.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like Material's, a bottom bar shows no title: its middle holds the round button. */
    @Override
    public void setTitle(CharSequence title) {
    }
}
