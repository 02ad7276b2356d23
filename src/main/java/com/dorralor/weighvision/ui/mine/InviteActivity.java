/*
 * Shows an invite QR code loaded from a URL held in Constants and offers a bottom sheet to share
 * an invite link over WeChat or to save a poster of the screen. init downloads the code image on a
 * worker thread into qrcodeBitmap, and parseQrcodeFromBitmap decodes it with ZXing; the decoded
 * text becomes the link of the shared web page. The share sheet is built on first use and then
 * reused. The poster path runs through a confirmation dialog, then parseShare(3), then savePoster.
 * savePoster captures the rl_content layout and writes it to external storage, asking for the
 * storage permission first on Android 6 and later.
 */
package com.dorralor.weighvision.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.dialog.ButtonDialog;
import com.dorralor.weighvision.ui.my.WechatShareManager;
import com.dorralor.weighvision.utils.Constants;
import com.zhy.http.okhttp.dialog.DialogOKInterface;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_barIvRight)
    ImageView ivShare;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invite_rule)
    TextView tvInviteRule;

    /**
     * Starts empty and is filled by init; getBitmapFromUrl stops with a toast while it is still
     * empty.
     */
    private String qrcodeUrl = "";
    private Dialog mShareDialog;
    private WechatShareManager mShareManager;
    /**
     * Request code sent with the storage permission request so its result can be matched.
     */
    private static final int REQUEST_STATE_CODE = 1010;
    private RelativeLayout rl_content;
    /**
     * postBitmap holds the captured layout waiting to be saved; qrcodeBitmap holds the downloaded
     * code image and is written from the worker thread in getBitmapFromUrl.
     */
    private Bitmap postBitmap;
    private Bitmap qrcodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        mShareManager = WechatShareManager.getInstance(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_NULL;

    }

    @Override
    protected void init() {
        // The URL is read when init runs and the download starts at once; onResume loads the same
        // URL into ivCode for display.
        qrcodeUrl = Constants.qrcodeUrl;
        logmE("qrcodeUrl :" + qrcodeUrl);
        getBitmapFromUrl();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the displayed code is reloaded each time the screen returns to
        // the front.
        Glide.with(InviteActivity.this).load(qrcodeUrl).into(ivCode);
    }

    @Override
    public void onTitleBarRightClick(View v) {
        super.onTitleBarRightClick(v);

    }

    @Override
    protected void initVariables() {

    }

    @OnClick({R.id.iv_barIvRight, R.id.tv_invite})
    public void onClick(View view) {
        // The title bar share icon and the invite text both open the same share sheet.
        switch (view.getId()) {

            case R.id.iv_barIvRight:
            case R.id.tv_invite:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The dialog is created once and kept, so later taps only show it again.
        if (mShareDialog == null) {
            initShareDialog();
        }
        mShareDialog.show();
    }

    private void initShareDialog() {
        // A bottom-anchored sheet that closes when the user touches outside it or presses back.
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.lay_share, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        view.findViewById(R.id.tvWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logmE("分享到微信");
                // Share types: 1 and 2 are the two WeChat buttons, and 3 is the poster path
                // reached through showPermissionDialog.
                parseShare(1);
            }
        });
        view.findViewById(R.id.tvWeChatFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseShare(2);
            }
        });

        view.findViewById(R.id.tvPoster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPermissionDialog();
            }
        });
        window.setContentView(view);
        // The size is set after the content so the sheet spans the full screen width and wraps the
        // height of its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void parseShare(int type) {
        // The two WeChat types need the WeChat package; the poster does not.
        if (type != 3 && !isWebchatAvaliable()) {
            ToastUtils.show(this, "请先安装微信");
            return;
        }

        // The shared link is the text decoded from qrcodeBitmap, so it depends on the download in
        // getBitmapFromUrl having finished and decoded; until then the WeChat types share nothing.
        // Past that, the page is built for every type before the type is examined.
        Result qrcode = parseQrcodeFromBitmap();
        if (qrcode == null && type != 3) {
            ToastUtils.show(this, "二维码未加载,请稍后再试");
            return;
        }
        WechatShareManager.ShareContentWebpage contentWebpage = (WechatShareManager.ShareContentWebpage) mShareManager
                .getShareContentWebpag("称重视频平台", "称重视频平台邀请注册想更多好礼!", String.valueOf(qrcode), R.mipmap.ic_launcher);
        mShareManager.getShareContentPicture(1);
        // Type 1 passes 0 and type 2 passes 1 to shareByWebchat; any other type shares nothing.
        if (type == 1) {
            mShareManager.shareByWebchat(contentWebpage, 0);
        } else if (type == 2) {
            mShareManager.shareByWebchat(contentWebpage, 1);
        }
        if (type == 3) {
            savePoster();
        }
        // The sheet is closed after every type, including the poster save.
        closeDialog();
    }

    private void savePoster() {
        rl_content = findViewById(R.id.rl_content);
        rl_content.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED on both axes lets the layout report its natural size before
        // the drawing cache is taken.
        rl_content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 取得布局的绘制缓存
        postBitmap = rl_content.getDrawingCache();

        // A null capture means nothing is saved and no message is shown.
        if (postBitmap != null) {
            // From Android 6 the write permission is granted at runtime, so it is checked there;
            // earlier versions save at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions();
            } else {
                saveToLocal(postBitmap);
            }
        }
    }

    private void requestPermissions() {
        // When the permission is missing, this call only makes the request; the save follows in
        // onRequestPermissionsResult once it is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STATE_CODE);

        } else {
            saveToLocal(postBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STATE_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveToLocal(postBitmap);
        }
    }

    private void saveToLocal(Bitmap bmp) {
        try {
            // Files go into a Poster folder in the pictures folder, which is created on the first
            // save.
            File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster"); // 指定的文件夹
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // A millisecond timestamp keeps each saved file name distinct from earlier saves.
            String fileName = "view_" + System.currentTimeMillis() + ".png";
            File file = new File(appDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                //通过io流的方式来压缩保存图片
                boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                // The stream is closed whatever happens; flushing, the gallery broadcast and the
                // success toast happen only when compress reports success.
                if (isSuccess) {
                    fos.flush();
                    Uri uri = Uri.fromFile(file);
                    //保存图片后发送广播通知更新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Toast.makeText(InviteActivity.this, "保存图片到相册成功", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(InviteActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeDialog() {
        // Does nothing when the sheet was never built or is already hidden.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }
    }

    /**
     * 判断微信是否可用
     */
    private boolean isWebchatAvaliable() {
        // getPackageInfo throws when the package is not installed; any exception counts as absent,
        // so true is returned only when the lookup succeeds.
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null when no bitmap has been downloaded yet or when decoding fails; the three ZXing
     * exceptions are logged and swallowed.
     */
    private Result parseQrcodeFromBitmap() {
        Result result = null;
        if (qrcodeBitmap != null) {
            int width = qrcodeBitmap.getWidth();
            int height = qrcodeBitmap.getHeight();
            // Pixels are copied row by row with a stride equal to the width; for example, a 300 by
            // 300 bitmap fills an array of 90000 ARGB ints.
            int[] pixels = new int[width * height];
            qrcodeBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // GlobalHistogramBinarizer picks one black and white threshold from the luminance
            // histogram of the whole image before the QR reader scans it.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                result = reader.decode(binaryBitmap, CodeHints.getDefaultDecodeHints());
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        }
        logmE("解析结果:" + result);
        if (result != null) {
            logmE("解析结果:" + result.getText());
            logmE("解析结果:" + result.toString());
        }
        return result;
    }

    private void getBitmapFromUrl() {
        if (TextUtils.isEmpty(qrcodeUrl)) {
            showShortToast("二维码图片不可为空");
            return;
        }
        // submit().get() blocks until Glide delivers the bitmap, so it runs on a new thread rather
        // than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    qrcodeBitmap = Glide.with(InviteActivity.this).asBitmap().load(qrcodeUrl).submit().get();
                    // The decode here only logs its result; parseShare decodes again when the user
                    // shares.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            parseQrcodeFromBitmap();
                        }
                    });
                } catch (ExecutionException e) {
                    // A failed or interrupted download leaves qrcodeBitmap null.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void showPermissionDialog() {
        ButtonDialog buttonDialog = new ButtonDialog(this, new DialogOKInterface() {
            @Override
            public void OkListener() {
                // Confirming the dialog starts the poster path; cancelling does nothing.
                parseShare(3);
            }

            @Override
            public void cancelListener() {
            }
        });

        // The title, message and button texts are set after show is called.
        buttonDialog.show();
        buttonDialog.setTitleText("权限提示:");
        buttonDialog.setMsgText(getString(R.string.permission_des));
        buttonDialog.setOKText("确定");
    }
}
