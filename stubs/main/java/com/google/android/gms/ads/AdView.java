/*
 * Stand-in for the Google Mobile Ads banner (stubs/, see README): no ads are fetched; once it
 * is given a request it shows a plain placeholder text.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Publicidad");
    }
}
