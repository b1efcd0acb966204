/*
 * Shows the signed-in user's account details and lets the user open screens that change the
 * nickname or the phone number. The details are fetched from the account endpoint on every resume,
 * and AccountInfoCallback handles the result. Tapping the avatar opens an image picker. The picked
 * image is copied to a cache file and sent Base64-encoded to the upload endpoint, with
 * UploadPhotoCallback handling the reply.
 */
package com.pelvivel.lw.module.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.ToastUtils;
import com.pelvivel.mitang.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号信息：头像、昵称、手机号与微信绑定状态；可改头像、昵称、手机号或绑定手机号
 */
public class AccountManagerActivity extends BaseBackActivity implements View.OnClickListener {
    static final String TAG = AccountManagerActivity.class.getSimpleName();

    private static final int PICK_PHOTO_REQUEST_CODE = 1;

    ImageView accountImage;
    TextView nameTxt;
    TextView phoneTxt;
    TextView mTv_updata;
    TextView weixinBindTxt;
    View accountWeixinLayout;
    String mPhone;
    String mWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        accountImage = findViewById(R.id.account_image);
        nameTxt = findViewById(R.id.name_txt);
        phoneTxt = findViewById(R.id.phone_txt);
        mTv_updata = findViewById(R.id.tv_updata);
        weixinBindTxt = findViewById(R.id.weixin_bind_txt);
        accountWeixinLayout = findViewById(R.id.account_weixin_layout);
        findViewById(R.id.back_btn).setOnClickListener(this);
        accountImage.setOnClickListener(this);
        findViewById(R.id.account_name_layout).setOnClickListener(this);
        findViewById(R.id.account_phone_layout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserHelper.getUserId());
        // Runs in onResume rather than onCreate, so edits made on the nickname or phone screens
        // show on return.
        BusinessRequest.request(RequestConstants.MINE_CENTER, params, new AccountInfoCallback(this));
    }

    /**
     * 中国大陆 11 位手机号
     */
    boolean isChinaPhoneLegal(String phone) {
        // matches() needs the whole string to fit: a 1, a digit 3-9, then nine digits, 11 in all;
        // "13812345678" passes, "12812345678" fails, and null gives false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.account_image) {
            // Lets the user pick an image from any content provider; the result arrives in
            // onActivityResult under PICK_PHOTO_REQUEST_CODE.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PHOTO_REQUEST_CODE);
        } else if (id == R.id.account_name_layout) {
            startActivity(new Intent(this, ChangeNickNameActivity.class));
        } else if (id == R.id.account_phone_layout) {
            // The screen chosen depends on the label text: "变更" opens the change screen and any
            // other text opens the bind screen, so the label must already be set from the account
            // info.
            boolean bound = "变更".contentEquals(mTv_updata.getText());
            startActivity(new Intent(this, bound ? ChangePhoneNumberActivity.class : BindPhoneActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a Uri.
        if (requestCode != PICK_PHOTO_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            uploadPhoto(data.getData());
        } catch (IOException e) {
            ToastUtils.show("上传失败");
        }
    }

    /**
     * 选中的图片先存为缓存文件再上传，上传成功后删除该文件
     */
    private void uploadPhoto(Uri uri) throws IOException {
        // The whole image is read into memory, and the loop stops when read() returns -1 at end of
        // stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
        }
        // The current time in milliseconds makes each cache file name unique per upload attempt.
        File photo = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bytes.writeTo(out);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserHelper.getUserId());
        params.put("fileName", photo.getName());
        // NO_WRAP produces one Base64 line with no newlines inside the request value.
        params.put("image", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        // The cache file's path goes to the callback, which owns the file from here on.
        BusinessRequest.request(RequestConstants.DOFILE, params, new UploadPhotoCallback(this, photo.getPath()));
    }
}
