// Stand-in for Play services' GoogleApiClient and its Builder (d_2.a): holds the context; the location stand-ins
// use the framework directly, so there is nothing to connect to.
package d.f.a.b.e.l;

import android.content.Context;

public class d_2 {
    public final Context context;

    d_2(Context context) {
        this.context = context;
    }

    public void c() {
    }

    public static class a {
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public void a(d.f.a.b.e.l.a api) {
        }

        public d_2 b() {
            return new d_2(context);
        }
    }
}
