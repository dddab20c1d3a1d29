package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A TTS library (the package is spelt as this project's code writes it): speech
 * through android.speech.tts.TextToSpeech.
 */
public class TTS extends AbsObjectWrapper<TextToSpeech> {
    /** Starts the engine; {@code <event>_ready(success)} is raised on the module once it is ready. */
    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_ready";
        setObject(new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                ba.raiseEventFromUI(TTS.this, event, status == TextToSpeech.SUCCESS);
            }
        }));
    }

    public void setSpeechRate(float rate) {
        getObject().setSpeechRate(rate);
    }

    public void Speak(String text, boolean clearQueue) {
        getObject().speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "B4A");
    }
}
