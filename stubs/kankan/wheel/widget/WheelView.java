package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Replacement for the kankan wheel widget's WheelView (not served by any registry): a wheel of
 * items from a {@link WheelViewAdapter} showing three rows, the current item in the middle one.
 * {@link #scroll(int, int)} turns it by a number of items over a time on the main looper, telling
 * the scrolling listeners when it starts and finishes and the changing listeners whenever the
 * current item changes; it ends on (current + items) modulo the item count.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 3;
    private static final int UNITS = WheelScroller.UNITS_PER_ITEM;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean isCyclic = false;
    /** Part of an item the wheel has moved past its current item, in scroller units. */
    private int scrollingOffset = 0;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    /** Views of the rows -2..2 around the middle one, handed back to the adapter for reuse. */
    private final View[] itemViews = new View[VISIBLE_ITEMS + 2];

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final WheelScroller scroller = new WheelScroller(new WheelScroller.ScrollingListener() {
        @Override
        public void onScroll(int distance) {
            doScroll(distance);
        }

        @Override
        public void onStarted() {
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(WheelView.this);
            }
        }

        @Override
        public void onFinished() {
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(WheelView.this);
            }
        }

        @Override
        public void onJustify() {
            scrollingOffset = 0;
            invalidate();
        }
    });

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.DKGRAY);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i] = null;
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes {@code index} the current item; a cyclic wheel wraps it into range, a non-cyclic one
     * ignores an index out of range.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            index = wrap(index, count);
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            notifyChanging(old, currentItem);
            invalidate();
        }
    }

    /**
     * Turns the wheel by {@code itemsToScroll} items (negative: towards lower items) over
     * {@code time} ms.
     */
    public void scroll(int itemsToScroll, int time) {
        scroller.scroll(itemsToScroll * UNITS - scrollingOffset, time);
    }

    private void doScroll(int distance) {
        scrollingOffset += distance;
        int items = Math.round(scrollingOffset / (float) UNITS);
        if (items != 0) {
            scrollingOffset -= items * UNITS;
            int count = getItemsCount();
            if (count > 0) {
                int old = currentItem;
                currentItem = wrap(currentItem + items, count);
                if (old != currentItem) {
                    notifyChanging(old, currentItem);
                }
            }
        }
        invalidate();
    }

    private void notifyChanging(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        return ((index % count) + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemSize = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(itemSize, widthMeasureSpec),
                resolveSize(itemSize * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int width = getWidth();
        int itemHeight = getHeight() / VISIBLE_ITEMS;
        if (count == 0 || width == 0 || itemHeight == 0) {
            return;
        }
        float offset = scrollingOffset * itemHeight / (float) UNITS;

        canvas.save();
        canvas.clipRect(0, 0, width, getHeight());
        // Rows -2 and 2 only come into sight while the wheel is between two items.
        for (int row = -2; row <= 2; row++) {
            int index = currentItem + row;
            if (isCyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            View view = viewAdapter.getItem(index, itemViews[row + 2], null);
            itemViews[row + 2] = view;
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(0, (row + 1) * itemHeight - offset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();

        // Frame around the middle row: the item that counts.
        float half = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, itemHeight, width - half, 2 * itemHeight, framePaint);
    }
}
