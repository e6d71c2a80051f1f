// Stand-in for the ad SDK (no ad service here): a banner is a plain grey box of its size, shown
// once loaded; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density));
    }
}
