/*
 * Decodes the image at a content Uri into a bitmap shown in a child ImageView, and cuts the
 * largest centred square from it.
 */
package com.ralbedor.cheyoutianxia.tweet.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/*显示待裁剪的图片，裁出居中的最大正方形*/
public class CropLayout extends FrameLayout {

    private final ImageView mImageView;
    private Bitmap mBitmap;

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        addView(mImageView);
    }

    public void setImageUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A Uri that cannot be read reaches the caller as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        mImageView.setImageBitmap(mBitmap);
    }

    public Bitmap cropBitmap() {
        // Example: 400x300 gives s=300 and offsets (50, 0), which cuts 300x300 from the middle;
        // setImageUri must run first.
        int w = mBitmap.getWidth(), h = mBitmap.getHeight(), s = Math.min(w, h);
        return Bitmap.createBitmap(mBitmap, (w - s) / 2, (h - s) / 2, s, s);
    }
}
