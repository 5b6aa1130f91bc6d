// Stand-in for ImagePicker's ImageProvider: where the image comes from.
package d.e.a.a.c;

public enum a {
    GALLERY, CAMERA
}
