/*
 * Stand-in for SpinKit's SpinKitView (the library is served by no registry reachable here): a plain
 * indeterminate ProgressBar that shows whatever drawable the app hands it.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
