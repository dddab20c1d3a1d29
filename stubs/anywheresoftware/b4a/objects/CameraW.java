// Stand-in for the B4A Camera library's Camera (CameraW), with the members Photo calls. There is no
// camera here: it hands on to the camera device's stand-in (devices.Camera), whose frame is the
// image held up to it. The preview shows that frame in the panel; TakePicture gives it as JPEG
// bytes, or no bytes when nothing is held up to the camera.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import devices.Camera;

public class CameraW {
    private BA ba;
    private String eventName;
    private ImageView preview;
    private final Runnable frameListener = this::showFrame;

    /** Opens the camera with its preview filling the panel, then raises Ready. */
    public void Initialize(BA ba, ViewGroup panel, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        preview = new ImageView(ba.context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        panel.addView(preview, new BALayout.LayoutParams(0, 0, panel.getLayoutParams().width, panel.getLayoutParams().height));
        ba.raiseEventFromUI(this, this.eventName + "_ready", true);
    }

    public void StartPreview() {
        Camera.addListener(frameListener);
        showFrame();
    }

    private void showFrame() {
        preview.setImageBitmap(Camera.takePicture());
    }

    /** Raises PictureTaken with the picture the camera sees now, as JPEG bytes. */
    public void TakePicture() {
        Bitmap picture = Camera.takePicture();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (picture != null)
            picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        ba.raiseEventFromUI(this, eventName + "_picturetaken", (Object) jpeg.toByteArray());
    }

    /** Closes the camera and takes its preview off the panel. */
    public void Release() {
        Camera.removeListener(frameListener);
        ((ViewGroup) preview.getParent()).removeView(preview);
    }
}
