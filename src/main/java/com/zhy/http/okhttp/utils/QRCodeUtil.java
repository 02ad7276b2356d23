/*
 * Builds QR code bitmaps with ZXing. The encoder produces a BitMatrix of set and unset modules,
 * and each method copies it into an ARGB int array row by row before handing the array to
 * Bitmap.setPixels. createSimpleQRCode wraps Create2DCode at a fixed 174 by 174 size, with the
 * highest error correction and black on white. The two createQRCodeBitmap overloads take optional
 * charset, error level and margin hints plus colours; the longer one passes its result to addLogo
 * to paint a centred logo. Encoding failures come back as null, except in Create2DCode, which
 * throws WriterException to its caller.
 */
package com.zhy.http.okhttp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * Description:  二维码生成工具类
 **/

public class QRCodeUtil {
    public static String TAG = "二维码---";

    /**
     * Catches WriterException and returns null, so callers must check the result before using it.
     */
    public static Bitmap createSimpleQRCode(String msg) {
        Bitmap bitmap = null;
        try {
            bitmap = QRCodeUtil.Create2DCode(msg, 174, 174);
        } catch (WriterException e) {
            e.printStackTrace();
            Log.e(TAG, "生成失败: ");
        }
        return bitmap;
    }

    /**
     * 生成不属于任何类型的二维码
     *
     * @param str             要保存的字符
     * @param QR_WIDTH_PIXEL  生成的图片宽度
     * @param QR_HEIGHT_PIXEL 生成的图片高度
     * @return
     * @throws WriterException
     */
    public static Bitmap Create2DCode(String str, int QR_WIDTH_PIXEL, int QR_HEIGHT_PIXEL) throws WriterException {
        //Map 是一个存储设置条件的容器，不设置也Ok
        Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<>();
        //设置纠错水平，最高
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MultiFormatWriter对象用来生成二维码图像的
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE,
                QR_WIDTH_PIXEL, QR_HEIGHT_PIXEL, hints);

        // 通过循环将二维码图像绘制出来
        //黑色块
        int black = 0xFF000000;
        //白色块
        int white = 0xFFFFFFFF;

        //获取二维码宽高
        int width = matrix.getWidth();
        // The pixel buffer is sized from the matrix, not from the requested size, so it matches
        // whatever dimensions the encoder returns.
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        //通过2个for循环给像素上色
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //判断此点是否有像素
                if (matrix.get(x, y)) {
                    // Row-major indexing: pixel (x, y) sits at y * width + x, the layout setPixels
                    // expects with stride width. In a 174-wide image, (3, 2) lands at index 351.
                    pixels[y * width + x] = black;
                } else {
                    pixels[y * width + x] = white;
                }
            }
        }
        //新建一个位图对象，宽高就是用来输出二维码的大小。将像素赋值给位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Arguments: offset 0 into pixels, stride width, then destination x and y, then the full
        // width and height.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Log.e(TAG, "生成成功: " + bitmap.getHeight() + "-" + bitmap.getWidth());
        return bitmap;
    }


    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url
     * @param width
     * @param height
     * @param character_set 字符编码
     * @param error_level   容错级别
     * @param blank_margin  边空区域
     * @param color_black   黑色色块
     * @param color_white   白色色块
     * @return
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height,
                                            String character_set, String error_level,
                                            String blank_margin, int color_black, int color_white) {

        // 宽高不能小于0
        if (TextUtils.isEmpty(url) || width < 0 || height < 0) {
            // A null or empty url, or a negative size, returns null before any encoding. A zero
            // size is not caught here and is passed on to the encoder.
            return null;
        }
        try {
            /** 1.设置二维矩阵参数 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // Hints are given as strings. Each null or empty one is left out, so the encoder keeps
            // its own default for that setting.
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            //容错级别
            if (!TextUtils.isEmpty(error_level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_level);
            }

            //设置空白边距的宽度
            if (!TextUtils.isEmpty(blank_margin)) {
                hst.put(EncodeHintType.MARGIN, blank_margin);
            }
            /** 2.设置二维码尺寸 */
            BitMatrix bt = new QRCodeWriter()
                    .encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            /** 3.将二维码变成图片*/
            int[] pixels = new int[width * height];
            // Unlike Create2DCode, the pixel array uses the requested width and height, and the
            // matrix is read at those coordinates.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bt.get(x, y)) {
                        pixels[y * width + x] = color_black;//黑色色块像素设置
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws WriterException.
        return null;
    }

    /**
     * 插入图片
     *
     * @param sourceCodeBitmap 二维码图片
     * @param logoBitmap       logo图片
     * @param logoPercent      logo占二维码的比例
     * @return
     */
    private static Bitmap addLogo(Bitmap sourceCodeBitmap, Bitmap logoBitmap, float logoPercent) {
        // A missing code image gives null, and a missing logo returns the code image itself,
        // unchanged.
        if (null == sourceCodeBitmap) {
            return null;
        }
        if (null == logoBitmap) {
            return sourceCodeBitmap;
        }

        //传值不合法时，使用0.2f
        if (logoPercent < 0f || logoPercent > 1f) {
            // Out-of-range ratios such as 1.5 or -0.1 fall back to 0.2, so the logo spans a fifth
            // of the code's width and height.
            logoPercent = 0.2f;
        }

        int sourceCodeWidth = sourceCodeBitmap.getWidth();
        int sourceCodeHeight = sourceCodeBitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        //创建和二维码一样大小的图片
        Bitmap bitmap = Bitmap.createBitmap(sourceCodeWidth, sourceCodeHeight, Bitmap.Config.ARGB_8888);
        //创建画布，开始画画
        Canvas canvas = new Canvas(bitmap);
        //先把二维码画进去
        canvas.drawBitmap(sourceCodeBitmap, 0, 0, null);
        //把logo图片画在二维码中间
        float scale = (sourceCodeWidth * logoPercent) / logoWidth;
        // Scales around the code's centre, so the logo, drawn centred at its own size, ends up
        // logoPercent of the code's size. With a 400-pixel code, a 100-pixel logo and 0.2, the
        // factor is 0.8 and the logo spans 160 to 240. Width and height are scaled separately, so
        // a logo whose proportions differ from the code's is stretched.
        canvas.scale(scale, (sourceCodeHeight * logoPercent) / logoHeight, sourceCodeWidth / 2, sourceCodeHeight / 2);
        // Integer halves put the logo's centre on the canvas centre before scaling. The scale set
        // above then resizes the logo in place around that point.
        canvas.drawBitmap(logoBitmap, sourceCodeWidth / 2 - logoWidth / 2, sourceCodeHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

    public static Bitmap createQRCodeBitmap(String url,
                                            int width, int height,
                                            String character_set, String error_level,
                                            String blank_margin, int color_black, int color_white,
                                            Bitmap logoBitmap, float logoPercent) {

        // 宽高不能小于0
        if (TextUtils.isEmpty(url) || width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维矩阵参数 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            //容错级别
            if (!TextUtils.isEmpty(error_level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_level);
            }

            //设置空白边距的宽度
            if (!TextUtils.isEmpty(blank_margin)) {
                hst.put(EncodeHintType.MARGIN, blank_margin);
            }

            /** 2.设置二维码尺寸 */
            BitMatrix bt = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            /** 3.将二维码变成图片*/
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bt.get(x, y)) {
                        pixels[y * width + x] = color_black;//黑色色块像素设置
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo step runs only when a logo is given. addLogo returns a new bitmap, which
            // replaces the plain code bitmap.
            if (null != logoBitmap) {
                bitmap = addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws WriterException.
        return null;
    }

}
