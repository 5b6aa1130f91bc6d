package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The mode chooses the source: 0 picks CAMERA, 1 picks GALLERY, and any other value throws a
 * NullPointerException on click.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int mode;

    public final Object sourcePicker;

    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // In both branches the choice is passed to sourcePicker before the dialog is dismissed.
        if (this.mode != 0) {
            if (mode != 1)
                throw null;
            ((d.e.a.a.d.b)this.sourcePicker).a(d.e.a.a.c.a.GALLERY);
            ((AlertDialog)this.dialog).dismiss();
        } else {
            ((d.e.a.a.d.b)this.sourcePicker).a(d.e.a.a.c.a.CAMERA);
            ((AlertDialog)this.dialog).dismiss();
        }
    }

    public ImageSourceClickListener(int mode, Object sourcePicker, Object dialog) {
        this.mode = mode;
        this.sourcePicker = sourcePicker;
        this.dialog = dialog;
    }
}
