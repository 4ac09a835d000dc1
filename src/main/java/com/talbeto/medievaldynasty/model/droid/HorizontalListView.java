/*
 * Horizontal AdapterView that rebuilds one child per adapter item, in order, whenever the adapter
 * is set or reports a change. onMeasure sums the children's widths into larghezzaContenuto,
 * onLayout places the children left to right, and scorri clamps scrolling to that width. All
 * touches go to a GestureDetector: drags scroll the strip, and a tap reaches performItemClick with
 * the child's index as the position.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Striscia orizzontale di carte: mette le view dell'adapter una accanto all'altra, scorre col dito
 * e segnala il tocco su una carta al proprio OnItemClickListener con la posizione della carta.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
    private ListAdapter adapter;
    private int larghezzaContenuto = 0;
    private final GestureDetector gesti;
    private final DataSetObserver osservatore = new DataSetObserver() {
        @Override
        public void onChanged() { caricaElementi(); }
        @Override
        public void onInvalidated() { caricaElementi(); }
    };

    public HorizontalListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gesti = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanzaX, float distanzaY) {
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanzaX is the previous x minus the current x, so a 30 px drag to the left
                // scrolls 30 px further right.
                scorri(getScrollX() + (int) distanzaX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap to content coordinates: a tap at x 50 with scrollX 300 hits the
                // child whose span includes 350.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View carta = getChildAt(i);
                    if (x >= carta.getLeft() && x < carta.getRight()) {
                        // The child index equals the adapter position because caricaElementi adds
                        // one child per item, in order.
                        return performItemClick(carta, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() { return adapter; }

    @Override
    public void setAdapter(ListAdapter nuovoAdapter)
    {
        if (adapter != null) adapter.unregisterDataSetObserver(osservatore);
        adapter = nuovoAdapter;
        if (adapter != null) adapter.registerDataSetObserver(osservatore);
        scrollTo(0, 0);
        caricaElementi();
    }

    private void caricaElementi()
    {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View carta = adapter.getView(i, null, this);
                ViewGroup.LayoutParams parametri = carta.getLayoutParams();
                // addViewInLayout avoids a layout pass per child; the single requestLayout below
                // covers them all. Default params ensure that onMeasure can read a width and
                // height.
                addViewInLayout(carta, -1, parametri != null ? parametri : generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() { return null; }

    @Override
    public void setSelection(int position) { }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int altezza = 0;
        larghezzaContenuto = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View carta = getChildAt(i);
            ViewGroup.LayoutParams parametri = carta.getLayoutParams();
            // A fixed width is measured exactly; any other width is left unspecified so the child
            // takes its natural size.
            carta.measure(parametri.width >= 0 ? MeasureSpec.makeMeasureSpec(parametri.width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), parametri.height));
            larghezzaContenuto += carta.getMeasuredWidth();
            altezza = Math.max(altezza, carta.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(larghezzaContenuto + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(altezza + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View carta = getChildAt(i);
            // Children sit edge to edge: widths 100 and 120 with no padding span 0-100 and
            // 100-220.
            carta.layout(x, getPaddingTop(), x + carta.getMeasuredWidth(), getPaddingTop() + carta.getMeasuredHeight());
            x += carta.getMeasuredWidth();
        }
        scorri(getScrollX());
    }

    private void scorri(int x)
    {
        // Content of 500 px with no padding in a 300 px view gives a limit of 200, so scorri(250)
        // stops at 200 and scorri(-20) stops at 0.
        int massimo = Math.max(0, larghezzaContenuto + getPaddingLeft() + getPaddingRight() - getWidth());
        scrollTo(Math.max(0, Math.min(x, massimo)), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Taking every touch keeps child views from handling clicks; item taps arrive only through
        // onSingleTapUp.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return gesti.onTouchEvent(ev);
    }
}
