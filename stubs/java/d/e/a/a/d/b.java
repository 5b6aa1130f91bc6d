// Stand-in for ImagePicker's ResultListener: told which image source was chosen.
package d.e.a.a.d;

public interface b {
    void a(d.e.a.a.c.a source);
}
