// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): asks for camera or gallery, then
// starts the device's own camera or gallery for a result on the calling activity.
package d.e.a.a;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import unnamed.ImageSourceClickListener;

public class b {
    public static a a(Activity activity) {
        return new a(activity);
    }

    // The builder: c crop, d_5 and e the largest width and height, a(int) the largest size in KB.
    // The device's camera and gallery return the image as they made it.
    public static class a {
        public boolean c;
        public int d_5, e;
        private final Activity activity;

        a(Activity activity) {
            this.activity = activity;
        }

        public void a(int maxSizeKb) {
        }

        public void b() {
            AlertDialog dialog = new AlertDialog(activity);
            d.e.a.a.d.b listener = source -> activity.startActivityForResult(source == d.e.a.a.c.a.CAMERA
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
