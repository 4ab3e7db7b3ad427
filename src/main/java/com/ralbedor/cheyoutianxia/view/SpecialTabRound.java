/*
 * The same tab with a 40dp icon. Its oval background, together with clipToOutline, clips the icon
 * image to a circle.
 */
package com.ralbedor.cheyoutianxia.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * 中间的大圆形图标标签
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, 40);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        mIcon.setBackground(round);
        mIcon.setClipToOutline(true);
    }
}
