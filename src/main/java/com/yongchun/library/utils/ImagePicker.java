/*
 * Starts the gallery picker or the camera through the host activity or fragment, and turns the
 * result that comes back into local file paths for the Callback. Gallery content is copied into
 * the cache directory. The camera writes straight into a file shared with the camera app through
 * the FileProvider URI; its path is held in cameraFile between openCamera and
 * handleActivityResult. cropImage works separately on any file path: it cuts a centred region
 * sized from cropConfig and writes it as a JPEG.
 */
package com.yongchun.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.isseiaoki.simplecropview.CropImageView;
import com.yongchun.library.config.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks an image from the gallery or takes one with the camera, and crops it to the
 * configured shape. Results arrive through the host's onActivityResult, which must pass them
 * to handleActivityResult; the callback then gets local file paths.
 */
public class ImagePicker {

    /**
     * handleActivityResult matches these request codes to tell a gallery result from a camera one.
     */
    private static final int REQUEST_GALLERY = 2001;
    private static final int REQUEST_CAMERA = 2002;

    private final Activity activity;
    /**
     * The public constructors set only one of activity and fragment and leave the other null.
     */
    private final Fragment fragment;
    /** The app's FileProvider, named after the app id as "<appId>.fileprovider". */
    private final String authority;
    private Callback callback;
    private CropConfig cropConfig = new CropConfig();
    /**
     * Target file of the latest openCamera call, read back when the camera result arrives.
     */
    private File cameraFile;

    public ImagePicker(Activity activity, String appId) {
        this(activity, null, appId);
    }

    public ImagePicker(Fragment fragment, String appId) {
        this(null, fragment, appId);
    }

    private ImagePicker(Activity activity, Fragment fragment, String appId) {
        this.activity = activity;
        this.fragment = fragment;
        this.authority = appId + ".fileprovider";
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCropConfig(CropConfig cropConfig) {
        this.cropConfig = cropConfig;
    }

    /**
     * Opens the system gallery to choose one image.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    /**
     * Opens the camera; the photo is written to a file of the app's cache.
     */
    public void openCamera() {
        // The timestamped name gives each capture its own file.
        cameraFile = new File(context().getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context(), authority, cameraFile));
        // Lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and any result when no callback is set, end here without an error
        // being reported.
        if (callback == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            Uri uri = data == null ? null : data.getData();
            // The content is copied so the callback gets a readable file path rather than a
            // content URI; a failed copy counts as no image picked.
            String path = uri == null ? null : copyToCache(uri);
            if (path == null) {
                callback.onErrorReceived("No image was picked");
                return;
            }
            ArrayList<String> images = new ArrayList<>();
            images.add(path);
            callback.onImagesSelected(images);
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            callback.onCameraCaptured(cameraFile.getAbsolutePath());
        }
    }

    /**
     * Cuts the centre of the image to the configured aspect ratio (none in FREE mode), saves it
     * as a new file and hands its path to onImageCropped.
     */
    public void cropImage(String imagePath) {
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        if (source == null) {
            callback.onErrorReceived("Cannot read " + imagePath);
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        CropImageView.CropMode mode = cropConfig.getCropMode();
        // Example with a 4000×3000 source and ratio 16:9: width = min(4000, 3000·16/9 = 5333) =
        // 4000 and height = 4000·9/16 = 2250, cut from y 375. SQUARE gives 3000×3000 cut from x
        // 500. FREE keeps the whole image. Integer division rounds down.
        if (mode != CropImageView.CropMode.FREE) {
            int ratioX = mode == CropImageView.CropMode.SQUARE ? 1 : cropConfig.getAspectRatioX();
            int ratioY = mode == CropImageView.CropMode.SQUARE ? 1 : cropConfig.getAspectRatioY();
            width = Math.min(width, height * ratioX / ratioY);
            height = width * ratioY / ratioX;
        }
        // The offsets centre the region in the source bitmap.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        File out = new File(context().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            callback.onErrorReceived(e.getMessage());
            return;
        }
        callback.onImageCropped(out.getAbsolutePath());
    }

    private String copyToCache(Uri uri) {
        File out = new File(context().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams on every path.
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // A null stream from openInputStream ends with no path.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void start(Intent intent, int requestCode) {
        // Going through the fragment delivers the result to the fragment's own onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        // A fragment's context is its activity, which is null while the fragment is not attached.
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * Receives the picker's results. Only the picked list is required.
     */
    public interface Callback {

        void onImagesSelected(ArrayList<String> images);

        default void onCameraCaptured(String imagePath) {
        }

        default void onImageCropped(String resultPath) {
        }

        default void onErrorReceived(String errorMessage) {
        }
    }
}
