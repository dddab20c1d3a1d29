package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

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
        setObject(new Engine(ba.context, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                ba.raiseEventFromUI(TTS.this, event, status == TextToSpeech.SUCCESS);
            }
        }));
    }

    /** The engine; it is speaking from the start to the end of an utterance, as it reports them. */
    public static class Engine extends TextToSpeech {
        /** The engines started in this process, in order. */
        public static final java.util.List<TTS.Engine> started = new java.util.ArrayList<>();
        private boolean speaking;

        Engine(android.content.Context context, final OnInitListener listener) {
            super(context, listener);
            started.add(this);
            // As Android's engine does once it is bound: it says it is ready, through the message loop.
            BA.handler.post(() -> listener.onInit(SUCCESS));
            setOnUtteranceProgressListener(new UtteranceProgressListener() {
                public void onStart(String utteranceId) {
                    speaking = true;
                }

                public void onDone(String utteranceId) {
                    speaking = false;
                }

                public void onError(String utteranceId) {
                    speaking = false;
                }
            });
        }

        @Override
        public boolean isSpeaking() {
            return speaking;
        }
    }

    public void setSpeechRate(float rate) {
        getObject().setSpeechRate(rate);
    }

    public void Speak(String text, boolean clearQueue) {
        getObject().speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "B4A");
    }
}
