/*
 * A custom View that records touch strokes into one Path and redraws the path after every handled
 * touch event, as a black line with round joins and caps. The first move or lift of a finger
 * enables the next button passed in. A click on that button renders the view onto a white bitmap
 * the size of the view and passes it to the SignatureListener.
 */
package com.renvetor.workman.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.renvetor.workman.utils.listeners.SignatureListener;

/**
 * The signature pad: draws the finger's strokes. Once something is drawn, the next button turns
 * fully visible and hands the drawing, rendered to a Bitmap, to the listener.
 */
public class Signature extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ImageView nextButton;
    private final SignatureListener listener;

    public Signature(Context context, ImageView nextButton, SignatureListener listener) {
        super(context);
        this.nextButton = nextButton;
        this.listener = listener;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 5 dp in pixels: on a screen with density 3.0 the stroke is 15 px wide.
        paint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new subpath, so separate strokes are not joined by a
                // straight line.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Batched points between events are added first, so a fast stroke follows the
                // finger instead of jumping straight to the last point.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                allowNext();
                break;
            default:
                // Other actions, such as a cancel, return false and skip the redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void allowNext() {
        // A click listener already on the button means it has been enabled, so later strokes
        // change nothing.
        if (nextButton.hasOnClickListeners()) return;
        nextButton.setImageAlpha(255);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The white fill comes first, since the view itself draws only the path and the
                // new bitmap starts out transparent.
                canvas.drawColor(Color.WHITE);
                draw(canvas);
                listener.sendSignature(bitmap);
            }
        });
    }
}
