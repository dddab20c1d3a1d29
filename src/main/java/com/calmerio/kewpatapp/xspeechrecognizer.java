/*
 * Wraps the platform speech recognizer for a parent object and forwards its callbacks to that
 * parent as delayed subs named after a chosen event prefix. Callers must run _initialize, then
 * startRecognition, then startListening and stopListening, and finally destroyRecognizer.
 * Recognizer callbacks arrive in _speechrecognizer_event, which passes results and errors on and
 * restarts recognition after an error. While speech is active the level of stream 3 is muted, and
 * a restore timer puts back the level saved in _gen_music_volume. A second timer can force a
 * speech-timeout error if listening runs too long.
 */
package com.calmerio.kewpatapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xspeechrecognizer extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    public Common __c = null;
    /**
     * Static handle on the SpeechRecognizer class, used to create the recognizer and to read its
     * ERROR_* constants.
     */
    public JavaObject speechRecognizerClass = null;
    public JavaObject speechRecognizer = null;
    public IntentWrapper recognizerIntent = null;
    /**
     * Set once by _initialize and never cleared, so a second _initialize call does nothing.
     */
    public boolean _speechrecognizer_initialized = false;
    /**
     * True between startRecognition and destroyRecognizer or an error; startListening and
     * stopListening do nothing while it is false.
     */
    public boolean _speechrecognizer_started = false;
    public Object _speechrecognizer_parent = null;
    public String _speechrecognizer_event_name = "";
    public Phone _obj_phone = null;
    public Timer _obj_music_volume_restore_timer = null;
    public Timer _obj_force_speech_timeout = null;
    /**
     * Level of stream 3 saved before muting; it is read only when the restore timer is not
     * running, so it is never overwritten by the muted value 0.
     */
    public int _gen_music_volume = 0;
    /**
     * True while a startListening call is active; cleared by stopListening, results or errors,
     * which keeps listening from being started twice.
     */
    public boolean _gen_speech_listening = false;
    public dateutils dateUtils = null;
    public main mainScreen = null;
    public memoryoptions memoryOptions = null;
    public logopopup logoPopup = null;
    public labelsettings labelSettings = null;
    public modmain modMain = null;
    public autotestedit autoTestEdit = null;
    public customerlist customerList = null;
    public riskassess riskAssessment = null;
    public classimanual classIManual = null;
    public classiimanual classIIManual = null;
    public customersmenu customersMenu = null;
    public reviewassets reviewAssets = null;
    public systemsettings systemSettings = null;
    public aboutapp aboutApp = null;
    public photo photo = null;
    public filter filter = null;
    public listitems listItems = null;
    public testcodepopup testCodePopup = null;
    public patscreen patScreen = null;
    public nfcwrite nfcWrite = null;
    public editdetails editDetails = null;
    public starter starter = null;
    public pricerepair priceRepair = null;
    public patfinal patFinal = null;
    public setupmenu setupMenu = null;
    public displayresults displayResults = null;
    public help helpPage = null;
    public iecmanual iecManual = null;
    public rcdmanual rcdManual = null;
    public resistancecalc resistanceCalc = null;
    public patsettings patSettings = null;
    public autotestmenu autoTestMenu = null;
    public summarytests summaryTests = null;
    public listfiles listFiles = null;
    public customerdetails customerDetails = null;
    public autotestlist autoTestList = null;
    public extrainfo extraInfo = null;
    public filetransferwifi fileTransferWifi = null;
    public testsettings testSettings = null;
    public patvisual patVisual = null;
    public calendarevent calendarEvent = null;
    public filetranser fileTransfer = null;
    public patlog patLog = null;
    public autotestdetails autoTestDetails = null;
    public summarygraphs summaryGraphs = null;
    public barcodescan barcodeScan = null;
    public visualquestions visualQuestions = null;
    public displayphoto displayPhoto = null;
    public toast toast = null;
    public httputils2service httpUtilsService = null;
    public b4xcollections b4xCollections = null;
    /**
     * Sub lookup table shared by all instances; it is filled by the first instance and reused by
     * later ones.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only once, then runs class_globals to reset every field. In shell
     * mode class_globals is called by reflection; otherwise it is raised as an event.
     */
    private void innerInitialize(BA ba)
        throws Exception
    {
        if(this.ba == null)
        {
            this.ba = new BA(ba, this, htSubs, "com.calmerio.kewpatapp.xspeechrecognizer");
            if(htSubs == null)
            {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if(BA.isShellModeRuntimeCheck(this.ba))
            getClass().getMethod("_class_globals", new Class[] {
                com.calmerio.kewpatapp.xspeechrecognizer.class
            }).invoke(this, new Object[] {
                null
            });
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Sets fresh objects and default values for all state fields; recognizer, timers and flags
     * begin uninitialized or false.
     */
    public String _class_globals()
        throws Exception
    {
        speechRecognizerClass = new JavaObject();
        speechRecognizer = new JavaObject();
        recognizerIntent = new IntentWrapper();
        _speechrecognizer_initialized = false;
        _speechrecognizer_started = false;
        _speechrecognizer_parent = new Object();
        _speechrecognizer_event_name = "";
        _obj_phone = new Phone();
        _obj_music_volume_restore_timer = new Timer();
        _obj_force_speech_timeout = new Timer();
        _gen_music_volume = 0;
        _gen_speech_listening = false;
        return "";
    }

    /**
     * Treats a running-too-long listen as a recognizer error. The error path in
     * _speechrecognizer_event then stops this timer, destroys and rebuilds the recognizer, and
     * reports "Speech timeout" to the parent.
     */
    public String _event_obj_force_speech_timeout_tick()
        throws Exception
    {
        _speechrecognizer_event("onError", new Object[] {
            speechRecognizerClass.GetField("ERROR_SPEECH_TIMEOUT")
        });
        return "";
    }

    /**
     * Single-shot restore: it stops its own timer so the saved level is written back once per
     * muting period.
     */
    public String _event_obj_music_restore_timer_tick()
        throws Exception
    {
        _obj_music_volume_restore_timer.setEnabled(false);
        _obj_phone.SetVolume(3, _gen_music_volume, false);
        return "";
    }

    /**
     * Full teardown, done only if startRecognition succeeded. Listening is stopped first, and a
     * failing destroy is logged, not thrown. If the restore timer exists, the volume is restored
     * at once instead of waiting for the tick. _speechrecognizer_initialized stays true, so this
     * object cannot be set up again through _initialize.
     */
    public String destroyRecognizer()
        throws Exception
    {
        if(Common.Not(_speechrecognizer_started))
        {
            return "";
        }
        stopListening();
        try
        {
            speechRecognizer.RunMethod("destroy", (Object[])Common.Null);
        }
        catch(Exception e)
        {
            ba.setLastException(e);
            Common.LogImpl("394502926", Common.LastException(getActivityBA()).getMessage(), 0);
        }
        if(_obj_music_volume_restore_timer.IsInitialized())
            _event_obj_music_restore_timer_tick();
        _obj_force_speech_timeout.setEnabled(false);
        _speechrecognizer_started = false;
        return "";
    }

    /**
     * switchObjectToInt returns the position of i among the nine constants, or -1 when none match.
     * For example, if i equals ERROR_NO_MATCH the index is 5, giving "No match". A code such as 99
     * that matches none gives "Unknown error (code 99)".
     */
    public String _get_error_msg(int i)
        throws Exception
    {
        String s = "";
        switch(BA.switchObjectToInt(i,
            (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_AUDIO")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_CLIENT")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_INSUFFICIENT_PERMISSIONS")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_NETWORK")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_NETWORK_TIMEOUT")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_NO_MATCH")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_RECOGNIZER_BUSY")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_SERVER")), (int)BA.ObjectToNumber(speechRecognizerClass.GetField("ERROR_SPEECH_TIMEOUT"))
        ))
        {
        default:
            s = (new StringBuilder()).append("Unknown error (code ").append(BA.NumberToString(i)).append(")").toString();
            break;

        case 0:
            s = "Audio error";
            break;

        case 1:
            s = "Client error";
            break;

        case 2:
            s = "Insufficient permissions";
            break;

        case 3:
            s = "Network error";
            break;

        case 4:
            s = "Network timeout";
            break;

        case 5:
            s = "No match";
            break;

        case 6:
            s = "Recognizer busy";
            break;

        case 7:
            s = "Server error";
            break;

        case 8:
            s = "Speech timeout";
            break;
        }
        return s;
    }

    /**
     * obj and s name the parent and the prefix for its event subs. i and j are the timer intervals
     * for volume restore and forced timeout. A value of zero or less leaves that timer
     * uninitialized, which turns off muting or the forced timeout. Once set up, later calls return
     * without changing anything.
     */
    public String _initialize(BA ba, Object obj, String s, int i, int j)
        throws Exception
    {
        innerInitialize(ba);
        if(_speechrecognizer_initialized)
        {
            return "";
        } else
        {
            _speechrecognizer_parent = obj;
            _speechrecognizer_event_name = s;
            speechRecognizerClass.InitializeStatic("android.speech.SpeechRecognizer");
            speechRecognizer.setObject(speechRecognizerClass.RunMethod("createSpeechRecognizer", new Object[] {
                speechRecognizer.InitializeContext(this.ba).getObject()
            }));
            if(i > 0)
                _obj_music_volume_restore_timer.Initialize(this.ba, "Event_obj_music_restore_timer", i);
            if(j > 0)
                _obj_force_speech_timeout.Initialize(this.ba, "Event_obj_force_speech_timeout", j);
            _speechrecognizer_initialized = true;
            return "";
        }
    }

    /**
     * Returns false before _initialize; after that it asks the platform with the application
     * context.
     */
    public boolean isRecognitionAvailable()
        throws Exception
    {
        if(Common.Not(_speechrecognizer_initialized))
        {
            return false;
        } else
        {
            JavaObject javaobject = new JavaObject();
            javaobject.InitializeContext(ba);
            return BA.ObjectToBoolean(speechRecognizer.RunMethod("isRecognitionAvailable", new Object[] {
                javaobject.getObject()
            }));
        }
    }

    /**
     * Mutes stream 3 and restarts the restore countdown; it does nothing when muting was turned
     * off in _initialize. Example: with level 7, the first call saves 7 and sets 0. A second call
     * before the tick does not read the level again, which would be 0, and only restarts the
     * timer. The tick then restores 7.
     */
    public String _music_suppress()
        throws Exception
    {
        if(Common.Not(_obj_music_volume_restore_timer.IsInitialized()))
        {
            return "";
        } else
        {
            if(Common.Not(_obj_music_volume_restore_timer.getEnabled()))
                _gen_music_volume = _obj_phone.GetVolume(3);
            _obj_phone.SetVolume(3, 0, false);
            _obj_music_volume_restore_timer.setEnabled(false);
            // Disabling and then enabling restarts the full interval, so every new recognizer
            // event pushes the restore back.
            _obj_music_volume_restore_timer.setEnabled(true);
            return "";
        }
    }

    /**
     * Receives each RecognitionListener callback by method name with its arguments, through the
     * listener made in startRecognition. Callbacks not listed here, such as partial results, only
     * trigger muting. Each forward checks first that the parent has, for prefix "Voice", a sub
     * such as "Voice_onResults".
     */
    public String _speechrecognizer_event(String s, Object aobj[])
        throws Exception
    {
        // onRmsChanged fires continuously while listening, so it is left out to keep it from
        // restarting the mute countdown.
        if(!s.equals("onRmsChanged"))
            _music_suppress();
        switch(BA.switchObjectToInt(s, new String[] {
            "onBeginningOfSpeech", "onEndOfSpeech", "onError", "onResults", "onRmsChanged"
        }))
        {
        case 0:
            if(Common.SubExists(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onBeginningOfSpeech").toString()))
                Common.CallSubDelayed(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onBeginningOfSpeech").toString());
            break;

        case 1:
            if(Common.SubExists(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onEndOfSpeech").toString()))
                Common.CallSubDelayed(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onEndOfSpeech").toString());
            break;

        // After an error the recognizer is destroyed and the started flag cleared, so
        // startRecognition does not return early. It then registers the intent and listener again
        // before the parent gets the numeric code and its text.
        case 2:
            _gen_speech_listening = false;
            _obj_force_speech_timeout.setEnabled(false);
            try
            {
                speechRecognizer.RunMethod("destroy", (Object[])Common.Null);
            }
            catch(Exception e)
            {
                ba.setLastException(e);
                Common.LogImpl("394568490", Common.LastException(getActivityBA()).getMessage(), 0);
            }
            _speechrecognizer_started = false;
            startRecognition();
            if(Common.SubExists(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onError").toString()))
            {
                int i = (int)BA.ObjectToNumber(aobj[0]);
                Common.CallSubDelayed3(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onError").toString(), Integer.valueOf(i), _get_error_msg(i));
            }
            break;

        // The results Bundle holds the recognized phrases under "results_recognition"; they are
        // passed on as one list argument.
        case 3:
            _gen_speech_listening = false;
            _obj_force_speech_timeout.setEnabled(false);
            if(Common.SubExists(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onResults").toString()))
            {
                JavaObject javaobject = new JavaObject();
                javaobject.setObject(aobj[0]);
                List list = new List();
                list.setObject((java.util.List)javaobject.RunMethod("getStringArrayList", new Object[] {
                    "results_recognition"
                }));
                Common.CallSubDelayed2(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onResults").toString(), list);
            }
            break;

        case 4:
            if(Common.SubExists(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onRmsChanged").toString()))
            {
                float f = (float)BA.ObjectToNumber(aobj[0]);
                Common.CallSubDelayed2(ba, _speechrecognizer_parent, (new StringBuilder()).append(_speechrecognizer_event_name).append("_onRmsChanged").toString(), Float.valueOf(f));
            }
            break;
        }
        return "";
    }

    /**
     * Prepares recognition but does not begin listening. It returns silently if not initialized,
     * already started or unavailable. The intent asks for at most one result, prefers offline
     * recognition and requests partial results. The listener proxy sends its callbacks to
     * _speechrecognizer_event.
     */
    public String startRecognition()
        throws Exception
    {
        if(Common.Not(_speechrecognizer_initialized) || _speechrecognizer_started || Common.Not(isRecognitionAvailable()))
            return "";
        // Takes the current level only outside a muting period, for the same reason as in
        // _music_suppress.
        if(Common.Not(_obj_music_volume_restore_timer.getEnabled()))
            _gen_music_volume = _obj_phone.GetVolume(3);
        recognizerIntent.Initialize("android.speech.action.VOICE_SEARCH_HANDS_FREE", BA.ObjectToString(Common.Null));
        recognizerIntent.PutExtra("calling_package", B4AApplication.getPackageName());
        recognizerIntent.PutExtra("android.speech.extra.MAX_RESULTS", Integer.valueOf(1));
        recognizerIntent.PutExtra("android.speech.extra.PREFER_OFFLINE", Boolean.valueOf(true));
        recognizerIntent.PutExtra("android.speech.extra.PARTIAL_RESULTS", Boolean.valueOf(true));
        Object obj = speechRecognizer.CreateEvent(ba, "android.speech.RecognitionListener", "SpeechRecognizer", "");
        speechRecognizer.RunMethod("setRecognitionListener", new Object[] {
            obj
        });
        _speechrecognizer_started = true;
        return "";
    }

    /**
     * Needs a prior startRecognition and no active listen. If the platform call fails, the error
     * is logged and the listening flag and timeout are still set. Stopping and then starting the
     * timeout timer gives each listen the full interval j.
     */
    public String startListening()
        throws Exception
    {
        if(Common.Not(_speechrecognizer_started) || _gen_speech_listening)
            return "";
        _music_suppress();
        try
        {
            speechRecognizer.RunMethod("startListening", new Object[] {
                recognizerIntent.getObject()
            });
        }
        catch(Exception e)
        {
            ba.setLastException(e);
            Common.LogImpl("394371856", Common.LastException(getActivityBA()).getMessage(), 0);
        }
        _gen_speech_listening = true;
        if(_obj_force_speech_timeout.IsInitialized())
        {
            _obj_force_speech_timeout.setEnabled(false);
            _obj_force_speech_timeout.setEnabled(true);
        }
        return "";
    }

    /**
     * Does nothing unless started and listening. A failing stop call is logged, and the flag and
     * timeout timer are still cleared afterwards.
     */
    public String stopListening()
        throws Exception
    {
        if(Common.Not(_speechrecognizer_started))
            return "";
        if(Common.Not(_gen_speech_listening))
        {
            return "";
        } else
        {
            _music_suppress();
            try
            {
                speechRecognizer.RunMethod("stopListening", (Object[])Common.Null);
            }
            catch(Exception e)
            {
                ba.setLastException(e);
                Common.LogImpl("394437392", Common.LastException(getActivityBA()).getMessage(), 0);
            }
            _obj_force_speech_timeout.setEnabled(false);
            _gen_speech_listening = false;
            return "";
        }
    }

    /**
     * Records the sender and always returns SubNotFound, so this delegator handles no sub itself.
     */
    @Override
    public Object callSub(String s, Object obj, Object aobj[])
        throws Exception
    {
        BA.senderHolder.set(obj);
        return BA.SubDelegator.SubNotFound;
    }
}
