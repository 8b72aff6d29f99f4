/*
 * Checks the goodwill list and its message screen together. Each of the eight rows shows a fixed
 * image, clicking row n starts Goodwill_msg with the position as a string extra, and that screen
 * shows the same image. A Goodwill_msg started without the extra shows no image.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodwillTest {

    /**
     * Robolectric records which resource a drawable was made from, so images compare by resource
     * id rather than by pixels.
     */
    private static int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowNOpensMessageNShowingImageN() {
        // Expected image for each row, in list order; the same array checks both the list row and
        // the message screen.
        int[] images = {R.drawable.president, R.drawable.pm, R.drawable.cm, R.drawable.karnataka,
                R.drawable.gujarat, R.drawable.texttile, R.drawable.vishvjeet, R.drawable.bis_will};
        GoodwillActivity list = Robolectric.setupActivity(GoodwillActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = (ListView) list.findViewById(R.id.list_goodwill);
        assertEquals(8, lv.getAdapter().getCount());
        for (int n = 0; n < 8; n++) {
            assertEquals(images[n], resId((ImageView) lv.getAdapter().getView(n, null, lv).findViewById(R.id.img_goodwill)));
            // Each click must start exactly one screen, which getNextStartedActivity reads and
            // removes.
            shadowOf(lv).performItemClick(n);
            Intent i = shadowOf(list).getNextStartedActivity();
            assertEquals(Goodwill_msg.class.getName(), i.getComponent().getClassName());
            // The position travels as a string, so row 3 sends "3".
            assertEquals(String.valueOf(n), i.getStringExtra("position"));
            // Built from the very intent the list sent, so the image lookup uses that position.
            Goodwill_msg msg = Robolectric.buildActivity(Goodwill_msg.class, i).setup().get();
            assertEquals(images[n], resId((ImageView) msg.findViewById(R.id.img_msg)));
        }
        Goodwill_msg plain = Robolectric.setupActivity(Goodwill_msg.class);
        assertNull(((ImageView) plain.findViewById(R.id.img_msg)).getDrawable());
    }
}
