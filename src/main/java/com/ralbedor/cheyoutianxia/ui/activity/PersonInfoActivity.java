/*
 * Shows the stored phone number and lets the user change the avatar. Tapping the phone row opens
 * ChangePhoneActivity. Tapping the avatar starts a chain of two results. First, a picker for any
 * image type returns under PICK. Its uri is then handed to CropActivity under CROP. Finally, the
 * file at the crop result's path extra is decoded into the avatar view.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.tweet.CropActivity;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.selfdriving.R;

/*个人信息：头像、手机号*/
public class PersonInfoActivity extends BaseActivity {

    private static final int PICK = 1, CROP = 2;
    private ImageView mIvAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        appBar.setNavigationTitle("个人信息");
        ((TextView) findViewById(R.id.tv_phone)).setText(MyApplication.getPref().phone);
        findViewById(R.id.ll_phone).setOnClickListener(v -> ActivityUtils.openActivity(this, ChangePhoneActivity.class));
        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvAvatar.setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK));
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result ends here for both request codes, so the crop step is
        // reached only with a picked image.
        if (resultCode != RESULT_OK) return;
        // Only PICK and CROP are ever started from this screen, so any result other than PICK is
        // handled as the crop result.
        if (requestCode == PICK) {
            // 选中的图片交给裁剪页
            startActivityForResult(new Intent(this, CropActivity.class).putExtra("uri", data.getData()), CROP);
        } else {
            // The cropped image is read from the file path CropActivity returns, not from a uri.
            mIvAvatar.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("path")));
        }
    }
}
