/*
 * Shows an untitled, non-cancelable progress dialog with an animated image loaded by Glide over a
 * transparent window background. show() must be called before isShowing(), which reads dialog
 * without a null check. dismiss() catches and logs any failure, including a dialog that has never
 * been built.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import beldevan.com.myzucol.R;

/**
 * Wraps one Dialog at a time; show() builds a fresh one unless the last one is still showing.
 */
public class LoadingDialog {

    public Dialog dialog;
    public Context context;
    public ImageView loadingImage;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("Exception is ", e.getMessage());
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        // Returning early keeps a second caller from stacking another dialog over one that is
        // still visible.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Each show builds a new Dialog on the stored context and drops the previously dismissed
        // one.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because it is not cancelable, neither back press nor an outside touch closes it; only
        // dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_progress_dialog);
        loadingImage = dialog.findViewById(R.id.iv1);
        // Load the animated loading image into the view
        Glide.with(context).load(R.raw.loading_anim).into(loadingImage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
