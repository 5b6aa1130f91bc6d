// Stand-in for ImagePicker's ResultListener: told which image source was chosen.
package com.github.dhaval2404.imagepicker.listener;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public interface ResultListener {
    void onResult(ImageProvider source);
}
