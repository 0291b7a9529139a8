// Stand-in for XPopup 2.x's LoadingView: a spinner of twelve fading spokes, drawn still.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) return;
        paint.setStrokeWidth(radius / 6f);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // The spokes are drawn once at fixed angles and nothing schedules another frame, so this
        // stub's spinner never turns, unlike XPopup's LoadingView, which keeps redrawing them at
        // an advancing angle.
        for (int i = 0; i < 12; i++) {
            paint.setColor(Color.argb(60 + i * 16, 153, 153, 153));
            canvas.drawLine(0, -radius / 2f, 0, -radius + paint.getStrokeWidth(), paint);
            canvas.rotate(30);
        }
        canvas.restore();
    }
}
