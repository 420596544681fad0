/*
 * Hands the choice to the platform's document picker and returns copies made in the app's cache
 * folder. ImagePicker's grid differs: it lists the device's images itself and returns their own
 * file paths. If a copy fails, the item's path here is the content URI string.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImagePicker's grid: hands on to the platform's picker (image/*, several allowed), copies
 * up to the select limit of the picked images into the cache folder and returns them as result 1004
 * with "extra_result_items".
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        int limit = ImagePicker.getInstance().getSelectLimit();
        for (int i = 0; i < uris.size() && items.size() < limit; i++) {
            items.add(toItem(uris.get(i), i));
        }
        setResult(1004, new Intent().putExtra("extra_result_items", items));
        finish();
    }

    /** The image becomes a file of its own, so its path can be read and uploaded later. */
    private ImageItem toItem(Uri uri, int index) {
        ImageItem item = new ImageItem();
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            item.path = file.getAbsolutePath();
        } catch (Exception e) {
            item.path = uri.toString();
        }
        return item;
    }
}
