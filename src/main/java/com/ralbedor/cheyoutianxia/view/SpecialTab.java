/*
 * A bottom tab built in code: a vertical, centered layout that fills the tab holds a square icon
 * above a 12sp title. initialize sets the two icons and the title and leaves the tab unchecked;
 * setChecked then swaps the icon and the text color.
 */
package com.ralbedor.cheyoutianxia.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部标签：图标在上，文字在下，选中时换图标和文字颜色
 */
public class SpecialTab extends BaseTabItem {
    protected ImageView mIcon;
    private TextView mTitle;
    private int mDrawable;
    private int mCheckedDrawable;
    private int mTextDefaultColor = Color.GRAY;
    private int mTextCheckedColor = Color.BLACK;

    public SpecialTab(Context context) {
        this(context, 24);
    }

    protected SpecialTab(Context context, int iconDp) {
        super(context);
        // Converts iconDp to pixels: 24dp at density 2 is 48 px. Subclasses pass other sizes.
        int size = (int) (iconDp * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        layout.addView(mIcon, size, size);
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        layout.addView(mTitle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void initialize(int drawable, int checkedDrawable, String title) {
        mDrawable = drawable;
        mCheckedDrawable = checkedDrawable;
        mTitle.setText(title);
        // Applies the unchecked icon and the default color at once, so the tab shows something
        // before the strip checks one.
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        mTextDefaultColor = color;
        mTitle.setTextColor(color);
    }

    public void setTextCheckedColor(int color) {
        // Only stored; the new color shows at the next setChecked(true).
        mTextCheckedColor = color;
    }

    @Override
    public void setChecked(boolean checked) {
        mIcon.setImageResource(checked ? mCheckedDrawable : mDrawable);
        mTitle.setTextColor(checked ? mTextCheckedColor : mTextDefaultColor);
    }

    @Override
    public String getTitle() {
        // Reads the title back from the TextView, so it is the text that initialize set.
        return mTitle.getText().toString();
    }
}
