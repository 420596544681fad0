/*
 * Shows one image at a time with no paging, and deletes without asking. ImagePicker's preview
 * differs: it swipes between the images and confirms each delete in a dialog.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Stand-in for ImagePicker's preview with delete: shows "extra_image_items" from
 * "selected_image_position"; 删除 removes the shown one; on leaving it returns result 1005 with the
 * remaining "extra_image_items".
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> images;
    private int position;
    private ImageView imageView;
    private TextView titleTv;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (images == null) {
            images = new ArrayList<>();
        }
        position = getIntent().getIntExtra("selected_image_position", 0);

        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv = new TextView(this);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(position);
                if (images.isEmpty()) {
                    finish();
                } else {
                    position = Math.min(position, images.size() - 1);
                    show();
                }
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(back);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(delete);
        imageView = new ImageView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (images.isEmpty()) {
            finish();
        } else {
            position = Math.max(0, Math.min(position, images.size() - 1));
            show();
        }
    }

    private void show() {
        titleTv.setText((position + 1) + "/" + images.size());
        ImagePicker.getInstance().getImageLoader().displayImagePreview(this, images.get(position).path, imageView, 0, 0);
    }

    @Override
    public void finish() {
        setResult(1005, new Intent().putExtra("extra_image_items", images));
        super.finish();
    }
}
