// Stand-in for Glide's RequestBuilder: into(view) decodes the image resource through the framework into the ImageView.
package com.bumptech.glide;

import android.widget.ImageView;

public class RequestBuilder {
    final int resourceId;

    RequestBuilder(int resourceId) {
        this.resourceId = resourceId;
    }

    public void into(ImageView view) {
        // ImageView decodes any image resource, raw ones too, and only logs one it cannot decode.
        view.setImageResource(resourceId);
    }
}
