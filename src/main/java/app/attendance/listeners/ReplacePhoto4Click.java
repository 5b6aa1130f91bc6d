package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

import com.github.dhaval2404.imagepicker.ImagePicker;

public final class ReplacePhoto4Click implements View.OnClickListener {
    public ReplacePhoto4Click(ActivityAttandancePager pager) {
        this.activity = pager;
    }

    public final ActivityAttandancePager activity;

    @Override
    public final void onClick(View view) {
        ActivityAttandancePager pager = this.activity;

        ImagePicker.Builder builder = ImagePicker.with(pager);

        builder.crop = true;
        builder.compress(1024);
        builder.maxWidth = 1080;
        builder.maxHeight = 1080;
        builder.start();

        pager.selectedImageIndex = 4;
    }
}
