// Stand-in for the wheelview library's WheelView (com.contrarywind.view.WheelView): shows its adapter's current
// item in the middle with two neighbours above and below; a vertical drag steps one item per row height
// (a tap above or below the middle steps one), looping at the ends when cyclic (the default). The selected
// listener hears the new index when the finger lifts.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;
    private int appliedSteps;
    private boolean dragged;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The index offset from the current item, or -1 past the ends when not cyclic. */
    private int indexAt(int offset) {
        int count = count();
        int index = currentItem + offset;
        if (cyclic) return ((index % count) + count) % count;
        return index >= 0 && index < count ? index : -1;
    }

    private void step(int steps) {
        if (count() == 0) return;
        currentItem = cyclic ? indexAt(steps) : Math.max(0, Math.min(count() - 1, currentItem + steps));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count() == 0) return;
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = indexAt(offset);
            if (index < 0) continue;
            paint.setColor(offset == 0 ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    centerY + offset * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                appliedSteps = 0;
                dragged = false;
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // Unlike the library's WheelView, which scrolls smoothly and keeps flinging after the
            // finger lifts, this stub jumps a whole item for each row height dragged and stops as
            // soon as the finger lifts.
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the following items into the middle.
                float steps = (downY - event.getY()) / itemHeight;
                if (Math.abs(steps) >= 0.5f) dragged = true;
                if ((int) steps != appliedSteps) {
                    step((int) steps - appliedSteps);
                    appliedSteps = (int) steps;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > itemHeight / 2f) step(fromCenter > 0 ? 1 : -1);
                }
                // The library reports the selection after its scroll has settled; this stub calls
                // the listener at once on lift.
                if (currentItem != downItem && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }
}
