/*
 * Drives the app under Robolectric from a list of action lines, keeping the Android side in this
 * object's state. The run method queues lines in the actions deque, perform handles one verb,
 * settle drains the main looper, started services, started activities and finishing screens, and
 * printScreen renders the current screen as text. The stack holds one controller per live
 * activity, and its last entry is the screen in front. Msgbox.whileWaiting points at
 * whileDialogWaits, so a modal dialog that blocks pulls its answer from the same deque that run is
 * reading. A new AppHost must exist, and start must be called, before run.
 */
package com.calmerio.kewpatapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Plays Android's part for the app under Robolectric: starts it from its launcher, creates the
 * services and activities it asks for, runs the message loop, and performs a user's actions, one a
 * line, printing the screen as text after each. A modal dialog that waits takes the next action.
 */
public class AppHost {
    /**
     * Used both to load classes by name and, in ours, to decide whether an intent is handled
     * in-process or only recorded.
     */
    static final String PKG = "com.calmerio.kewpatapp";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in launch order. settle removes finished ones and resumes whichever entry ends
     * up on top.
     */
    final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Shared by run and whileDialogWaits, so a dialog that waits consumes lines that run has
     * already queued.
     */
    final ArrayDeque<String> actions = new ArrayDeque<>();
    /** Intents the app sent to other apps; under Robolectric they are only recorded. */
    final ArrayList<Intent> sentToOtherApps = new ArrayList<>();
    final PrintStream out;
    /**
     * Number of toasts already printed. screen prints only the latest text when the count grows,
     * so two toasts between prints show as one.
     */
    private int toastsSeen;
    /**
     * Uptime deadline of the dialog wait under way. Zero means no wait has started.
     */
    private long dialogWaitEnds;
    /**
     * Keyed by identity, because the shadow keeps returning the last request after it has been
     * answered. Entries here hide it from screen and answer.
     */
    private final Map<Object, Boolean> answeredRequests = new IdentityHashMap<>();

    public AppHost(PrintStream out) {
        this.out = out;
        // Runs first, so static state left by an earlier AppHost in the same JVM does not leak
        // into this run.
        resetProcess();
        devices.Camera.framePath = null; // a new device: nothing is held up to its camera yet
        // The device has a speech recognition service, as phones do.
        android.content.pm.ResolveInfo recognizer = new android.content.pm.ResolveInfo();
        recognizer.serviceInfo = new android.content.pm.ServiceInfo();
        recognizer.serviceInfo.packageName = "com.example.speech";
        recognizer.serviceInfo.name = "com.example.speech.Recognizer";
        // Registers a resolver for the recognition service intent, so package manager queries for
        // that intent find one service.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.speech.RecognitionService.SERVICE_INTERFACE), recognizer);
        // Msgbox calls this repeatedly while a modal dialog blocks. Each call either advances time
        // or performs one action.
        Msgbox.whileWaiting = this::whileDialogWaits;
    }

    /** A new process: the static state of the app's modules and of the runtime starts again. */
    static void resetProcess() {
        // Class names are taken from the compiled output folder, relative to the working
        // directory.
        File dir = new File("target/classes/com/calmerio/kewpatapp");
        for (String name : dir.list()) {
            // Classes with "$" in their name, which are nested or anonymous, are left alone. Only
            // top-level classes are reset.
            if (!name.endsWith(".class") || name.contains("$"))
                continue;
            try {
                Class<?> c = Class.forName(PKG + "." + name.replace(".class", ""));
                for (Field f : c.getDeclaredFields()) {
                    // Final statics such as fullScreen are constants and are skipped.
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                        continue;
                    f.setAccessible(true);
                    // Only these lifecycle fields are reset; the default case leaves every other
                    // static as it is. For example, testcodepopup gets processBA null and isFirst
                    // true, so its next onCreate builds a new BA and activity_create receives
                    // true.
                    switch (f.getName()) {
                        case "processBA": case "mostCurrent": case "previousOne":
                            f.set(null, null);
                            break;
                        case "isFirst":
                            f.set(null, true);
                            break;
                        case "afterFirstLayout": case "processGlobalsRun":
                            f.set(null, false);
                            break;
                        default:
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // These runtime flags are static too, so they would outlive an AppHost if they were not
        // cleared here.
        ServiceHelper.StarterHelper.starterCreated = false;
        ServiceHelper.StarterHelper.starterAskedFor = false;
        Msgbox.openDialogs.clear();
        anywheresoftware.b4a.obejcts.TTS.Engine.started.clear();
    }

    /** Starts the app as the launcher does, and lets it settle. */
    public AppHost start() {
        // Registered before launch, so calendar queries made at startup already reach this
        // provider.
        Robolectric.setupContentProvider(devices.CalendarProvider.class, android.provider.CalendarContract.AUTHORITY);
        // The component is named explicitly, because launch reads the class to build from
        // intent.getComponent().
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, PKG + ".main");
        launch(launch);
        settle();
        return this;
    }

    public Activity current() {
        // Null when the stack is empty. screen handles that case, but most actions expect a screen
        // to be present.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the actions in order; a dialog that waits for an answer takes the next one. */
    public AppHost run(String... lines) {
        // Lines are appended to what is already queued. Each action is followed by settle and a
        // print, so the transcript shows the state after the app has reacted.
        actions.addAll(Arrays.asList(lines));
        while (!actions.isEmpty()) {
            perform(actions.poll());
            settle();
            printScreen();
        }
        return this;
    }

    /** A waiting dialog lets the app's timers run for up to 2 s (a cursor blinks for ever), then takes an action. */
    private void whileDialogWaits() {
        // The dialog has the window focus, as on a device, so no screen's text cursor blinks on.
        for (ActivityController<? extends Activity> c : stack)
            c.get().getWindow().getDecorView().dispatchWindowFocusChanged(false);
        // A next time of zero means nothing is scheduled, which the check below treats as nothing
        // to wait for.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Duration next = looper.getNextScheduledTaskTime();
        // The first call of a wait fixes a 2000 ms window in looper uptime. Later calls in the
        // same wait keep that deadline.
        if (dialogWaitEnds == 0)
            dialogWaitEnds = android.os.SystemClock.uptimeMillis() + 2000;
        // Example: uptime 1000, deadline 3000, next task at 1200, so the looper idles 200 ms and
        // returns for Msgbox to call again. A task at 3500, or none at all, ends the wait.
        if (next.toMillis() > 0 && next.toMillis() < dialogWaitEnds) {
            // The minimum of 1 ms keeps the clock moving when a task is already due.
            looper.idleFor(Duration.ofMillis(Math.max(1, next.toMillis() - android.os.SystemClock.uptimeMillis())));
            return;
        }
        // Cleared, so the next dialog starts a fresh window.
        dialogWaitEnds = 0;
        printScreen();
        if (actions.isEmpty())
            throw new IllegalStateException("A dialog waits for an answer and no action is left:\n" + screen());
        // The action runs while the dialog still blocks, with no settle of its own. The screen
        // printed just before shows what it answers.
        perform(actions.poll());
    }

    /**
     * Follows Android's order: the screen below is paused before the new one is created, and
     * stopped only after setup. If it is finishing, settle destroys it instead.
     */
    private void launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null)
                below.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            // setup takes the new activity through create, start, post-create and resume, and
            // makes it visible.
            c.setup();
            if (below != null && !below.get().isFinishing())
                below.stop();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each start builds a new controller that runs create and then startCommand with flags 0 and
     * start id 0. No controller is kept and no destroy is run.
     */
    private void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 0);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Implicit intents, which have no component, count as not ours and are recorded as sent to
     * another app.
     */
    private boolean ours(Intent intent) {
        ComponentName c = intent.getComponent();
        return c != null && c.getPackageName().equals(PKG);
    }

    /** Runs the message loop, the started services and activities, and the finishing ones, until all is still. */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 200 rounds, so work that keeps rescheduling itself cannot hang the run. When
        // the cap is reached the method returns without error.
        for (int round = 0; round < 200; round++) {
            boolean changed = false;
            // idle runs only tasks already due, not future ones.
            looper.idle();
            Intent s;
            // Service starts are handled before activity starts, each in the order requested.
            while ((s = shadowOf(app).getNextStartedService()) != null) {
                if (ours(s))
                    startService(s);
                changed = true;
            }
            Intent a;
            while ((a = shadowOf(app).getNextStartedActivity()) != null) {
                if (ours(a)) {
                    launch(a);
                } else {
                    sentToOtherApps.add(a);
                    out.println("   (sent to another app: " + a + (a.getExtras() == null ? "" : " " + a.getExtras()) + ")");
                }
                changed = true;
            }
            // Walks from the top down, so removing an entry does not shift indexes still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                // An activity that is already destroyed is only dropped. A finishing one goes
                // through pause (only when on top, since lower ones are already paused), then stop
                // and destroy.
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean top = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        if (top)
                            c.pause();
                        c.stop().destroy();
                    }
                    // The entry now on top comes back through restart and resume, as a screen does
                    // when the one above it closes.
                    if (top && !stack.isEmpty())
                        stack.get(stack.size() - 1).restart().resume();
                    changed = true;
                }
            }
            Duration next = looper.getNextScheduledTaskTime();
            long wait = next.toMillis() - android.os.SystemClock.uptimeMillis();
            // With nothing else changed, a timer due within 1 s is allowed to run. For example,
            // uptime 5000 and next 5600 gives idleFor 600, then another round. After round 150, or
            // for timers further away, settle returns, so a repeating timer cannot keep it busy.
            if (!changed && next.toMillis() > 0 && wait <= 1000 && round < 150) {
                looper.idleFor(Duration.ofMillis(Math.max(1, wait)));
                changed = true;
            }
            if (!changed)
                return;
        }
    }

    /** What the text-to-speech engines the app started have spoken, as printed so far. */
    private int spokenSeen;

    // ------------------------------------------------------------------ actions

    void perform(String line) {
        out.println("> " + line);
        // At most three parts, so the last keeps its spaces. "type name John Smith" gives ["type",
        // "name", "John Smith"].
        String[] p = line.trim().split("\\s+", 3);
        String verb = p[0].toLowerCase();
        switch (verb) {
            case "click":
                view(p[1]).performClick();
                break;
            case "longclick":
                view(p[1]).performLongClick();
                break;
            case "type": {
                // The named view may be a panel. find returns the first EditText inside it, which
                // is focused before its text is set, as a tap would.
                EditText e = (EditText) find(view(p[1]), EditText.class);
                e.requestFocus();
                e.setText(p.length > 2 ? p[2] : "");
                break;
            }
            case "item":
            case "longitem":
                // The index is zero-based, matching the numbers that items prints.
                item(p[1], Integer.parseInt(p[2]), verb.equals("longitem"));
                break;
            case "answer":
                // substring(7) drops "answer " including its space, so the rest of the line,
                // spaces and all, is the button text.
                answer(line.trim().substring(7).trim());
                break;
            case "back":
                back();
                break;
            case "wait":
                // Advances the clock by the given milliseconds, running whatever falls due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
                break;
            case "show":
                // Needs no work, because run prints the screen after every action.
                break;
            case "shot":
                shot(p[1]);
                break;
            case "camera":
                devices.Camera.setFrame(p[1]);
                break;
            case "tag":
                // Three forms: no argument, "again", or a kind followed by text that is passed on
                // as UTF-8 bytes.
                if (p.length == 1)
                    devices.NfcTag.present();
                else if (p[1].equals("again"))
                    devices.NfcTag.presentAgain();
                else
                    devices.NfcTag.present(p[1], p[2].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                break;
            case "nfc":
                // The NFC feature is declared present in every case. Only the adapter's enabled
                // state follows "on".
                shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
                shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(p[1].equals("on"));
                break;
            case "pair": {
                // The device gets address p[1] and name p[2], and is added to the devices already
                // bonded rather than replacing them.
                android.bluetooth.BluetoothDevice printer = org.robolectric.shadows.ShadowBluetoothDevice.newInstance(p[1]);
                shadowOf(printer).setName(p[2]);
                android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) app.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter();
                java.util.Set<android.bluetooth.BluetoothDevice> bonded = new java.util.LinkedHashSet<>(adapter.getBondedDevices());
                bonded.add(printer);
                shadowOf(adapter).setBondedDevices(bonded);
                break;
            }
            case "result": {
                Intent answer = new Intent();
                // Each token containing "=" becomes a string extra. The split is limited to 2, so
                // "code=AB=1" gives code = "AB=1". The result goes to the current activity for the
                // last intent sent to another app, and anything but OK counts as canceled.
                for (String extra : line.trim().split("\\s+"))
                    if (extra.contains("="))
                        answer.putExtra(extra.split("=", 2)[0], extra.split("=", 2)[1]);
                shadowOf(current()).receiveResult(sentToOtherApps.get(sentToOtherApps.size() - 1),
                        p[1].equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
                break;
            }
            case "date": {
                String[] ymd = p[1].split("-");
                ((android.app.DatePickerDialog) topDialog()).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                break;
            }
            case "swipe": {
                View v = ((ViewGroup) topDialog().findViewById(android.R.id.custom)).getChildAt(0);
                // Action codes DOWN 0, UP 1 and MOVE 2 set the points. Down is at (w/4, 3h/4), the
                // move reaches (3w/4, h/4) and the finger lifts at (w/2, h/2), on the first child
                // of the dialog's custom area.
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
                    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() * (action + 1) / 4f, v.getHeight() * (3 - action) / 4f, 0));
                break;
            }
            case "sql": { // a SELECT prints its rows as sqlite3 does, one a line, its values joined by |
                String statement = line.trim().substring(4);
                // substring(4) drops "sql ". A statement that does not start with SELECT is
                // executed and prints nothing.
                if (!statement.trim().toUpperCase(java.util.Locale.ROOT).startsWith("SELECT")) {
                    starter._database.ExecNonQuery(statement);
                    break;
                }
                try (android.database.Cursor rows = starter._database.ExecQuery(statement)) {
                    while (rows.moveToNext()) {
                        String[] values = new String[rows.getColumnCount()];
                        for (int i = 0; i < values.length; i++)
                            values[i] = rows.isNull(i) ? "" : rows.getString(i);
                        out.println("   " + String.join("|", values));
                    }
                }
                break;
            }
            case "say": {
                // What the recognizer heard reaches its listener as Android's onResults does.
                android.os.Bundle heard = new android.os.Bundle();
                // Everything after "say" becomes the single recognition result.
                heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(line.trim().substring(3).trim())));
                shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
                break;
            }
            case "put": // the file copied onto the device, into the app's shared folder
                try {
                    java.nio.file.Path from = java.nio.file.Paths.get(p[1]);
                    // The copy keeps the source's file name and replaces any file of that name
                    // already in starter._sharedfolder.
                    java.nio.file.Files.copy(from, java.nio.file.Paths.get(starter._sharedfolder, from.getFileName().toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
                break;
            case "instrument":
                // Passes the rest of the line, together with a URL read from the app's string
                // resources.
                devices.Instrument.answer(app.getString(R.string.smartpat_url), line.trim().substring(p[0].length()).trim());
                break;
            default:
                // An unknown verb stops the whole run.
                throw new IllegalArgumentException("Unknown action: " + line);
        }
    }

    private void back() {
        // An open dialog takes the back press itself, and the activity sees nothing.
        Dialog d = topDialog();
        if (d != null) {
            d.onBackPressed();
            return;
        }
        // Through the window, so that a screen without its own key handling closes when the key is released.
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void item(String name, int index, boolean longPress) {
        AdapterView<?> list;
        // The word "dialog" selects the first ListView in the top dialog. Any other name is a
        // view, or the first AdapterView found inside it.
        if (name.equalsIgnoreCase("dialog")) {
            list = (AdapterView<?>) find(topDialog().getWindow().getDecorView(), ListView.class);
        } else {
            list = (AdapterView<?>) find(view(name), AdapterView.class);
        }
        if (list instanceof Spinner) {
            ((Spinner) list).setSelection(index);
            return;
        }
        // The row is built fresh by the adapter rather than taken from the screen. A long press
        // calls the listener directly, so that list must have one set.
        View row = list.getAdapter().getView(index, null, list);
        long id = list.getAdapter().getItemId(index);
        if (longPress)
            list.getOnItemLongClickListener().onItemLongClick(list, row, index, id);
        else
            list.performItemClick(row, index, id);
    }

    /** Presses the button of the open dialog, or answers the app's permission request, with this text. */
    private void answer(String text) {
        Dialog d = topDialog();
        if (d instanceof AlertDialog) {
            AlertDialog ad = (AlertDialog) d;
            // Buttons are tried positive, neutral, then negative. The first visible one whose text
            // matches, ignoring case, is clicked.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button b = ad.getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(text)) {
                    b.performClick();
                    return;
                }
            }
        }
        // A dialog without a matching button is an error. Only when no dialog is open does the
        // text answer a permission request.
        if (d != null)
            throw new IllegalArgumentException("The dialog has no button " + text + ":\n" + screen());
        ShadowActivity.PermissionsRequest r = pendingPermissionRequest();
        if (r == null)
            throw new IllegalArgumentException("Nothing to answer: " + text);
        // Marked before the callback, so the screens printed from now on no longer list the
        // request.
        answeredRequests.put(r, true);
        boolean allow = text.equalsIgnoreCase("allow");
        // Granting in the shadow application makes later permission checks succeed. Every
        // requested permission gets the same result.
        if (allow)
            shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    private ShadowActivity.PermissionsRequest pendingPermissionRequest() {
        Activity a = current();
        // Only the latest request is reachable. An earlier one still unanswered can no longer be
        // answered.
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        return r != null && !answeredRequests.containsKey(r) ? r : null;
    }

    Dialog topDialog() {
        // Runtime-tracked dialogs are searched newest first. Robolectric's latest dialog is the
        // fallback for dialogs the runtime does not track.
        for (int i = Msgbox.openDialogs.size() - 1; i >= 0; i--)
            if (Msgbox.openDialogs.get(i).isShowing())
                return Msgbox.openDialogs.get(i);
        Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    /** The view of the current screen, or of its open dialog, with this name (its id or its field). */
    public View view(String name) {
        // Names match ignoring case, and a shown view wins. Otherwise the first hidden match in
        // map order is returned.
        Map<View, String> names = names();
        for (Map.Entry<View, String> e : names.entrySet())
            if (e.getValue().equalsIgnoreCase(name) && e.getKey().isShown())
                return e.getKey();
        for (Map.Entry<View, String> e : names.entrySet())
            if (e.getValue().equalsIgnoreCase(name))
                return e.getKey();
        throw new IllegalArgumentException("No view " + name + " on the screen:\n" + screen());
    }

    /**
     * Searches depth-first in child order. An AdapterView can match, but its rows are never
     * searched.
     */
    private static View find(View v, Class<?> kind) {
        if (kind.isInstance(v))
            return v;
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), kind);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    /** Each view's name: its id in the layout, or else the module field that holds it. */
    private Map<View, String> names() {
        Map<View, String> names = new IdentityHashMap<>();
        Activity a = current();
        if (a == null)
            return names;
        // Only public instance fields whose names start with "_" count, named without the
        // underscore: _listview1 becomes "listview1".
        for (Field f : a.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !f.getName().startsWith("_"))
                continue;
            try {
                Object o = f.get(a);
                // A field whose wrapped object is not a View is skipped.
                View v = o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).getObject() instanceof View
                        ? (View) ((AbsObjectWrapper<?>) o).getObject() : null;
                if (v != null)
                    names.putIfAbsent(v, f.getName().substring(1));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        collectIds(a.getWindow().getDecorView(), names);
        Dialog d = topDialog();
        if (d != null)
            collectIds(d.getWindow().getDecorView(), names);
        return names;
    }

    private void collectIds(View v, Map<View, String> names) {
        // App resource ids have package byte 0x7f: 0x7f0a0012 >>> 24 is 0x7f. Framework ids and
        // generated ids are skipped, and an id without an entry name is ignored.
        if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
            try {
                names.put(v, v.getResources().getResourceEntryName(v.getId()));
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        // Rows inside lists get no names.
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                collectIds(g.getChildAt(i), names);
        }
    }

    // ------------------------------------------------------------------ the screen as text

    public void printScreen() {
        out.print(screen());
    }

    /** The current activity, each named view that shows, the open dialog and new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        // A killed process prints only a marker, even if an activity is still on the stack.
        if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()))
            return "[the app's process has ended]\n";
        if (a == null) {
            sb.append("[no activity]\n");
            return sb.toString();
        }
        sb.append("[").append(a.getClass().getSimpleName()).append("]\n");
        Map<View, String> names = names();
        describeTree(a.getWindow().getDecorView(), names, sb);
        Dialog d = topDialog();
        if (d != null)
            describeDialog(d, names, sb);
        ShadowActivity.PermissionsRequest r = pendingPermissionRequest();
        if (r != null)
            sb.append("  permission request: ").append(String.join(", ", r.requestedPermissions)).append(" [Allow] [Deny]\n");
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        // Several toasts since the last print still produce one line, with the newest text.
        if (toasts.size() > toastsSeen) {
            toastsSeen = toasts.size();
            sb.append("  toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        List<String> spoken = new ArrayList<>();
        // Texts of all started engines are gathered in engine order on each call. spokenSeen skips
        // the ones already printed.
        for (android.speech.tts.TextToSpeech tts : anywheresoftware.b4a.obejcts.TTS.Engine.started)
            spoken.addAll(shadowOf(tts).getSpokenTextList());
        for (; spokenSeen < spoken.size(); spokenSeen++)
            sb.append("  spoken: \"").append(spoken.get(spokenSeen)).append("\"\n");
        return sb.toString();
    }

    private void describeTree(View v, Map<View, String> names, StringBuilder sb) {
        // A view that is not visible hides its whole subtree as well.
        if (v.getVisibility() != View.VISIBLE)
            return;
        String name = names.get(v);
        if (name != null)
            sb.append("  ").append(describe(name, v)).append("\n");
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                describeTree(g.getChildAt(i), names, sb);
        }
    }

    private static String describe(String name, View v) {
        // A panel whose only child is a Spinner is described as that spinner.
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1 && ((ViewGroup) v).getChildAt(0) instanceof Spinner)
            v = ((ViewGroup) v).getChildAt(0); // a custom view that is a spinner on its base panel
        // Names are padded to 22 columns so that the kinds line up.
        StringBuilder sb = new StringBuilder(String.format("%-22s", name));
        String state = v.isEnabled() ? "" : " (disabled)";
        // Order matters, since Spinner is an AdapterView, CompoundButton is a Button, and Button
        // and EditText are TextViews.
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            sb.append("Spinner   \"").append(s.getSelectedItem()).append("\" of ").append(items(s.getAdapter()));
        } else if (v instanceof AdapterView) {
            sb.append("List      ").append(items(((AdapterView<?>) v).getAdapter()));
        } else if (v instanceof EditText) {
            sb.append("EditText  \"").append(((EditText) v).getText()).append("\"");
            if (((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null)
                sb.append(" hint \"").append(((EditText) v).getHint()).append("\"");
        } else if (v instanceof CompoundButton) {
            sb.append("Toggle    ").append(((CompoundButton) v).isChecked() ? "on" : "off").append(" \"").append(((TextView) v).getText()).append("\"");
        } else if (v instanceof Button) {
            sb.append("Button    \"").append(((Button) v).getText()).append("\"");
        } else if (v instanceof TextView) {
            sb.append("Label     \"").append(((TextView) v).getText()).append("\"");
        } else if (v instanceof ImageView) {
            sb.append("Image");
        } else if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            // Style blocks are dropped, cells end with ";", rows with " /", and other tags become
            // spaces. "<tr><td>A</td><td>B</td></tr>" prints as "A; B; /".
            sb.append("WebView   ").append(page == null ? "" : page.data.replaceAll("(?s)<style.*?</style>", "").replaceAll("</t[dh]>", ";").replaceAll("</tr>", " /").replaceAll("</?[a-zA-Z][^>]*>", " ").replaceAll("\\s+", " ").trim());
        } else {
            sb.append(v.getClass().getSimpleName());
            if (v.getContentDescription() != null)
                sb.append("  \"").append(v.getContentDescription()).append("\"");
        }
        return sb.append(state).toString();
    }

    /** The texts of each row of a list, its lines joined with " | ". */
    static String items(Adapter adapter) {
        // A missing adapter prints like an empty one.
        if (adapter == null)
            return "[]";
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh under a throwaway parent, giving output such as "[0: Title |
            // Sub, 1: Other]".
            View row = adapter.getView(i, null, new android.widget.FrameLayout(RuntimeEnvironment.getApplication()));
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            rows.add(i + ": " + String.join(" | ", texts));
        }
        return rows.toString();
    }

    private static void texts(View v, List<String> texts) {
        // Only visible TextViews with text count. Unlike find, this descends into every ViewGroup.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                texts(g.getChildAt(i), texts);
        }
    }

    private void describeDialog(Dialog d, Map<View, String> names, StringBuilder sb) {
        org.robolectric.shadows.ShadowDialog sd = shadowOf(d);
        sb.append("  dialog");
        if (d instanceof AlertDialog) {
            org.robolectric.shadows.ShadowAlertDialog sa = shadowOf((AlertDialog) d);
            sb.append(" \"").append(sa.getTitle()).append("\"");
            if (sa.getMessage() != null)
                sb.append(": \"").append(sa.getMessage().toString().replace("\n", "\\n")).append("\"");
            AlertDialog ad = (AlertDialog) d;
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button b = ad.getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE)
                    sb.append(" [").append(b.getText()).append("]");
            }
        } else {
            sb.append(" \"").append(sd.getTitle()).append("\"");
        }
        sb.append("\n");
        View list = find(d.getWindow().getDecorView(), ListView.class);
        if (d instanceof android.app.DatePickerDialog) {
            android.widget.DatePicker p = ((android.app.DatePickerDialog) d).getDatePicker();
            // The month is shifted back to one-based. Otherwise a dialog with a ListView prints
            // that list's items.
            sb.append(String.format("    date %d-%02d-%02d%n", p.getYear(), p.getMonth() + 1, p.getDayOfMonth()));
        } else if (list != null)
            sb.append("    items ").append(items(((ListView) list).getAdapter())).append("\n");
        View edit = find(d.getWindow().getDecorView(), EditText.class);
        if (edit != null)
            sb.append("    EditText \"").append(((EditText) edit).getText()).append("\"\n");
    }

    /** A picture of the current screen, with an open dialog drawn over it, as PNG. */
    private void shot(String file) {
        View root = current().getWindow().getDecorView();
        // Sizes are kept at least 1, since Bitmap.createBitmap rejects zero width or height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog d = topDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            // The dialog's window is drawn centred over the screen, as a dialog appears on a
            // device.
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream f = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        out.println("   (screenshot written to " + file + ")");
    }
}
