/*
 * Checks how applyColumnWidths, styleTextViews and styleButtons style views after setup has loaded
 * the font. The column test nests one row inside a table layout. This shows that each width
 * follows a view's index within its own parent and that cells are styled differently by their
 * text.
 */
package ace.astrosoft_bengalipanchang;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Table cells, labels and buttons. */
@RunWith(RobolectricTestRunner.class)
public class StylingTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Adds a TextView to the given layout, so its index there picks the width entry it receives.
     */
    private TextView cell(LinearLayout row, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        row.addView(view);
        return view;
    }

    @Test
    public void columnWidthsOnNestedGroups() {
        LinearLayout table = new LinearLayout(activity);
        TextView bengali = cell(table, "\u09b0\u09ac\u09bf");
        LinearLayout row = new LinearLayout(activity);
        table.addView(row);
        TextView plain = cell(row, " Sun");
        TextView empty = cell(row, "");
        float defaultSize = empty.getTextSize();

        // Widths go by child index inside each group: the table's first child and the row's first
        // child both get 100, and the row's second child gets 200.
        activity.applyColumnWidths(new int[] {100, 200}, table);

        assertEquals(100, bengali.getLayoutParams().width);
        assertEquals(activity.typeface, bengali.getTypeface());
        assertEquals(16.0f, bengali.getTextSize(), 0.0f);
        assertEquals(100, plain.getLayoutParams().width);
        assertEquals("Sun", plain.getText().toString());
        // The Latin cell loses its leading space and keeps the default face at size 12, unlike the
        // Bengali cell, which gets the loaded font at 16.
        assertEquals(Typeface.DEFAULT, plain.getTypeface());
        assertEquals(12.0f, plain.getTextSize(), 0.0f);
        assertEquals(200, empty.getLayoutParams().width);
        // The empty cell still gets its width but keeps the text size it started with.
        assertEquals(defaultSize, empty.getTextSize(), 0.0f);
    }

    @Test
    public void labelsAndButtonsBoldAt16() {
        TextView label = new TextView(activity);
        Button button = new Button(activity);
        activity.styleTextViews(label);
        activity.styleButtons(button);
        // Button extends TextView, so one loop checks both for the bold loaded font at size 16.
        for (TextView view : new TextView[] {label, button}) {
            assertEquals(Typeface.create(activity.typeface, Typeface.BOLD), view.getTypeface());
            assertEquals(16.0f, view.getTextSize(), 0.0f);
        }
    }
}
