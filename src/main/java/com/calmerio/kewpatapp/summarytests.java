/*
 * Shows a per-customer summary of test records as a list of labelled counts, and can e-mail that
 * summary as HTML with the customer's signature image attached. Android lifecycle callbacks are
 * forwarded to the BA runtime in processBA. The runtime raises named events such as
 * activity_create, which reach the static underscore methods below; those methods reach the views
 * through mostCurrent. On create, WaitForLayout polls until the root layout has a size, then
 * afterFirstLayout runs _globals and _activity_create, which fills the list and the parallel
 * _summaryvalues list. The e-mail button runs ResumableSub_btnEmail_click, which reads those two
 * lists back by index, and uses _signaturefile as set by _populatelist.
 */
package com.calmerio.kewpatapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class summarytests extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. WaitForLayout, ResumeMessage and every static handler reach the views through it.
	 */
	public static summarytests mostCurrent;
	/**
	 * Reset by each onCreate and set by WaitForLayout once the layout has a width, so the
	 * first-layout work runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as the first-time flag and also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and kept across instances. All events, hooks and the
	 * paused flag go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it if it is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the subExists lookups, where null means not looked up yet. Each flag is
     * filled on the first key event of its kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * File name of the customer's signature image. _populatelist reads it from the Customers row
     * and the e-mail sub reads it. It is static, so it is shared across instances, and _globals
     * resets it to "".
     */
    public static String _signaturefile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its event subs and
        // records the display density. Later instances reuse it and instead finish any stale
        // instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.summarytests");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (summarytests).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout, or a later ResumeMessage, clears
        // the flag once the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, or Android throws. Together with
        // FLAG_FULLSCREEN it matches fullScreen true and includeTitle false.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to any earlier activity BA until afterFirstLayout installs the one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout polling starts here only when startFromActivity returns true. Otherwise this
        // method does not post wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A delayed WaitForLayout can fire after another instance has become current. This check
        // keeps a stale instance from building its BA and raising events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.summarytests");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter before the layout for this instance is loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.summarytests", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first, through reflection on the main class. Then the globals
        // of this activity create the view wrappers and the empty _summaryvalues List that
        // activity_create needs.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (summarytests) Create, isFirst = " + isFirst + " **");
        // activity_create reaches _activity_create, which loads the layout and fills the list.
        // isFirst is cleared afterwards, so later creates in the process pass false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have led to a pause. If this instance is no longer mostCurrent,
        // the resume is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (summarytests) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called through reflection. It makes
        // Android rebuild the menu, so items added during activity_create are shown. Any
        // reflection failure is only logged.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first add. If no item is ever added it stays null, and
        // onCreateOptionsMenu then returns false.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the items in menuItems are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is set only for items
                        // flagged addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul, matching the lower-case names used for
            // all events here. The listener then appends _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button. It is raised as
        // activity_actionbarhomeclick and always consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * One listener per menu item. A click raises "<eventName>_click" with the item title as the
     * sender, and the click is always reported as handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return summarytests.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook gets the key first. After that, whether an activity_keypress handler exists is
        // looked up once and cached.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is reported as handled at once and the handler runs later
            // from the message queue. If that handler returns false, runDirectly finishes the
            // activity itself, so Back still closes the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler straight away. Only a consumed result stops the
                // default key handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null or true result counts as consumed. A false result for Back finishes the
            // activity and reports the key as handled. A false result for any other key returns
            // false, so Android handles the key.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // Same rule as keypress: a null or true result consumes the key-up, and only false
            // lets Android see it.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one from now on.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when afterFirstLayout never ran for this instance, so no pause event
        // is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        // isFinishing tells a user close apart from a system pause, and is passed to
        // activity_pause as UserClosed.
        BA.LogInfo("** Activity (summarytests) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // After this, pending WaitForLayout and ResumeMessage runs, and the static handlers, see
        // no current instance.
        mostCurrent = null;
        // An instance paused but not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout. In that case afterFirstLayout raises the
        // first resume itself, so a message is posted only for later resumes.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted to the main handler on each later resume. It holds the activity weakly, so a queued
     * message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            summarytests mc = mostCurrent;
            // Skips the resume if no instance, or a different one, is current by the time the
            // message runs.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (summarytests) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // processBA receives the full result first. The hook gets only the two codes, not the data
        // intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PERMISSION_GRANTED, so the flag is true only for granted
            // permissions. Two permissions raise two activity_permissionresult events.
            // grantResults is read by the same index, so it must be at least as long as
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Polls every 5 ms on the main handler until the current layout has a nonzero width. It then
     * pins the root size and runs afterFirstLayout once. A stale run stops early if the flag is
     * already set or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copying the measured size into the layout params pins the root layout at its first
            // measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds the class "<package>.main" by name. Any failure is rethrown as a
            // RuntimeException, including a missing class or method and an exception inside the
            // call.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

// Builds an HTML body from the list rows (section headers in bold) and opens an e-mail,
// attaching the customer's signature image when one exists.
public static class ResumableSub_btnEmail_click extends BA.ResumableSub {
/**
 * parent is used only to reach static members. A Java static access through a null reference does
 * not throw, so the null passed by _btnemail_click works.
 */
public ResumableSub_btnEmail_click(com.calmerio.kewpatapp.summarytests parent) {
this.parent = parent;
}
com.calmerio.kewpatapp.summarytests parent;
/**
 * Locals are kept as fields so their values survive the Sleep calls, when resume returns and is
 * called again.
 */
String _mybody = "";
boolean _mybold = false;
int _i = 0;
anywheresoftware.b4a.phone.Phone.Email _message = null;
flm.b4a.betterdialogs.BetterDialogs _bd = null;
int limit4;
int step4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks out of the switch, and the loop runs again. It ends
    // when state -1 returns, or when a Sleep returns early; the runtime then calls resume again at
    // the saved state.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mybody = "";
_mybold = false;
_i = 0;
if (true) break;

case 1:
this.state = 19;
step4 = 1;
// Counts i from 0 to size-1 in steps of 1. With 3 rows, i takes 0, 1 and 2. With an empty list,
// limit4 is -1, so state 46 goes straight to state 19.
limit4 = parent.mostCurrent._listview1.getSize()-1;
_i = (int) (0) ;
this.state = 46;
if (true) break;

case 46:
this.state = 19;
// The test covers either sign of step4. Here step4 is always 1, so only the first half applies.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 47:
this.state = 46;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 3:
this.state = 4;
_mybold = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 4:
// an empty summary value marks a section header
this.state = 7;
// Reads _summaryvalues at the same index as the list row. This relies on _populatelist adding
// exactly one value per row. The "No Signature" row also has "", so it is written in bold too.
if ((parent.mostCurrent._summaryvalues.Get(_i).equals((Object)(""))) ) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_mybold = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 7:
this.state = 12;
if (_mybold==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_mybody = _mybody+"<b><p>";
if (true) break;

case 12:
this.state = 13;
// Item text, two spaces, then the value. "Total Tests" with "12" adds "Total Tests  12<br>", and a
// header such as "Repairs" adds "<b><p>Repairs  </b></p>".
_mybody = _mybody+BA.ObjectToString(parent.mostCurrent._listview1.GetItem(_i))+"  "+BA.ObjectToString(parent.mostCurrent._summaryvalues.Get(_i));
if (true) break;

case 13:
this.state = 18;
if (_mybold==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_mybody = _mybody+"</b></p>";
if (true) break;

case 17:
this.state = 18;
_mybody = _mybody+"<br>";
if (true) break;

case 18:
this.state = 47;
if (true) break;

case 19:
this.state = 20;
_message = new anywheresoftware.b4a.phone.Phone.Email();
if (true) break;

case 20:
this.state = 31;
// The customer address comes from _modmain._getcustomeremail. If it is empty, no question is asked
// and an empty string is the only recipient.
if ((!parent.mostCurrent._modmain._getcustomeremail(parent.mostCurrent.activityBA).equals(""))) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 28;
int _response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Use Customer Email Address?"),BA.ObjectToCharSequence("Use Customer Email?"),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png").getObject(),parent.mostCurrent.activityBA);
// Any answer other than Yes, the positive response, adds an empty string instead of the customer
// address.
if (_response == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
_message.To.Add(parent.mostCurrent._modmain._getcustomeremail(parent.mostCurrent.activityBA));
 if (true) break;

case 27:
this.state = 28;
_message.To.Add((Object)(""));
 if (true) break;

case 28:
this.state = 31;
 if (true) break;

case 30:
this.state = 31;
_message.To.Add((Object)(""));
 if (true) break;

case 31:
this.state = 32;
// The body is the HTML built above. It reaches the mail app through GetHtmlIntent in state 49.
_message.Subject = "Summary Of PAT Testing";
_message.Body = _mybody;
if (true) break;

case 32:
this.state = 45;
// From here until state 45, any exception goes to the catch block, which jumps to state 44 and
// shows the failure dialog instead of throwing.
this.catchState = 44;
this.state = 34;
if (true) break;

case 34:
this.state = 35;
this.catchState = 44;
if (true) break;

case 35:
this.state = 42;
// The attachment is added only when _populatelist stored a signature name, and that file still
// exists in the signatures folder.
if ((parent.mostCurrent._signaturefile.equals("") == false)) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._starter._signaturesfolder,parent.mostCurrent._signaturefile)) { 
this.state = 40;
}if (true) break;

case 40:
// copy the signature to the shared folder so it can be attached
this.state = 41;
// The image is copied into the shared folder under the same name. The attachment uri is built by
// _modmain._getfileuri from that copy.
anywheresoftware.b4a.keywords.Common.File.Copy(parent.mostCurrent._starter._signaturesfolder,parent.mostCurrent._signaturefile,parent.mostCurrent._starter._sharedfolder,parent.mostCurrent._signaturefile);
// Sleep schedules a later resume and returns. The state is set to 48 first, so the next call
// attaches the file.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,100);
this.state = 48;
return;
case 48:
this.state = 41;
_message.Attachments.Add(parent.mostCurrent._modmain._getfileuri(parent.mostCurrent.activityBA,parent.mostCurrent._starter._sharedfolder,parent.mostCurrent._signaturefile));
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 45;
// The second Sleep runs whether or not a file was attached. State 49 then starts the mail intent.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,100);
this.state = 49;
return;
case 49:
this.state = 45;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,_message.GetHtmlIntent());
 if (true) break;

case 44:
this.state = 45;
// catchState goes back to 0 first, so an exception while showing this dialog is rethrown to the
// caller.
this.catchState = 0;
_bd = new flm.b4a.betterdialogs.BetterDialogs();
_bd.MsgBox("Email Failed","Failed to send Email","Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclamation.png").getObject(),parent.mostCurrent.activityBA);
 if (true) break;

case 45:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
       catch (Exception e) {
            // With catchState 0 there is no handler region, so the exception goes to the caller.
            // Otherwise it is stored with setLastException and the loop goes on at the catch
            // state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
			processBA.setLastException(e); }
    }
   }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblheadertitle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprompt = null;
public anywheresoftware.b4a.objects.PanelWrapper _iconpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _line01 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnemail = null;
/**
 * One entry per ListView row, in the same order. Header rows hold "", which the e-mail sub uses to
 * make them bold.
 */
public anywheresoftware.b4a.objects.collections.List _summaryvalues = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Of these module fields, only _modmain and _starter are read here, through mostCurrent.
 */
public com.calmerio.kewpatapp.main _main = null;
public com.calmerio.kewpatapp.memoryoptions _memoryoptions = null;
public com.calmerio.kewpatapp.logopopup _logopopup = null;
public com.calmerio.kewpatapp.labelsettings _labelsettings = null;
public com.calmerio.kewpatapp.modmain _modmain = null;
public com.calmerio.kewpatapp.autotestedit _autotestedit = null;
public com.calmerio.kewpatapp.customerlist _customerlist = null;
public com.calmerio.kewpatapp.riskassess _riskassess = null;
public com.calmerio.kewpatapp.classimanual _classimanual = null;
public com.calmerio.kewpatapp.classiimanual _classiimanual = null;
public com.calmerio.kewpatapp.customersmenu _customersmenu = null;
public com.calmerio.kewpatapp.reviewassets _reviewassets = null;
public com.calmerio.kewpatapp.systemsettings _systemsettings = null;
public com.calmerio.kewpatapp.aboutapp _aboutapp = null;
public com.calmerio.kewpatapp.photo _photo = null;
public com.calmerio.kewpatapp.filter _filter = null;
public com.calmerio.kewpatapp.listitems _listitems = null;
public com.calmerio.kewpatapp.testcodepopup _testcodepopup = null;
public com.calmerio.kewpatapp.patscreen _patscreen = null;
public com.calmerio.kewpatapp.nfcwrite _nfcwrite = null;
public com.calmerio.kewpatapp.editdetails _editdetails = null;
public com.calmerio.kewpatapp.starter _starter = null;
public com.calmerio.kewpatapp.pricerepair _pricerepair = null;
public com.calmerio.kewpatapp.patfinal _patfinal = null;
public com.calmerio.kewpatapp.setupmenu _setupmenu = null;
public com.calmerio.kewpatapp.displayresults _displayresults = null;
public com.calmerio.kewpatapp.help _help = null;
public com.calmerio.kewpatapp.iecmanual _iecmanual = null;
public com.calmerio.kewpatapp.rcdmanual _rcdmanual = null;
public com.calmerio.kewpatapp.resistancecalc _resistancecalc = null;
public com.calmerio.kewpatapp.patsettings _patsettings = null;
public com.calmerio.kewpatapp.autotestmenu _autotestmenu = null;
public com.calmerio.kewpatapp.listfiles _listfiles = null;
public com.calmerio.kewpatapp.customerdetails _customerdetails = null;
public com.calmerio.kewpatapp.autotestlist _autotestlist = null;
public com.calmerio.kewpatapp.extrainfo _extrainfo = null;
public com.calmerio.kewpatapp.filetransferwifi _filetransferwifi = null;
public com.calmerio.kewpatapp.testsettings _testsettings = null;
public com.calmerio.kewpatapp.patvisual _patvisual = null;
public com.calmerio.kewpatapp.calendarevent _calendarevent = null;
public com.calmerio.kewpatapp.filetranser _filetranser = null;
public com.calmerio.kewpatapp.patlog _patlog = null;
public com.calmerio.kewpatapp.autotestdetails _autotestdetails = null;
public com.calmerio.kewpatapp.summarygraphs _summarygraphs = null;
public com.calmerio.kewpatapp.barcodescan _barcodescan = null;
public com.calmerio.kewpatapp.visualquestions _visualquestions = null;
public com.calmerio.kewpatapp.displayphoto _displayphoto = null;
public com.calmerio.kewpatapp.toast _toast = null;
public com.calmerio.kewpatapp.httputils2service _httputils2service = null;
public com.calmerio.kewpatapp.b4xcollections _b4xcollections = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The views used below come from this layout, so it must load before the prompt text and
// _setuplayout.
mostCurrent._activity.LoadLayout("SummaryTests",mostCurrent.activityBA);
mostCurrent._lblprompt.setText(BA.ObjectToCharSequence(mostCurrent._modmain._g_currentcustname));
_setuplayout();
// _globals only created the List object. It is initialised here, before _populatelist adds to it.
mostCurrent._summaryvalues.Initialize();
_populatelist();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btncancel_click() throws Exception{
// Closes only this screen. A long click instead opens Main first and then finishes this one.
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancel_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
mostCurrent._activity.Finish();
return "";
}
public static void  _btnemail_click() throws Exception{
// Runs the sub at once, up to its first Sleep or its end. The runtime resumes it later.
ResumableSub_btnEmail_click rsub = new ResumableSub_btnEmail_click(null);
rsub.resume(processBA, null);
}
// Returns the first column of the first row of the query, or "" when there are no rows.
public static String  _getqueryvalue(String _query) throws Exception{
// The cursor is closed in both branches. The count queries below always return one row, so their
// callers get numeric text to parse.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _theanswer = "";
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_theanswer = "";
_cursor.setObject(mostCurrent._starter._database.ExecQuery(_query));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_theanswer = _cursor.GetString2((int) (0));
_cursor.Close();
 }else {
_cursor.Close();
_theanswer = "";
 };
return _theanswer;
}
public static String  _globals() throws Exception{
// Creates new wrappers for this instance. It runs before activity_create and also resets the
// static _signaturefile.
mostCurrent._imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblheadertitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblprompt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._line01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnemail = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._summaryvalues = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._signaturefile = "";
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setuplayout() throws Exception{
mostCurrent._activity.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutheader(mostCurrent.activityBA,mostCurrent._imgtitle,mostCurrent._imglogo,mostCurrent._lblheadertitle,"Summary Of Tests",mostCurrent._imgheader);
// The rows stack from the title down: prompt 4 dip below the title, rule 4 dip below the prompt,
// list 10 dip below the rule. Widths and left edges are percentages of the screen width.
mostCurrent._lblprompt.setTop((int) (mostCurrent._imgtitle.getTop()+mostCurrent._imgtitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._lblprompt.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblprompt.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA));
mostCurrent._lblprompt.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._modmain._stylehintlabel(mostCurrent.activityBA,mostCurrent._lblprompt);
mostCurrent._line01.setTop((int) (mostCurrent._lblprompt.getTop()+mostCurrent._lblprompt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._line01.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._line01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._line01.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._listview1.setTop((int) (mostCurrent._line01.getTop()+mostCurrent._line01.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._listview1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA));
mostCurrent._listview1.setColor(mostCurrent._modmain._c_activity_col);
mostCurrent._listview1.setScrollingBackgroundColor(mostCurrent._modmain._c_activity_col);
mostCurrent._modmain._layoutpanel(mostCurrent.activityBA,mostCurrent._iconpanel);
mostCurrent._btncancel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btncancel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._btncancel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// Height also comes from PerX, so the button is square. On a 1080 px wide screen, 10% gives a 108
// px square.
mostCurrent._btncancel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnemail.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA));
mostCurrent._btnemail.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._btnemail.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnemail.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _populatelist() throws Exception{
String _q = "";
String _mainwcnd = "";
int _polcnt = 0;
int _prcdcnt = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _signaturecur = null;
String _mysigdate = "";
// Sets up three row styles, then adds rows, each paired with one _summaryvalues entry. Each
// _getqueryvalue call runs twice per row, once for the list and once for the stored value.
mostCurrent._listview1.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setTop((int) (0));
// Two-line rows place the name at 10% and the value at 70% of the width, on a single row 8% of the
// screen height.
mostCurrent._listview1.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTop((int) (0));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
// Single-line rows serve as section headers and use g_iconbarcolour for their text.
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(mostCurrent._modmain._g_iconbarcolour);
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
// Row style for the signature: 20% of the screen height, text on the left and the image from 34%
// across, 60% wide.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTop((int) (mostCurrent._listview1.getTwoLinesAndBitmap().Label.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor((int) (mostCurrent._modmain._c_lbl_fnt_col));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (mostCurrent._modmain._c_lbl_fnt_size));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setTop((int) (0));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// Every query is limited to the customer id in _modmain._g_currentcustid, added as a number.
_q = "Select count(DISTINCT AppId) as CountTests FROM main Where CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Total Tests"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) as CountFails FROM main Where OverallStatus='Fail' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Overall Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(DISTINCT Main.ID) from Main LEFT OUTER JOIN Results ON Main.ID = Results.MainKeyId Where "+"((TestDescription='Continuity' AND TestStatus='Skip') or (TestDescription='Insulation' AND "+"TestStatus='Skip') or (TestDescription='Leakage' AND TestStatus='Skip') or (TestDescription='Polarity' AND "+"TestStatus='Skip') or (TestDescription='RCD x1' AND TestStatus='Skip') or (TestDescription='RCD x5' AND "+"TestStatus='Skip') and ((TestDescription='Visual' AND TestStatus<>'Skip')  or (TestDescription='Socket' AND "+"TestStatus<>'Skip') or (TestDescription='Switch' AND TestStatus<>'Skip') or (TestDescription='Plug' AND "+"TestStatus<>'Skip') or (TestDescription='Body' AND TestStatus<>'Skip') or (TestDescription='Flex' AND "+"TestStatus<>'Skip') or (TestDescription='Environment' AND TestStatus<>'Skip') or "+"(TestDescription='Continued Use' AND TestStatus<>'Skip'))) and CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Visual Only Tests"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
// Header row. Its "" value marks it as a header for the e-mail body.
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Fails By Category"));
mostCurrent._summaryvalues.Add((Object)(""));
// Counts distinct AppId, so an item failing both Plug and Flex counts once.
_q = "Select count(DISTINCT AppId) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where ((TestDescription='Visual' AND TestStatus='Fail') or "+"(TestDescription='Socket' AND TestStatus='Fail') or "+"(TestDescription='Switch' AND TestStatus='Fail') or ";
_q = _q+"(TestDescription='Plug' AND TestStatus='Fail') or ";
_q = _q+"(TestDescription='Body' AND TestStatus='Fail') or ";
_q = _q+"(TestDescription='Flex' AND TestStatus='Fail') or ";
_q = _q+"(TestDescription='Environment' AND TestStatus='Fail') or ";
_q = _q+"(TestDescription='Continued Use' AND TestStatus='Fail')) AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Visual Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
// count(*) over the joined rows counts result rows, not items, so one item with two Continuity
// fail rows counts 2.
_q = "Select count(*) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Continuity' AND TestStatus='Fail' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Continuity Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Insulation' AND TestStatus='Fail' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Insulation Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Leakage' AND TestStatus='Fail' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Leakage Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Polarity' AND TestStatus='Fail' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Polarity Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
// AND binds tighter than OR, so the group reads as an X1 fail or an X5 fail. The parentheses then
// apply the customer filter to both.
_mainwcnd = "(TestDescription='RCD X1' AND TestStatus='Fail' or TestDescription='RCD X5' AND TestStatus='Fail') AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
_q = "Select count(*) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where "+_mainwcnd;
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("PRCD Fails"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Equipment Types"));
mostCurrent._summaryvalues.Add((Object)(""));
// lead and PRCD tests are excluded from the Class I count
_polcnt = (int)(Double.parseDouble(_getqueryvalue("Select count(DISTINCT AppId) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Polarity' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid))));
_prcdcnt = (int)(Double.parseDouble(_getqueryvalue("Select count(DISTINCT AppId) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription like '%RCD x1%' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid))));
_q = "Select count(*) as CountClassI FROM main Where AppClass='I' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Class I"),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_getqueryvalue(_q))-(_polcnt+_prcdcnt),(int) (1),(int) (0))));
mostCurrent._summaryvalues.Add((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_getqueryvalue(_q))-(_polcnt+_prcdcnt),(int) (1),(int) (0))));
_q = "Select count(*) as CountClassII FROM main Where AppClass='II' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Class II"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(DISTINCT AppId) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription='Polarity' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Lead Tests"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(DISTINCT AppId) FROM main LEFT OUTER JOIN Results ON main.ID = Results.MainKeyId Where TestDescription like '%RCD x1%' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("PRCD Tests"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Sites and Locations"));
mostCurrent._summaryvalues.Add((Object)(""));
// Counts distinct Site values, so repeated sites count once.
_q = "Select count(DISTINCT Site) as CountSites FROM main Where CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Sites"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(DISTINCT Location) as CountLocations FROM main Where CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Locations"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Repairs"));
mostCurrent._summaryvalues.Add((Object)(""));
// LIKE '%B%' matches any PriceRepair value that contains B. A value such as "BC" is counted under
// both Fuses Replaced and Rewire Plug.
_q = "Select count(*) as CountFuses FROM main Where PriceRepair Like '%B%' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Fuses Replaced"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) as CountFuses FROM main Where PriceRepair Like '%C%' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Rewire Plug"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
_q = "Select count(*) as CountFuses FROM main Where PriceRepair Like '%A%' AND CustomerID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid);
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence("Supply Fit Plug"),BA.ObjectToCharSequence(_getqueryvalue(_q)));
mostCurrent._summaryvalues.Add((Object)(_getqueryvalue(_q)));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("Signature"));
mostCurrent._summaryvalues.Add((Object)(""));
_signaturecur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_signaturecur.setObject(mostCurrent._starter._database.ExecQuery("SELECT * FROM Customers WHERE ID="+BA.NumberToString(mostCurrent._modmain._g_currentcustid)));
// With no Customers row, a "No Signature" row is added with an empty value.
if (_signaturecur.getRowCount()==0) { 
_signaturecur.Close();
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("No Signature"));
mostCurrent._summaryvalues.Add((Object)(""));
 }else {
_signaturecur.setPosition((int) (0));
_mysigdate = _signaturecur.GetString("SigDate");
mostCurrent._signaturefile = _signaturecur.GetString("SigImage");
_signaturecur.Close();
// The file must exist and its name must be non-empty, or no signature row is added at all, while
// _signaturefile keeps the stored name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._signaturesfolder,mostCurrent._signaturefile)) { 
if ((mostCurrent._signaturefile.equals("") == false)) { 
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Dated"),BA.ObjectToCharSequence(_mysigdate),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._starter._signaturesfolder,mostCurrent._signaturefile).getObject()));
mostCurrent._summaryvalues.Add((Object)(_mysigdate));
 };
 };
 };
return "";
}
}
