/*
 * Checks that HorizontalListView places its adapter's items side by side in one row and maps a tap
 * to the item under it. With no window to do it, the test measures and lays out the view itself at
 * 2000 by 300 pixels, then reads the children's bounds and sends a synthetic down/up pair.
 */
package com.talbeto.medievaldynasty.model.droid;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    @Test
    public void carteAffiancateEToccoSullaSeconda() {
        HorizontalListView lista = new HorizontalListView(RuntimeEnvironment.getApplication(), null);
        lista.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Arrays.asList("uno", "due", "tre")));
        lista.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 2000, 300);

        assertEquals(3, lista.getChildCount());
        View prima = lista.getChildAt(0), seconda = lista.getChildAt(1);
        // Adjacent items touch, with no gap: the first child's right edge is the second child's
        // left edge.
        assertEquals(prima.getRight(), seconda.getLeft());
        assertEquals(prima.getTop(), seconda.getTop());

        // A one-element array lets the lambda record the clicked position.
        int[] posizione = {-1};
        lista.setOnItemClickListener((parent, view, position, id) -> posizione[0] = position);
        // Aims at the centre of the second child.
        float x = (seconda.getLeft() + seconda.getRight()) / 2f, y = seconda.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t, and the up comes 50 ms later, forming a short tap at one
        // point.
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Position 1 is the second item, "due".
        assertEquals(1, posizione[0]);
    }
}
