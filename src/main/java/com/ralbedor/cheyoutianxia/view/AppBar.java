/*
 * Builds the title bar in code as a horizontal row: a back image, the title and a right image,
 * centered vertically on the main color. Callers set the title and the right icon, or use the
 * getters to reach the back image and title view and restyle them.
 */
package com.ralbedor.cheyoutianxia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.selfdriving.R;

/**
 * The title bar: a back image that finishes the activity, the title, and an optional right image.
 */
public class AppBar extends LinearLayout {
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mRight;

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.main_color);
        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.ic_back);
        // The cast needs the bar to sit in an Activity context; in any other context a tap on back
        // throws ClassCastException.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        mRight = new ImageView(context);
        // 48dp converted to pixels for both square images; at density 3 that is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(mBack, new LayoutParams(size, size));
        // Width 0 with weight 1 lets the title take all the space between the two equal images, so
        // the title stays centered.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRight, new LayoutParams(size, size));
    }

    public ImageView getNavigationImageBack() {
        return mBack;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public void setNavigationTitle(String title) {
        mTitle.setText(title);
    }

    public void setNavigationRight(int icon, OnClickListener listener) {
        mRight.setImageResource(icon);
        mRight.setOnClickListener(listener);
    }
}
