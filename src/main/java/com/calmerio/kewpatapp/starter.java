/*
 * Boots the app's shared runtime once per process, then runs this module's event subs. onCreate
 * builds the process-wide BA, reflectively calls main's initializeProcessGlobals, registers this
 * class's subs and raises service_create, which resolves the storage folders and opens the SQLite
 * database. onStartCommand passes each start to StarterHelper, which either runs handleStart at
 * once or queues it, and handleStart raises service_start. The static fields hold the folders, the
 * database handle and the sync counters. _service_create reads _rp and _database, which only
 * _process_globals creates, so it depends on that having run first.
 */
package com.calmerio.kewpatapp;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service {
	/**
	 * Set to the running instance in onCreate; the static subs below reach other modules such as
	 * _modmain and _mainscreen through it, so they need onCreate to have run.
	 */
	static starter mostCurrent;
    /**
     * Shared by the whole process and created only while null, so a service recreated in the same
     * process reuses it and skips the global setup block.
     */
    public static BA processBA;
    private ServiceHelper _service;
    /**
     * Restarts the service from a broadcast, wrapping the received intent under the
     * "b4a_internal_intent" extra so the service can see what triggered it; a null intent starts
     * the service without that extra.
     */
    public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
    public static Class<?> getObject() {
        return starter.class;
    }
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, initializes globals and loads
        // subs; later calls go straight to binding the new instance.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.calmerio.kewpatapp", "com.calmerio.kewpatapp.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Finds the main class by package name at runtime and calls its static
                // initializeProcessGlobals; any reflection failure is rethrown unchecked, which
                // aborts service creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs by name so that raiseEvent calls and the htSubs lookup
            // in handleStart can find methods such as _service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper is made on every creation, and processBA.service is repointed here,
        // so events raised later reach the live instance rather than a destroyed one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calmerio.kewpatapp.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create below, which fills the folder fields and opens the
        // database before any start is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy start callback delegates to onStartCommand with flags and startId passed as
        // zero.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns false, the start is queued with
        // addWaitForLayout; the queued runnable raises service_create again before handleStart and
        // then removes its wait entry. The hook below runs immediately in both cases.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent (null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // Looks the sub up by name in the table filled by loadHtSubs; if none is registered,
        // nothing is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
				if (startEvent != null) {
					// A sub declared with parameters receives an IntentWrapper built from the
					// start intent; _service_start below takes one, so this branch is the one that
					// runs here.
					if (startEvent.getParameterTypes().length > 0) {
						anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
						processBA.raiseEvent(null, "service_start", iw);
					}
					else {
						processBA.raiseEvent(null, "service_start");
					}
				}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; neither _service_destroy nor any other sub is raised on destroy.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported: every bind request gets null.
        return null;
    }public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public main _mainscreen = null;
public memoryoptions _memoryoptions = null;
public logopopup _logopopup = null;
public labelsettings _labelsettings = null;
public modmain _modmain = null;
public autotestedit _autotestedit = null;
public customerlist _customerlist = null;
public riskassess _riskassess = null;
public classimanual _classimanual = null;
public classiimanual _classiimanual = null;
public customersmenu _customersmenu = null;
public reviewassets _reviewassets = null;
public systemsettings _systemsettings = null;
public aboutapp _aboutapp = null;
public photo _photo = null;
public filter _filter = null;
public listitems _listitems = null;
public testcodepopup _testcodepopup = null;
public patscreen _patscreen = null;
public nfcwrite _nfcwrite = null;
public editdetails _editdetails = null;
public pricerepair _pricerepair = null;
public patfinal _patfinal = null;
public setupmenu _setupmenu = null;
public displayresults _displayresults = null;
public help _help = null;
public iecmanual _iecmanual = null;
public rcdmanual _rcdmanual = null;
public resistancecalc _resistancecalc = null;
public patsettings _patsettings = null;
public autotestmenu _autotestmenu = null;
public summarytests _summarytests = null;
public listfiles _listfiles = null;
public customerdetails _customerdetails = null;
public autotestlist _autotestlist = null;
public extrainfo _extrainfo = null;
public filetransferwifi _filetransferwifi = null;
public testsettings _testsettings = null;
public patvisual _patvisual = null;
public calendarevent _calendarevent = null;
public filetranser _filetranser = null;
public patlog _patlog = null;
public autotestdetails _autotestdetails = null;
public summarygraphs _summarygraphs = null;
public barcodescan _barcodescan = null;
public visualquestions _visualquestions = null;
public displayphoto _displayphoto = null;
public toast _toast = null;
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
/**
 * Static SQLite handle, created in _process_globals and opened in _service_create on the main
 * folder.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Starts at -1 in _process_globals; _maxsyncretry is set to 4 there, while the error counters
 * start at 0.
 */
public static int _lastsqlsync = 0;
public static int _resyncattempt = 0;
public static int _syncerrorcount = 0;
public static int _maxsyncretry = 0;
public static anywheresoftware.b4a.objects.collections.List _syncerrorlist = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Each folder path stays empty until _service_create assigns it.
 */
public static String _sharedfolder = "";
public static String _photosfolder = "";
public static String _signaturesfolder = "";
public static String _mainfolder = "";
public static String _tempfolder = "";
/**
 * Created as a new List in _process_globals; the count and index fields beside it stay at their
 * Java default of 0.
 */
public static anywheresoftware.b4a.objects.collections.List _recordids = null;
public static int _recordcount = 0;
public static int _currentrecordindex = 0;
/**
 * Unlike the other folder fields this one is not reset in _process_globals; only _service_create
 * assigns it.
 */
public static String _logos_path = "";
/**
 * Creates the objects the other subs dereference; the database is only constructed here, and it is
 * opened later in _service_create.
 */
public static String _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_lastsqlsync = (int) (-1);
_resyncattempt = (int) (0);
_syncerrorcount = (int) (0);
_maxsyncretry = (int) (4);
_syncerrorlist = new anywheresoftware.b4a.objects.collections.List();
_recordids = new anywheresoftware.b4a.objects.collections.List();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_sharedfolder = "";
_photosfolder = "";
_signaturesfolder = "";
_mainfolder = "";
_tempfolder = "";
return "";
}
/**
 * Returns true for every error and stack trace without inspecting either.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Each folder is resolved through GetSafeDirDefaultExternal, with the app folders nested under
 * modmain's deploy folder; for a deploy folder named D, photos go to D/Photos, signatures to
 * D/Signatures and logos to D/Logos.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _phonex = null;
anywheresoftware.b4a.agraham.reflection.Reflection _jo = null;
_sharedfolder = _rp.GetSafeDirDefaultExternal("shared");
_mainfolder = _rp.GetSafeDirDefaultExternal(mostCurrent._modmain._g_deployfolder);
_photosfolder = _rp.GetSafeDirDefaultExternal(mostCurrent._modmain._g_deployfolder+"/Photos");
_signaturesfolder = _rp.GetSafeDirDefaultExternal(mostCurrent._modmain._g_deployfolder+"/Signatures");
_logos_path = _rp.GetSafeDirDefaultExternal(mostCurrent._modmain._g_deployfolder+"/Logos");
// First run: copy the bundled database out of the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(_mainfolder,mostCurrent._modmain._g_mydatabase)==anywheresoftware.b4a.keywords.Common.False) { 
// The asset copy happens only when the file is missing, so an existing database in the main folder
// is never overwritten by this method.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._modmain._g_mydatabase,_mainfolder,mostCurrent._modmain._g_mydatabase);
// Both branches open the same file with the create flag set, so the later setup sees an open
// database either way.
_database.Initialize(_mainfolder,mostCurrent._modmain._g_mydatabase,anywheresoftware.b4a.keywords.Common.True);
 }else {
_database.Initialize(_mainfolder,mostCurrent._modmain._g_mydatabase,anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("353608472","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608473","   DATABASE SETTINGS",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608474","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608475","MainFolder: "+_mainfolder,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608476","Database: "+mostCurrent._modmain._g_mydatabase,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_phonex = new anywheresoftware.b4a.phone.Phone();
// On SDK 26 or higher, reflection reaches the wrapper's "db" field, the underlying SQLiteDatabase,
// and calls disableWriteAheadLogging on it; lower versions only log.
if (_phonex.getSdkVersion()>=26) { 
// Disable write-ahead logging on the wrapped SQLiteDatabase
_jo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo.Target = (Object)(_database);
// Depends on the SQL wrapper having a field named db; if it does not, GetField fails and
// _service_create throws.
_jo.Target = _jo.GetField("db");
_jo.RunMethod("disableWriteAheadLogging");
anywheresoftware.b4a.keywords.Common.LogImpl("353608487","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608488","Android 9",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608489","Journal Mode WAL disabled",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608490","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("353608492","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608493","DB Prior to API 26",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("353608494","---------------------------------------",anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Takes a partial wake lock, which keeps the CPU running while the screen may be off, starts the
 * activity behind mostCurrent._mainscreen, then calls StopService; the starting intent is not
 * read.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
anywheresoftware.b4a.keywords.Common.LogImpl("353673989","Releasing KeepAlive",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("353673991","Turning Screen On",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("353673993","Using Partial Lock",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_p.PartialLock(processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mainscreen.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(""));
return "";
}
}
