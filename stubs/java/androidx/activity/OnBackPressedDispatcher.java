// Stand-in for AndroidX's OnBackPressedDispatcher: no callbacks are added to it, so onBackPressed() runs the
// fallback its activity gave it.
package androidx.activity;

public final class OnBackPressedDispatcher {
    final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
