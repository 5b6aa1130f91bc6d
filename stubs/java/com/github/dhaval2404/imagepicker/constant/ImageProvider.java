// Stand-in for ImagePicker's ImageProvider: where the image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA
}
