/*
 * Speaks text through Android text-to-speech for B4A code, coping with the engine starting up
 * asynchronously. _initialize starts the engine under the event name TTS1, and the engine later
 * reports back through _tts1_ready. _speak always stores its text in pendingText. It speaks
 * straight away only when the engine has already reported ready. Otherwise the ready handler
 * speaks the stored text, so a request made during startup is not lost.
 */
package com.calmerio.kewpatapp;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class speech extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    private static HashMap<String, Method> htSubs;

    public Common commonLib = null;

	public TTS _tts = null;

	/**
	 * Holds the text from the latest _speak call; only the ready handler and later _speak calls
	 * read it.
	 */
	public String pendingText = "";

	/**
	 * Set only by the ready event, so it stays false until the engine has reported and also after
	 * a failed start.
	 */
	public boolean ttsReady = false;

    public dateutils dateUtils = null;

    public main main2 = null;

    public memoryoptions memoryOptions = null;

    public logopopup logoPopup = null;

    public labelsettings labelSettings = null;

    public modmain modMain = null;

    public autotestedit autoTestEdit = null;

    public customerlist customerList = null;

    public riskassess riskAssess = null;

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

    public help help = null;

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

    public filetranser fileTranser = null;

    public patlog patLog = null;

    public autotestdetails autoTestDetails = null;

    public summarygraphs summaryGraphs = null;

    public barcodescan barcodeScan = null;

    public visualquestions visualQuestions = null;

    public displayphoto displayPhoto = null;

    public toast toast = null;

    public httputils2service httpUtils2Service = null;

    public b4xcollections b4xCollections = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.speech");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", speech.class).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public java.lang.String  _class_globals() throws Exception {
        // Resets all speech state: a new engine object, no pending text, and not ready.
        _tts = new anywheresoftware.b4a.obejcts.TTS();

        pendingText = "";

        ttsReady = false;

        return "";
    }

    public java.lang.String  _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);

        // The event name TTS1 is what routes the engine's ready callback to _tts1_ready.
        _tts.Initialize(ba,"TTS1");
        return "";
    }

    // Speaks the text once the engine is ready; otherwise it is kept for the ready event
    public java.lang.String  _speak(java.lang.String _text) throws Exception {

        // Stored before any check, so even a request that cannot be spoken yet is available to the
        // ready handler. An empty string clears any earlier pending text.
        pendingText = _text;
        // If the engine was never initialized, it is started here and the text waits for the ready
        // event.
        if (_tts.IsInitialized()==commonLib.False) {
            _tts.Initialize(ba,"TTS1");
        }
        else if (_text.equals("") == false) { 
            _tts.setSpeechRate((float) (0.9));
            // Example: _speak("Test passed") before the engine is ready sets the rate but speaks
            // nothing. When TTS1_Ready(true) arrives, the handler speaks it.
            if (ttsReady) {
                _tts.Speak(pendingText,commonLib.True);
            };
        };
        return "";
    }

    public java.lang.String  _tts1_ready(boolean _success) throws Exception {

        // Speaks whatever the last _speak call stored, at the same 0.9 rate, but only if the
        // engine started and the text is non-empty.
        if (_success && pendingText.equals("") == false) { 
            _tts.setSpeechRate((float) (0.9));
            _tts.Speak(pendingText,commonLib.True);
        };
        // Updated after the pending text is handled. After a failed start it stays false, so later
        // _speak calls only store their text.
        ttsReady = _success;
        return "";
    }

@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender and reports every sub as not found, so this class dispatches nothing
		// itself.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
