// Stand-in for OnBackPressedDispatcher (androidx.activity): no callbacks are added, so a back press
// runs the fallback action.
package androidx.activity;

public class OnBackPressedDispatcher {
    final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        // Always runs the fallback, unlike the library, which first hands the press to any enabled
        // callback.
        fallbackOnBackPressed.run();
    }
}
