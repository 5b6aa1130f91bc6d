// Stand-in for Glide (com.bumptech.glide.Glide, shrunk name d.c.a.b): b(ctx).j.c(activity) or d(ctx) give the request
// manager; m(id) loads a drawable or raw image resource, t(view) decodes it through the framework into the ImageView.
package d.c.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class b {
    public final Retriever j = new Retriever();

    public static b b(Context context) {
        return new b();
    }

    public static Manager d(Context context) {
        return new Manager();
    }

    public static class Retriever {
        public Manager c(Activity activity) {
            return new Manager();
        }
    }

    public static class Manager {
        public Builder m(int resourceId) {
            return new Builder(resourceId);
        }
    }

    public static class Builder {
        final int resourceId;

        Builder(int resourceId) {
            this.resourceId = resourceId;
        }

        public void t(ImageView view) {
            // ImageView decodes any image resource, raw ones too, and only logs one it cannot decode.
            view.setImageResource(resourceId);
        }
    }
}
