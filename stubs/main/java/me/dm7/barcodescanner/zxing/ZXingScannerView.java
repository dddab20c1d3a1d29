// Stand-in for the barcode scanner library's camera view. Its frames come from the camera device
// stand-in (devices.Camera): while started, it shows the frame and decodes it with zxing, and
// hands a found code to the result handler on the main thread. After a result the preview waits
// for resumeCameraPreview, as a real scanner does; frames without a code give nothing.
package main.java.me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import devices.Camera;
import main.java.me.dm7.barcodescanner.core.ViewFinderView;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result result);
    }

    private static final Handler mainThread = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final Runnable frameListener = this::onFrame;
    private ResultHandler resultHandler;
    private boolean started;
    // After a result, frames wait until resumeCameraPreview; missedFrame tells that one came.
    private boolean paused;
    private boolean missedFrame;

    public ZXingScannerView(Context context) {
        super(context);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ViewFinderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** The frames come from a file: there is no focus or flash to set. */
    public void setAutoFocus(boolean autoFocus) {
    }

    public void setFlash(boolean flash) {
    }

    /** Starts looking: decodes the frame before the camera now, then each new one. */
    public void startCamera() {
        if (!started) {
            started = true;
            Camera.addListener(frameListener);
        }
        paused = false;
        onFrame();
    }

    public void stopCamera() {
        started = false;
        Camera.removeListener(frameListener);
        preview.setImageBitmap(null);
    }

    /** Looks again after a result; a frame given meanwhile is decoded now. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        paused = false;
        if (missedFrame) {
            onFrame();
        }
    }

    private void onFrame() {
        if (!started) {
            return;
        }
        if (paused) {
            missedFrame = true;
            return;
        }
        missedFrame = false;
        Bitmap frame = Camera.takePicture();
        preview.setImageBitmap(frame);
        Result result = frame == null ? null : decode(frame);
        if (result != null && resultHandler != null) {
            paused = true;
            ResultHandler handler = resultHandler;
            mainThread.post(() -> handler.handleResult(result));
        }
    }

    private static Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException noCode) {
            return null;
        }
    }
}
