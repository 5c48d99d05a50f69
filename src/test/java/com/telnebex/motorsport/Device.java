/*
 * Keeps its own stack of Robolectric activity controllers and moves activities through their
 * lifecycles itself. start launches a screen directly. From then on step, run by settle and
 * waitFor, idles the main looper, launches whatever the newest activity started, and tears down
 * finishing activities, passing results to the one below. Lookups by id or by text search the
 * shown dialogs first, newest first, and then the top activity's window. Each interaction helper
 * ends in settle, so callers see the screen after the app has gone quiet.
 */
package com.telnebex.motorsport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.telnebex.motorsport.view.WordImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Plays the device for tests and the start command: an activity stack that launches what the app starts. */
public final class Device {
    /**
     * requestCode is -1 for screens opened through start and otherwise the code the opener asked
     * for; step uses it to decide whether to deliver a result.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * Holds the most recently launched or re-entered activity; step picks up started intents only
     * from this one.
     */
    private Activity last;

    public Activity start(Class<? extends Activity> cls) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    public Activity start(Intent intent) {
        launch(intent, -1);
        settle();
        return current();
    }

    private void launch(Intent intent, int requestCode) {
        if (toExisting(intent)) return;
        // The screen below is paused and stopped, unless it is already finishing, in which case
        // step destroys it.
        if (!stack.isEmpty() && !stack.peek().controller.get().isFinishing()) stack.peek().controller.pause().stop();
        Class<? extends Activity> cls;
        try {
            // Only explicit intents get here, since step skips intents without a component; a null
            // component would throw.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.push(new Entry(c, requestCode));
        // last is set before setup, so intents started in onCreate or onResume are taken up by the
        // next step.
        last = c.get();
        c.setup();
    }

    /** A singleTask activity already on the stack gets the intent through onNewIntent; those above it finish. */
    private boolean toExisting(Intent intent) {
        try {
            android.content.pm.ActivityInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            // Only activities declared singleTask are brought forward; unknown components fall
            // through to a normal launch.
            if (info.launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        // ArrayDeque iterates from the top down, so the match nearest the top is taken.
        for (Entry e : stack) {
            Activity a = e.controller.get();
            if (a.isFinishing() || !a.getClass().getName().equals(intent.getComponent().getClassName())) continue;
            while (stack.peek() != e) {
                Entry top = stack.pop();
                top.controller.get().finish();
                // Each screen above the match is finished and destroyed, top first, and no result
                // is passed down.
                top.controller.pause().stop().destroy();
            }
            e.controller.newIntent(intent);
            // The match was stopped when it was covered, so it is restarted and resumed after
            // receiving the intent.
            e.controller.restart().resume();
            last = a;
            return true;
        }
        return false;
    }

    /** Runs the main looper and launches or finishes activities until nothing changes for a while. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        // Returns after 400 ms with no change, and each change restarts the count. For example,
        // changes at 0 and 100 ms mean it returns no sooner than 500 ms.
        while (System.currentTimeMillis() - quietSince < 400) {
            boolean changed = step();
            if (changed) quietSince = System.currentTimeMillis();
            else sleep(20);
        }
    }

    private boolean step() {
        boolean changed = false;
        shadowOf(Looper.getMainLooper()).idle();
        if (last != null) {
            // At most one started intent is taken per step; any further one waits for the
            // following step.
            ShadowActivity.IntentForResult next = shadowOf(last).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                launch(next.intent, next.requestCode);
                changed = true;
            }
        }
        // A copy is iterated because entries are removed inside the loop.
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.controller.get();
            if (!a.isFinishing()) continue;
            boolean top = e == stack.peek();
            stack.remove(e);
            e.controller.pause().stop().destroy();
            // Only when the top screen finishes does the one below get a result and resume; a
            // finishing screen lower down is simply removed.
            if (top && !stack.isEmpty()) {
                Entry below = stack.peek();
                if (e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(a);
                    // The result code and data that the finishing screen set are handed to the
                    // screen that opened it.
                    shadowOf(below.controller.get()).callOnActivityResult(e.requestCode, s.getResultCode(), s.getResultIntent());
                }
                below.controller.restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Waits (running the main looper) until the condition holds; fails after ten seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The message includes the screen's texts and its last toast, to show where the wait
            // stopped.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; screen: " + describe());
            step();
            sleep(20);
        }
        // The settle afterwards lets any launches and finishes caused by the condition complete.
        settle();
    }

    /** Moves the app's clock on (Handler delays) and settles. */
    public void advance(long millis) {
        // idleFor moves the looper's clock on and runs the delayed messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Tears the top screen down and builds it again from its saved state, as a rotation does. */
    public void recreate() {
        Entry top = stack.peek();
        top.controller.recreate();
        // recreate builds a new activity instance, so last must point at it.
        last = top.controller.get();
        settle();
    }

    /** Destroys every activity left, top first. */
    public void finishAll() {
        while (!stack.isEmpty()) {
            Entry e = stack.pop();
            e.controller.get().finish();
            e.controller.pause().stop().destroy();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public void back() {
        // settle afterwards removes the screen if it finished and resumes the one below.
        current().onBackPressed();
        settle();
    }

    public void click(int id) {
        View v = find(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + describe());
        v.performClick();
        settle();
    }

    public void click(String text) {
        View v = findText(text);
        if (v == null) throw new AssertionError("no view with text '" + text + "' on " + describe());
        tap(v);
    }

    /** Taps the word shown within one view, e.g. a list row. */
    public void click(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view with text '" + text + "' in " + texts(root));
        tap(v);
    }

    /** A finger on a word: a word that isn't clickable passes the tap to a clickable sibling beneath its centre, else to its first clickable ancestor, or to the row of a list or grid it stands in. */
    private void tap(View v) {
        // A sibling is chosen only if its bounds hold this view's centre, with both in the
        // parent's coordinates. Later children win because they are drawn on top.
        if (!v.isClickable() && v.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v.getParent();
            int x = (v.getLeft() + v.getRight()) / 2, y = (v.getTop() + v.getBottom()) / 2;
            for (int i = 0; i < g.getChildCount(); i++) {
                View s = g.getChildAt(i);
                if (s != v && s.isClickable() && s.getVisibility() == View.VISIBLE
                        && x >= s.getLeft() && x < s.getRight() && y >= s.getTop() && y < s.getBottom()) v = s;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) { // a list or grid row: the list's item click, as a finger on the row
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    public void type(int id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) throw new AssertionError("no EditText " + id + " on " + describe());
        ((EditText) v).setText(text);
        settle();
    }

    public View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    public View findText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) return v;
        }
        return null;
    }

    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence shown = t.length() > 0 ? t.getText() : t.getHint(); // an empty field shows its hint
            // This is a whole-text match, unlike shows(), which matches substrings.
            if (shown != null && text.contentEquals(shown)) return v;
        }
        // A WordImageView's word is matched by its content description.
        if (v instanceof WordImageView && v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are walked newest first, so the topmost dialog is searched first; a decor
        // view seen twice is added only once.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !roots.contains(d.getWindow().getDecorView())) roots.add(d.getWindow().getDecorView());
        }
        // The activity's window comes last, so a dialog's view wins over a view behind it.
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The visible texts on screen, top window first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        return out;
    }

    /** The visible texts under one view, e.g. a ViewPager's page. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are collected; hints are left out, unlike in findText.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof WordImageView && v.getContentDescription() != null) out.add(v.getContentDescription().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public boolean shows(String text) {
        // Matches a substring of any visible text.
        for (String t : texts()) if (t.contains(text)) return true;
        return false;
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    public String describe() {
        Activity a = current();
        return (a == null ? "no activity" : a.getClass().getSimpleName()) + " " + texts()
                + (lastToast() == null ? "" : " toast: " + lastToast());
    }

    public void screenshot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        // A window that has not been laid out falls back to 1080x1920, so the bitmap still has a
        // size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
