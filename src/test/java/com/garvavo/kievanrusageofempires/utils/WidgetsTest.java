/*
 * Checks two custom widgets in Robolectric. NumericKeyBoardTransformationMethod is tried on a
 * numeric password field, and PreCachingLayoutManager's extra layout space makes a RecyclerView
 * lay out more children than fit. layOut measures and places a view at an exact size, so the
 * checks see a finished layout.
 */
package com.garvavo.kievanrusageofempires.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void numericPasswordDigitsShowUnmasked() {
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // A numeric password input type masks its digits by default; the laid-out text still
        // reading 2024 shows this transformation leaves them visible.
        editText.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        editText.setText("2024");
        layOut(editText, 300, 100);

        assertEquals("2024", editText.getLayout().getText().toString());
    }

    @Test
    public void preCachingLaysOutItemsBeyondTheViewport() {
        RecyclerView list = new RecyclerView(context);
        PreCachingLayoutManager manager = new PreCachingLayoutManager(context, 500);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });

        layOut(list, 200, 300);
        // Items are 100 high in a 300-high list, so 3 are visible; the 500 of extra space lays out
        // 5 more, giving 8.
        assertEquals(8, list.getChildCount());

        manager.resetExtraSpace();
        list.requestLayout();
        layOut(list, 200, 300);
        // After resetExtraSpace and a new layout, only the 3 visible items remain as children.
        assertEquals(3, list.getChildCount());
        assertFalse(manager.supportsPredictiveItemAnimations());
    }
}
