/*
 * Base screen that keeps a self-reference for anonymous callbacks and provides a photo-picking
 * flow for subclasses. showImagePicker records the target view and offers camera, gallery or
 * cancel; the choice comes back in onActivityResult, which decodes the bitmap, shows it in the
 * target and keeps its JPEG bytes in imageBytes. addImagePart then attaches those bytes to a
 * multipart form, so a photo must have been picked before it sends anything.
 */
package com.dorsalia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.dorsalia.adapter.TextColorAdapter;
import com.dorsalia.data.TextColorItem;
import com.iime.mobile.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Base of every screen; activity is the screen itself, for listeners and requests.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;

    protected BaseActivity activity;
    /** JPEG bytes of the photo picked with showImagePicker, null until one is picked. */
    protected byte[] imageBytes;
    /**
     * Set by showImagePicker and read when the picker result arrives, so the bitmap lands in the
     * view that asked for it.
     */
    private ImageView imageTarget;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so subclass callbacks can refer to the screen without a qualified this.
        activity = this;
    }

    /**
     * Offers the camera or the gallery; the picked photo shows in target and fills imageBytes.
     */
    protected void showImagePicker(ImageView target) {
        imageTarget = target;
        ArrayList<TextColorItem> items = new ArrayList<>();
        // The first two rows pass -1 and Cancel passes a red color; rows are numbered 0, 1 and 2
        // in that order for the click handler.
        items.add(new TextColorItem(getString(R.string.take_photo), -1));
        items.add(new TextColorItem(getString(R.string.choose_from_gallery), -1));
        items.add(new TextColorItem(getString(R.string.pick_cancel), R.color.red));
        new AlertDialog.Builder(this).setAdapter(new TextColorAdapter(this, R.layout.text_color_item, items),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Index 2, Cancel, matches neither branch, so the dialog just closes with
                        // no request started.
                        if (which == 0) {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else if (which == 1) {
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
                        }
                    }
                }).show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips cancelled picks, empty results and request codes of other callers, so a subclass's
        // own results pass through untouched.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        try {
            // The camera hands back a bitmap in the data extra; the gallery hands back a content
            // URI that is opened and decoded.
            Bitmap bitmap = requestCode == REQUEST_CAMERA ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 90 of 100, whichever source the bitmap came from.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            imageBytes = out.toByteArray();
            imageTarget.setImageBitmap(bitmap);
        } catch (Exception e) {
            Timber.e("IMAGE Failed, response:" + e);
        }
    }

    /** Adds the picked photo, if any, to the form as part image. */
    protected void addImagePart(MultipartBody.Builder builder) {
        if (imageBytes != null) {
            // Sent as form field image with file name image.jpg and type image/jpeg.
            builder.addFormDataPart("image", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
        }
    }
}
