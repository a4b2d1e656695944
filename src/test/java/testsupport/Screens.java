package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a person sees: runs the main thread until the app's HTTP calls are answered, lists the
 * texts shown, finds the views a person would tap, and saves a screenshot. */
public final class Screens {
    private Screens() {
    }

    /** Runs queued main-thread work for up to the given time, so answers of background calls land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs queued main-thread work until the condition holds or the time is up. */
    public static void settleUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(20);
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is the one given (a button, a row's label), or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that holds the shown text given. */
    public static View row(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown view of the type given, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The alert dialog shown last. */
    public static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialog shown last, joined with "|" ("" when none is shown). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    /** The root view of the dialog fragment shown under the tag given (waits for it). */
    public static View sheet(FragmentActivity activity, String tag) {
        settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000);
        settle(100);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The activity's first fragment of the type given (a sheet, a dialog), or null. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the screen's menu (the toolbar's "Mais opções") and picks the entry with this title. */
    public static void pickMenu(Activity screen, String title) {
        ArrayList<View> menu = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(menu, "Mais opções", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        settle(100);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            ListView items = first(window, ListView.class);
            for (int i = 0; items != null && i < items.getAdapter().getCount(); i++) {
                if (title.contentEquals(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                    items.performItemClick(items.getChildAt(i), i, i);
                    settle(100);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Waits for the two-field password dialog, types the password and its confirmation, and confirms. */
    public static void password(String password, String confirmation) {
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 5000);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup fields = (ViewGroup) first(dialog.getWindow().getDecorView(), android.widget.EditText.class).getParent();
        ((android.widget.EditText) fields.getChildAt(0)).setText(password);
        ((android.widget.EditText) fields.getChildAt(1)).setText(confirmation);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Lays a view out 1080 wide, its height measured with the given limit and mode (View.MeasureSpec). */
    public static void layOut(View view, int height, int mode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Lays the window out at a phone's size and writes it as a PNG. */
    public static File capture(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
