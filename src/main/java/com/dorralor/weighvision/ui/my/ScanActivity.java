/*
 * Runs a back-camera preview on a SurfaceView and decodes one preview frame at a time. The camera
 * opens only when the activity is resumed and the surface exists (hasSurface). Pausing, losing the
 * surface or destroying the activity closes it. Each frame comes from a one-shot callback and is
 * decoded on the "scan-decode" thread. The outcome is posted back to the main thread, which
 * delivers the text or asks for the next frame, so at most one frame is in flight. The finished
 * flag ends the loop after the first result.
 */
package com.dorralor.weighvision.ui.my;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorralor.weighvision.R;
import com.dorralor.weighvision.base.BaseActivity;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.ui.mine.CodeHints;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;
import java.util.Map;

/**
 * 扫一扫: shows the back camera and reads QR codes from its preview frames with ZXing. The first
 * code read is returned to the caller: RESULT_OK with the text in the "result" extra. The caller
 * checks the camera permission before starting this screen.
 */
public class ScanActivity extends BaseActivity<BaseP> implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Preview size aimed at; large enough for a code held at a normal distance, small enough to
     * decode every frame quickly.
     */
    private static final int TARGET_PIXELS = 1280 * 720;
    /**
     * Milliseconds between focus requests on cameras without continuous focus.
     */
    private static final long FOCUS_INTERVAL = 2000;

    private SurfaceView surfaceView;
    private CheckBox cbxTorch;
    private SurfaceHolder surfaceHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume checks it because
     * setPreviewDisplay needs a live surface.
     */
    private boolean hasSurface;
    private Camera camera;
    /**
     * Preview size actually in effect, read back from the camera; decode relies on it to interpret
     * the frame bytes.
     */
    private int previewWidth;
    private int previewHeight;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Decoding runs on its own thread so the TRY_HARDER search does not block the UI; the thread
     * lives from init to onDestroy.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * One reader serves every frame; only the decode thread uses it, and it is reset after each
     * attempt.
     */
    private MultiFormatReader reader;
    /**
     * Set once a code was read, so no further frame is requested or delivered.
     */
    private boolean finished;

    @Override
    protected int getTitleBarType() {
        return TITLEBAR_LEFT;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void init() {
        setTitleText("扫一扫");
        setTitleFontColor(R.color.title_text);
        surfaceView = findViewById(R.id.scan_activity_preview);
        cbxTorch = findViewById(R.id.cbx_torch);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // Hints are set once here; decodeWithState reuses them for every frame.
        reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = CodeHints.getDefaultDecodeHints();
        reader.setHints(hints);
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        cbxTorch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTorch(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the surface exists the camera is opened from surfaceCreated.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Closed on every pause; onResume or surfaceCreated opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        // Stops the decode looper; clearing the main handler also ends the autoFocus loop.
        if (decodeThread != null) {
            decodeThread.quit();
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // Returns if the camera is already open, since onResume and surfaceCreated can both call
        // this. Also returns once a code was delivered, so a result is never followed by
        // reopening.
        if (camera != null || finished) {
            return;
        }
        try {
            int cameraId = findBackCamera();
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            // choosePreviewSize returns null when the camera lists no sizes, and the default
            // preview size then stays.
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            boolean continuous = focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            if (continuous) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // Read back instead of using size, which also covers the null case above.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // Rotates only the on-screen preview; frames passed to onPreviewFrame keep the
            // sensor's orientation, which the QR reader does not need corrected.
            camera.setDisplayOrientation(displayOrientation(cameraId));
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // Reapplies the torch after a reopen, because a freshly opened camera starts with its
            // own default flash mode.
            if (cbxTorch.isChecked()) {
                setTorch(true);
            }
            // The periodic focus loop starts only when continuous focus is missing and auto focus
            // is supported.
            if (!continuous && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                mainHandler.post(autoFocus);
            }
            // Starts the frame loop.
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a half-opened camera, for example when open succeeds but setPreviewDisplay
            // throws.
            closeCamera();
            showShortToast("无法打开相机");
            finish();
        }
    }

    private void closeCamera() {
        // The focus loop stops first so it never calls into a released camera.
        mainHandler.removeCallbacks(autoFocus);
        if (camera != null) {
            try {
                // Clearing the pending one-shot callback keeps frames from arriving after release;
                // stopPreview errors are logged and release still runs.
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Cameras without continuous focus are asked to focus again every FOCUS_INTERVAL.
     */
    private final Runnable autoFocus = new Runnable() {
        @Override
        public void run() {
            if (camera == null) {
                return;
            }
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        // Reschedules whether or not focus succeeded, looping every FOCUS_INTERVAL
                        // until closeCamera removes the callback.
                        mainHandler.postDelayed(autoFocus, FOCUS_INTERVAL);
                    }
                });
            } catch (RuntimeException e) {
                // autoFocus can throw, for instance while the preview is not running; the loop
                // retries later instead of stopping.
                mainHandler.postDelayed(autoFocus, FOCUS_INTERVAL);
            }
        }
    };

    private int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // With no back-facing camera, camera 0 is used whichever way it faces.
        return 0;
    }

    /**
     * Rotation that shows the sensor image upright on the current display.
     */
    private int displayOrientation(int cameraId) {
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Example: a sensor orientation of 90 with the display at ROTATION_0 gives 90; at
            // ROTATION_270 it gives (90 - 270 + 360) % 360 = 180.
            return (info.orientation - degrees + 360) % 360;
        } catch (RuntimeException e) {
            // Used when the camera info cannot be read.
            return 90;
        }
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Keeps the size whose pixel count is closest to TARGET_PIXELS. The test is strict, so
            // on a tie the earlier size in the list wins. An exact 1280x720 has a difference of 0
            // and is chosen.
            if (best == null || Math.abs(size.width * size.height - TARGET_PIXELS)
                    < Math.abs(best.width * best.height - TARGET_PIXELS)) {
                best = size;
            }
        }
        return best;
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Turning the torch off where OFF is unsupported does nothing. Turning it on without
            // torch support unchecks the box, which calls back into setTorch(false).
            if (flashModes == null || !flashModes.contains(mode)) {
                if (on) {
                    showShortToast("当前设备不支持闪光灯");
                    cbxTorch.setChecked(false);
                }
                return;
            }
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void requestFrame() {
        if (camera != null && !finished) {
            // A one-shot callback yields a single frame, so frames do not pile up while a decode
            // runs.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // A frame already on its way can still arrive after delivery; finished discards it.
        if (data == null || finished) {
            return;
        }
        // The size is captured now, so the decode uses the size this frame was taken with even if
        // the camera is reopened meanwhile.
        final int width = previewWidth;
        final int height = previewHeight;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                // The outcome is handled on the main thread, where camera, finished and the
                // activity calls are used.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            deliver(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads a code from one NV21 preview frame (its luminance plane); null when there is none.
     */
    private String decode(byte[] data, int width, int height) {
        // NV21 frames begin with width*height luminance bytes, so a shorter buffer or an unknown
        // size cannot be read. For example, 1280x720 needs at least 921600 bytes.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        try {
            // The final false means no horizontal flip, and the crop is the whole frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the reader's per-decode state so the next frame starts fresh.
            reader.reset();
        }
    }

    private void deliver(String text) {
        if (finished) {
            return;
        }
        finished = true;
        // The camera is closed before finish so the preview stops at once; finished also keeps
        // onResume and surfaceCreated from reopening it.
        closeCamera();
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
