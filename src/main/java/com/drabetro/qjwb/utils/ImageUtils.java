/*
 * Static image helpers for rotating, scaling, blurring and capturing bitmaps and saving them as
 * JPEG, plus Glide loaders that choose placeholders and transforms for avatars, covers and plain
 * images. Every loader except loadCoverImage first checks the ImageView's context with
 * ContextDestroyChecker and returns without loading when it is not usable. loadCoverImage combines
 * several helpers. It names a cache file with stableUuid and downloads it through ApkDownloader
 * when absent. It then reads the file's bounds with getImageSize and sizes the view within fixed
 * pixel limits before loading. The pixel constants are computed once, at class initialization,
 * through AppUtils.dpToPx.
 */
package com.drabetro.qjwb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.App;
import com.drabetro.qjwb.common.listener.StringFormatter;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.h24.common.compat.ContextDestroyChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageUtils {
    private static final int THUMB_SIZE = AppUtils.dpToPx(120);
    private static final int BANNER_HEIGHT = AppUtils.dpToPx(250);
    private static final int AVATAR_SIZE = AppUtils.dpToPx(120);
    /**
     * Two thirds: the starting downscale factor in blurBitmap, which is then lowered for large
     * images.
     */
    private static final float SCALE_RATIO = 0.6666667f;

    private static final int IMAGE_BOX_HEIGHT = AppUtils.dpToPx(175);

    //最大宽度145dp 最大高度140dp  最小宽度58dp 最小高度52dp
    private static final int MAX_IMAGE_WIDTH = AppUtils.dpToPx(145);
    /**
     * IMAGE_WIDTH and IMAGE_HEIGHT are the minimum box loadCoverImage grows small images to, and
     * the size the view gets before the real image size is known.
     */
    private static final int IMAGE_WIDTH = AppUtils.dpToPx(58);
    private static final int MAX_IMAGE_HEIGHT = AppUtils.dpToPx(140);
    private static final int IMAGE_HEIGHT = AppUtils.dpToPx(52);


    /**
     * 获取唯一ID
     */
    public static String stableUuid(String name, String ext) {
        // The same name and ext always give the same id because String.hashCode is deterministic.
        // Each 32-bit hash is sign-extended into one half of the UUID, so different inputs whose
        // hashes match yield the same id.
        return new UUID(name.hashCode(), ext.hashCode()).toString();
    }


    /**
     * Glide sends the fixed Cookie header built here with every request made through the returned
     * GlideUrl.
     */
    public static GlideUrl buildCookieGlideUrl(String src) {
        return new GlideUrl(src, new LazyHeaders.Builder()
                .addHeader("Cookie", "JSESSIONID=session")
                .build());
    }

    /**
     * Applies formatter to each element in order, so the result has the same size and order as
     * list. A null list throws NullPointerException at the loop.
     */
    public static <T> List<String> mapToStrings(List<T> list, StringFormatter<T> formatter) {
        List<String> strs = new ArrayList<>(list.size());
        for (T t : list) {
            strs.add(formatter.format(t));
        }
        return strs;
    }

    /**
     * 获取图片大小
     */
    private static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile reads only the header and fills outWidth and
        // outHeight without allocating pixels, so this stays cheap even for large files.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 获取图片exif
     */
    public static int getExifRotation(String filepath) {
        // Returns 0 for normal or missing orientation, for mirrored orientations the switch does
        // not list, and when the file cannot be read. The result is therefore always 0, 90, 180 or
        // 270 and can go straight to rotateBitmap.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bm, int rotate) {
        Bitmap result;
        Matrix matrix = new Matrix();
        // createBitmap fits the rotated bounds into a new bitmap, so 90 or 270 swaps the sides:
        // for example, 400x300 becomes 300x400.
        matrix.postRotate((float) rotate);
        result = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                matrix, true);
        return result;
    }

    /**
     * 等比缩放
     *
     * @param length     缩放目标尺寸
     * @param scaleOrder 1-宽 2-高
     */
    public static Bitmap scaleBitmap(Bitmap bm, int length, int scaleOrder) {
        Bitmap result;
        int width = bm.getWidth();
        int height = bm.getHeight();

        // scaleOrder 1 fits the width to length, and any other value fits the height. The same
        // factor is used on both axes to keep the aspect ratio. For example, 400x200 with length
        // 100 and order 1 gives scale 0.25 and a 100x50 result.
        float scale = (scaleOrder == 1 ? ((float) length / width) : ((float) length / height));

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        result = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        return result;
    }

    /**
     * 对图片进行模糊操作（类似ios毛玻璃效果）
     * <p>
     * 通过RenderScript来完成，radius取值范围在0到25之间
     */
    public static Bitmap blurBitmap(Context context, Bitmap image,
                                    float radius) {
        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, so values outside that
        // range are clamped first.
        if (radius <= 0) {
            radius = 0.00001f;
        }
        if (radius > 25) {
            radius = 25f;
        }
        RenderScript rs = null;
        float scaleRatio = SCALE_RATIO;

        App app = AppUtils.getApp();

        // 先缩小到2/3，且作为基准的边不超过屏幕对应边长的1/3
        if (app.longSide * image.getWidth() > image.getHeight() * app.shortSide) {
            scaleRatio = image.getWidth() * SCALE_RATIO <= app.shortSide / 3.0F ? SCALE_RATIO
                    : app.shortSide / (image.getWidth() * 3.0F);

        } else {
            scaleRatio = image.getHeight() * SCALE_RATIO <= app.longSide / 3.0F ? SCALE_RATIO
                    : app.longSide / (image.getHeight() * 3.0F);

        }

        // The blur runs on this smaller copy, and the returned bitmap keeps the reduced size; in
        // the example above, 1200x800 becomes 360x240.
        Bitmap blurBitmap = Bitmap.createScaledBitmap(image,
                Math.round(image.getWidth() * scaleRatio),
                Math.round(image.getHeight() * scaleRatio), false);

        rs = RenderScript.create(context);
        try {
            // One allocation serves as both input and output of the blur, and copyTo writes the
            // result back into blurBitmap.
            Allocation allocation = Allocation.createFromBitmap(rs, blurBitmap);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs,
                    allocation.getElement());
            script.setInput(allocation);
            script.setRadius(radius);
            script.forEach(allocation);
            allocation.copyTo(blurBitmap);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                rs.destroy();
            } else {
                RenderScript.releaseAllContexts();
            }
        } catch (Exception e) {
            // Any RenderScript failure falls back to the unblurred original. The finally block
            // still runs and releases the context.
            return image;
        } finally {
            // The release is repeated here so it also happens on the failure path. Its own
            // exceptions are swallowed so they cannot replace the value being returned.
            try {
                if (rs != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        rs.destroy();
                    } else {
                        RenderScript.releaseAllContexts();
                    }
                }
            } catch (Exception e) {
            }
        }
        return blurBitmap;
    }

    /**
     * 截屏
     */
    public static Bitmap captureViewBitmap(View v) {
        // The bitmap matches the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw IllegalArgumentException. ARGB_4444 uses half
        // the memory of ARGB_8888 at lower color depth.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas bmpCanvas = new Canvas();
        bmpCanvas.setBitmap(bmp);

        bmpCanvas.setDensity(v.getContext().getResources().getConfiguration().densityDpi);
        v.draw(bmpCanvas);
        return bmp;
    }

    /**
     * 显示头像
     */
    public static void loadCircleAvatar(ImageView iv, String url) {
        // Glide.with throws for a destroyed activity, so loading is skipped when
        // ContextDestroyChecker reports the context as unusable.
        if (!ContextDestroyChecker.isContextUsable(iv.getContext())) {
            return;
        }
        // circleCrop crops the loaded image to a circle; the default avatar shows while loading
        // and on failure.
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_avatar_user_default)
                .error(R.mipmap.ic_avatar_user_default)
                .circleCrop()
                .into(new DrawableImageViewTarget(iv));

    }

    /**
     * 显示头像
     */
    public static void loadAvatar(ImageView iv, String url) {
        if (!ContextDestroyChecker.isContextUsable(iv.getContext())) {
            return;
        }
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_avatar_user_default)
                .error(R.mipmap.ic_avatar_user_default)
                .into(iv);

    }

    /**
     * 显示图片：加载中和失败时显示默认图
     */
    public static void loadImage(ImageView iv, String url) {
        if (!ContextDestroyChecker.isContextUsable(iv.getContext())) {
            return;
        }
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(iv);
    }

    public static void loadNewAvatar(ImageView iv, String url) {
        if (!ContextDestroyChecker.isContextUsable(iv.getContext())) {
            return;
        }
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_avatar_user_default_new)
                .error(R.mipmap.ic_avatar_user_default_new)
                .into(iv);

    }

    public static void loadRoundedImage(ImageView iv, String url) {
        if (!ContextDestroyChecker.isContextUsable(iv.getContext())) {
            return;
        }
        // Unlike the other loaders, this one passes the view itself to Glide.with, which ties the
        // request to the lifecycle of the view's host. It runs BlurTransformation with 20.0F over
        // the image.
        Glide.with(iv)
                .load(url)
                .placeholder(R.mipmap.ic_avatar_user_default_new)
                .error(R.mipmap.ic_avatar_user_default_new)
                .transform(new BlurTransformation(20.0F))
                .into(iv);
    }

    /**
     * 显示图片，自适应大小
     */
    public static void loadCoverImage(ImageView iv, String url) {
        // The view first gets the minimum box and CENTER_CROP, so something of fixed size shows
        // while the file is fetched or measured.
        int width = IMAGE_WIDTH;
        int height = IMAGE_HEIGHT;

        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = width;
        params.height = height;
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String name;
        File saveFile;
        // An absolute path is used as is. Anything else is treated as a remote URL and mapped to a
        // stable cache file name in the ice image dir, so the same URL finds the same file on
        // later calls.
        if (url.startsWith("/")) {
            name = url.substring(url.lastIndexOf("/") + 1);
            saveFile = new File(url);
        } else {
            name = ImageUtils.stableUuid(url, "ice_image") + ".png";
            saveFile = new File(AppDirs.getIceImageDir(), name);
        }
        // When the file is missing, it is downloaded and this method runs again with the path from
        // onSuccess. A path starting with "/" takes the first branch, so the second call measures
        // that file. Progress and errors are ignored, which leaves the minimum box in place.
        if (!saveFile.exists()) {
            ApkDownloader.getInstance()
                    .setSaveDir(AppDirs.getIceImageDir())
                    .setFileName(name)
                    .setListener(new ApkDownloader.DownloadListener() {
                        @Override
                        public void onProgress(int currentProgress) {

                        }

                        @Override
                        public void onSuccess(String path) {
                            loadCoverImage(iv, path);
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    })
                    .downloadDefault(url);
        } else {
            // The local file is used only to read its size; Glide still loads url below.
            int[] size = getImageSize(saveFile.getAbsolutePath());
            int w = size[0];
            int h = size[1];
            // A zero side means no usable bounds, so the image loads in the minimum box without an
            // override.
            if (w == 0 || h == 0) {
                Glide.with(iv.getContext())
                        .load(url)
                        .placeholder(R.drawable.ic_load_error)
                        .error(R.drawable.ic_load_error)
                        .into(iv);
                return;
            }

            float ratio = 1;
            // Landscape or square images fit their height into range first, scale the width by the
            // same ratio, then cap the width; portrait images do the reverse. Example with heights
            // 104 to 280 and widths 116 to 290: 1000x500 gives ratio 0.56, h 280 and w 560, which
            // is capped to 290. A 60x40 image gives ratio 2.6, h 104 and w 156. CENTER_CROP
            // absorbs any ratio change caused by the cap.
            if (h <= w) {
                if (h < IMAGE_HEIGHT) {
                    ratio = (float) IMAGE_HEIGHT / h;
                    h = IMAGE_HEIGHT;
                } else if (h > MAX_IMAGE_HEIGHT) {
                    ratio = (float) MAX_IMAGE_HEIGHT / h;
                    h = MAX_IMAGE_HEIGHT;
                }
                w = (int) (w * ratio);
                if (w > MAX_IMAGE_WIDTH) {
                    w = MAX_IMAGE_WIDTH;
                }
            } else {
                if (w < IMAGE_WIDTH) {
                    ratio = (float) IMAGE_WIDTH / w;
                    w = IMAGE_WIDTH;
                } else if (w > MAX_IMAGE_WIDTH) {
                    ratio = (float) MAX_IMAGE_WIDTH / w;
                    w = MAX_IMAGE_WIDTH;

                }
                h = (int) (h * ratio);
                if (h > MAX_IMAGE_HEIGHT) {
                    h = MAX_IMAGE_HEIGHT;
                }

            }
            // override makes Glide decode at the computed size, the same size set on the layout
            // params just above.
            params.width = w;
            params.height = h;
            Glide.with(iv.getContext())
                    .load(url)
                    .override(w, h)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(iv);
        }
    }

    /**
     * 保存bitmap到文件
     */
    public static void saveBitmapToFile(Bitmap bitmap, String dirPath) {
        // dirPath is the file path itself. Missing parent directories and the file are created,
        // and an existing file is overwritten.
        File file = new File(dirPath);
        try {
            if (!file.exists()) {
                File parentDir = file.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // JPEG at quality 60 drops any alpha channel. The stream is closed in finally even
                // if compress or flush throws, and IOException is only printed, so callers get no
                // failure signal.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final int CERT_BLUE = 1;
    public static final int CERT_ORANGE = 2;

    /**
     * Only CERT_BLUE and CERT_ORANGE show an icon. Any other value hides the view and clears its
     * drawable, so a reused view does not keep an earlier badge.
     */
    public static void setCertIcon(ImageView iv, int cert) {
        switch (cert) {
            case CERT_BLUE: {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_cert_blue);
                break;
            }
            case CERT_ORANGE: {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.ic_cert_orange);
                break;
            }
            default: {
                iv.setVisibility(View.GONE);
                iv.setImageDrawable(null);
                break;
            }
        }
    }
}
