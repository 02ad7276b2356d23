/*
 * Shows one image full screen in a ZoomImageView, taken from the "url" intent extra. onCreate
 * closes the screen with a toast when the extra is empty; otherwise it starts a background Glide
 * load and then sets up a full-screen window and the layout. When the load finishes, the UI thread
 * scales the bitmap to fit within 4080x1920, shows it, and only then creates the gesture detector.
 * onTouchEvent forwards touches to that detector, and a horizontal fling there calls prePicture or
 * nextPicture. getBitmap and getBitMapFromUrl are separate blocking decoders that nothing in this
 * class calls.
 */
package com.dorralor.weighvision.ui.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorralor.weighvision.R;
import com.zhy.http.okhttp.utils.TextUtils;
import com.zhy.http.okhttp.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

public class PictureActivity extends AppCompatActivity {

    private LinearLayout layout;

    private ImageView ivBack;

    private String fromUrl = "";

    private ZoomImageView zoomView; // 自定义View
    private GestureDetector gestureDetector; // 检测手势操作
    private Bitmap finalBitmap = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        fromUrl = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(fromUrl)){
            ToastUtils.show(PictureActivity.this, "没有图片");
            finish();
            return;
        }else {
            // The load starts before setContentView, but its result reaches the view through
            // runOnUiThread. That posted work cannot run until onCreate returns on the same
            // thread, so zoomView is assigned by then.
            getBitmapThread(fromUrl);
        }

        //去除信号栏

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView, because requestWindowFeature fails once
        // content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture);
        ivBack = findViewById(R.id.ivBack);
        zoomView = findViewById(R.id.zoom_view);
        zoomView.setActivity(this); // 传递Activity可支持切换下张图片


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PictureActivity.this.finish();

            }
        });

    }

    /**
     * Glide's submit().get() blocks, so it must run off the main thread; a failed load toasts, and a
     * failed or interrupted one leaves the view empty with no gesture detector.
     */
    private void getBitmapThread(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = Glide.with(PictureActivity.this).asBitmap().load(url).submit().get();
                    // Keeps the unscaled bitmap. It is written on the worker thread and read only
                    // inside the posted UI runnable.
                    finalBitmap = bitmap;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.e("---", "图片像素:"+bitmap.getWidth()+"x"+bitmap.getHeight());
                            // Scales the bitmap to the largest size that fits 4080x1920 while
                            // keeping its aspect ratio; zoomBitmap shows a worked case.
                            zoomView.setImageBitmap(zoomBitmap(finalBitmap, 4080, 1920));
                            // The detector exists only after a successful load, so touches that
                            // come earlier go to the default handler in onTouchEvent.
                            gestureDetector = new GestureDetector(PictureActivity.this, new GestureDetector.SimpleOnGestureListener() {

                                @Override
                                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                                    // Only the horizontal sign matters. A zero distance calls
                                    // neither method, but the fling is still reported as consumed.
                                    float distance = e2.getX() - e1.getX(); // 计算两次事件之间的滑动距离
                                    if (distance > 0) { // 为正数时，表示从左往右滑
                                        prePicture(); // 上一张图片
                                    } else if (distance < 0) {
                                        nextPicture(); // 下一张图片
                                    }
                                    return true;
                                }

                            });



                        }
                    });
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // The toast is posted to the UI thread because this catch runs on the worker
                    // thread.
                    runOnUiThread(() -> ToastUtils.show(PictureActivity.this, "图片加载失败"));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Returns null on any failure; the content length is used as the buffer size, or the default
     * 8192 when the server sends none (-1).
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            // Reading the content length already opens the connection, so the connect() that
            // follows has no further effect. A non-HTTP URL fails this cast, and the catch returns
            // null.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // A positive content length sizes the buffer to hold the whole body.
            BufferedInputStream bis = new BufferedInputStream(is, length > 0 ? length : 8192);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void recycle() {
        if (null != zoomView && null != zoomView.getDrawable()) {
            // The cast assumes the view holds a BitmapDrawable and throws for any other drawable
            // type. After recycle, the view must not draw that bitmap again.
            BitmapDrawable drawable = (BitmapDrawable) zoomView
                    .getDrawable();
            if ((null != drawable) && (null != drawable.getBitmap())
                    && !drawable.getBitmap().isRecycled()) {
                drawable.getBitmap().recycle();
            }
        }
    }

    public Bitmap getBitMapFromUrl(String urlString) {
        InputStream is = null;
        HttpURLConnection connection=null;
        try {
            // A non-HTTP URL fails this cast inside the try, so the method returns null.
            connection = (HttpURLConnection) new URL(urlString)
                    .openConnection();
            is = connection.getInputStream();
            // The decoded value is computed before the finally block closes the stream and
            // disconnects, which happens on both the success and failure paths.
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is!=null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (connection != null)
                connection.disconnect();
        }
    }

    protected void nextPicture() {
        // TODO 显示下一张图片
    }

    protected void prePicture() {

        // TODO 显示上一张图片
    }

    // Touch屏幕
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 图片加载完成前手势检测尚未创建
        if (gestureDetector == null) {
            return super.onTouchEvent(event);
        }
        // Returns whatever the detector reports, so a gesture it does not handle is not passed to
        // the default handler.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 根据所需宽高对图片进行缩放并返回
     */
    public static Bitmap zoomBitmap(Bitmap bm, int width, int height) {
        if (bm == null) {
            return bm;
        }
        int w = bm.getWidth();
        int h = bm.getHeight();
        Matrix matrix = new Matrix();
        float widthScale = width * 1.0f / w;
        float heightScale = height * 1.0f / h;
        // The smaller scale wins, so both sides fit, and small images are enlarged as well.
        // Example: 1000x500 gives scales 4.08 and 3.84, so 3.84 applies and the result is
        // 3840x1920; 2000x2000 gives 2.04 and 0.96, so the result is 1920x1920.
        if (widthScale < heightScale) {
            matrix.postScale(widthScale, widthScale);
        } else {
            matrix.postScale(heightScale, heightScale);
        }
        return Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
    }

    /**
     * 检查SD卡是否已挂载
     */
    public static boolean checkSDCardAvailable() {
        // Only the exact MEDIA_MOUNTED state counts; read-only mounts and all other states return
        // false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public void closeActivity() {
        finish();
    }
}
