// Stand-in for AndroidX's AppCompatActivity under its real name: the same activity as c.b.c.k_2.
package androidx.appcompat.app;

import c.b.c.k_2;

public class AppCompatActivity extends k_2 {
}
