/*
 * Shows the image named by the "uri" extra in a CropLayout. The crop button saves the centred
 * square as a PNG in the cache and returns its path in the "path" extra; any other click cancels.
 * The activity finishes in every case.
 */
package com.ralbedor.cheyoutianxia.tweet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.tweet.crop.CropLayout;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.selfdriving.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*裁剪头像：取图片中间的正方形*/
public class CropActivity extends BaseActivity {

    CropLayout mCropLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        mCropLayout.setImageUri(getIntent().getParcelableExtra("uri"));
    }

    @Override
    public void loadData() {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_crop) {
            // The same file name is used each time, so each crop overwrites the last one.
            File file = new File(getCacheDir(), "avatar.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                mCropLayout.cropBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
            } catch (IOException e) {
                // No result is set on this path, so the caller receives the default
                // RESULT_CANCELED.
                ToastUtils.showShortToast(this, "保存失败");
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
