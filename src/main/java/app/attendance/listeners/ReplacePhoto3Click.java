/*
 * Opens the image picker for the third event photo with the same crop, compress(1024) and 1080 by
 * 1080 bounds as the other slots, then records slot 3.
 */
package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

import com.github.dhaval2404.imagepicker.ImagePicker;

public final class ReplacePhoto3Click implements View.OnClickListener {
    public ReplacePhoto3Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        ImagePicker.Builder builder = ImagePicker.with(pager);

        builder.crop = true;
        builder.compress(1024);
        builder.maxWidth = 1080;
        builder.maxHeight = 1080;
        builder.start();

        // start() only launches the picker, so selectedImageIndex already reads 3 before the
        // result returns.
        pager.selectedImageIndex = 3;
    }
}
