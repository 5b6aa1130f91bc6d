// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): asks for camera or gallery, then
// starts the device's own camera or gallery for a result on the calling activity.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;
import com.github.dhaval2404.imagepicker.util.ImageSourceClickListener;

public class ImagePicker {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    // The builder: crop, the largest width and height, compress(int) the largest size in KB.
    // The device's camera and gallery return the image as they made it.
    public static class Builder {
        public boolean crop;
        public int maxWidth, maxHeight;
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public void compress(int maxSizeKb) {
        }

        public void start() {
            AlertDialog dialog = new AlertDialog(activity);
            ResultListener listener = source -> activity.startActivityForResult(source == ImageProvider.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2404);
            LinearLayout box = new LinearLayout(activity);
            String[] names = {"Camera", "Gallery"};
            for (int mode = 0; mode < 2; mode++) {
                Button button = new Button(activity);
                button.setText(names[mode]);
                button.setOnClickListener(new ImageSourceClickListener(mode, listener, dialog));
                box.addView(button);
            }
            dialog.setTitle("Image source");
            dialog.setView(box);
            dialog.show();
        }
    }
}
