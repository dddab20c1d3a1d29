package de.donmanfred;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the SignatureDialogBuilder B4A library, written from its callers: a dialog with a
 * plain view to sign on with a finger. OK saves the drawing as a PNG file and raises
 * {@code signature_onsignatureentered()}; Cancel or Back raises
 * {@code signature_onsignatureinputcanceled()}; a failure, an empty drawing included, raises
 * {@code signature_onsignatureinputerror(message)}. The dialog does not wait: the answer comes
 * through these events. The "signature" event prefix is fixed.
 */
public class SignatureDialogBuilderWrapper {
    private static final String EVENT = "signature";

    public void Show(final BA ba, String title, String message, String ok, String cancel, final String dir, final String fileName) {
        Context context = ba.getActivity();
        final SignatureView pad = new SignatureView(context);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(pad)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        try {
                            if (!pad.drawn)
                                throw new IllegalStateException("No signature was drawn.");
                            pad.save(new File(dir, fileName));
                        } catch (Exception e) {
                            ba.raiseEvent(SignatureDialogBuilderWrapper.this, EVENT + "_onsignatureinputerror", String.valueOf(e.getMessage()));
                            return;
                        }
                        ba.raiseEvent(SignatureDialogBuilderWrapper.this, EVENT + "_onsignatureentered");
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        ba.raiseEvent(SignatureDialogBuilderWrapper.this, EVENT + "_onsignatureinputcanceled");
                    }
                }).create();
        dialog.show();
    }

    /** A light grey pad, apart from the white dialog; the finger's strokes are drawn in black and saved on white. */
    static class SignatureView extends View {
        final Path path = new Path();
        boolean drawn;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.LTGRAY);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        /** 200 dp high at most: the dialog fills its custom panel's room with it, and its buttons keep theirs. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    resolveSize((int) (200 * getResources().getDisplayMetrics().density), heightMeasureSpec));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else {
                path.lineTo(event.getX(), event.getY());
                drawn = true;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void save(File file) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
