/*
 * Click listener for an image-source dialog: mode 0 reports CAMERA and mode 1 reports GALLERY to
 * the ResultListener, then dismisses the AlertDialog.
 */
package com.github.dhaval2404.imagepicker.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

public final class ImageSourceClickListener implements View.OnClickListener {
    public final int mode;

    public final Object sourcePicker;

    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // Any other mode throws a NullPointerException, since throwing null does so; sourcePicker
        // and dialog are cast only here, so wrong types fail at click time.
        if (this.mode != 0) {
            if (mode != 1)
                throw null;
            ((ResultListener)this.sourcePicker).onResult(ImageProvider.GALLERY);
            ((AlertDialog)this.dialog).dismiss();
        } else {
            ((ResultListener)this.sourcePicker).onResult(ImageProvider.CAMERA);
            ((AlertDialog)this.dialog).dismiss();
        }
    }

    public ImageSourceClickListener(int mode, Object sourcePicker, Object dialog) {
        this.mode = mode;
        this.sourcePicker = sourcePicker;
        this.dialog = dialog;
    }
}
