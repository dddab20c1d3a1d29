// Stand-in for the barcode scanner library's view finder: a mask around a square frame with
// marked corners and a laser line, in the colours and sizes that zalmeVan's setters store.
package main.java.me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import zalmevan.zalmeVan;

public class ViewFinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewFinderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        Rect frame = new Rect((getWidth() - side) / 2, (getHeight() - side) / 2,
                (getWidth() + side) / 2, (getHeight() + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(zalmeVan.maskColor);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);

        paint.setStrokeWidth(zalmeVan.borderStrokeWidth);
        paint.setColor(zalmeVan.borderColor);
        int length = zalmeVan.borderLineLength;
        for (int x : new int[]{frame.left, frame.right}) {
            for (int y : new int[]{frame.top, frame.bottom}) {
                int towardsX = x == frame.left ? length : -length;
                int towardsY = y == frame.top ? length : -length;
                canvas.drawLine(x, y, x + towardsX, y, paint);
                canvas.drawLine(x, y, x, y + towardsY, paint);
            }
        }

        // This stub draws the laser as a steady 2-pixel line across the frame's middle, while the
        // library's view finder makes the laser pulse by redrawing it with a changing alpha.
        paint.setStrokeWidth(2);
        paint.setColor(zalmeVan.laserColor);
        canvas.drawLine(frame.left + 2, frame.exactCenterY(), frame.right - 2, frame.exactCenterY(), paint);
    }
}
