/*
 * Checks the static content pages: the emergency legend toggle, the partner and delegation lists,
 * and the text of the product and about pages held in fragments. Many views and resources are
 * found by name through getIdentifier, so the tests follow naming patterns such as know1 to know10
 * and flag1 to flag5. Page texts are compared after their string resources are rendered with
 * Html.fromHtml, so markup in the strings does not affect the match.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /**
     * Idles the main looper after setup so posted layout and fragment work is done before the test
     * looks at views.
     */
    private static <T extends AppCompatActivity> T start(Class<T> c) {
        T a = Robolectric.setupActivity(c);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Resolves a resource id from its type and name in the app's package; getIdentifier gives 0
     * for a name that does not exist, which makes the later lookup fail.
     */
    private static int res(Context c, String type, String name) {
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    /**
     * Compares the view named view with the string resource named string rendered as HTML; the
     * view name is the assertion message, so a failure says which view was wrong.
     */
    private static void assertHtml(View page, String view, String string) {
        Context c = page.getContext();
        assertEquals(view, Html.fromHtml(c.getString(res(c, "string", string))).toString(), text(page, res(c, "id", view)));
    }

    /**
     * The resource the ImageView's drawable was created from, as Robolectric records it.
     */
    private static int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void legendButtonTogglesLegendAndItsIcon() {
        EmergencyActivity a = start(EmergencyActivity.class);
        ImageView button = (ImageView) a.findViewById(R.id.btn_legends);
        View legend = a.findViewById(R.id.rel_legends);
        // The legend starts hidden; each click flips it and swaps the button icon between cross
        // and legends_icon.
        assertEquals(View.GONE, legend.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertEquals(R.drawable.cross, resId(button));
        button.performClick();
        assertEquals(View.GONE, legend.getVisibility());
        assertEquals(R.drawable.legends_icon, resId(button));
    }

    @Test
    public void partnersBindTenImages() {
        PartnersActivity a = start(PartnersActivity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rvNews);
        // All ten rows are laid out at once; row i shows drawable know(i+1), so row 0 is know1 and
        // row 9 is know10.
        assertEquals(10, rv.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(res(a, "drawable", "know" + (i + 1)), resId((ImageView) rv.getChildAt(i)));
        }
        // A view made again for the same fragment, as when it is detached and attached.
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        // commitNow runs each step at once, so the view is destroyed and recreated before the
        // count is checked again.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated view must bind all ten images again.
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.rvNews)).getChildCount());
    }

    @Test
    public void productAndAboutPagesShowTheirTexts() {
        Products_AdmittedActivity p = start(Products_AdmittedActivity.class);
        int[] productTexts = {R.string.product_categories_text, R.string.product_launches_text};
        for (int i = 0; i < 2; i++) {
            // Fragments are listed in pager order, and each page's first child holds its text.
            ViewGroup page = (ViewGroup) p.getSupportFragmentManager().getFragments().get(i).getView();
            assertEquals(p.getString(productTexts[i]), ((TextView) page.getChildAt(0)).getText().toString());
        }
        About_itmeActivity a = start(About_itmeActivity.class);
        ViewGroup about = (ViewGroup) a.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(a.getString(R.string.about_text), ((TextView) about.getChildAt(0)).getText().toString());
        // Pairs of a view name and then a string name for the second about page; one string can
        // feed more than one view, as it3rd does for tv31 and tv314.
        String[] show = {"tv31", "it3rd", "tv314", "it3rd", "tv4", "it4th", "tv41", "it4th", "tv42", "it4th",
                "tv5", "it5th", "tv52", "it5th", "tv6", "it6th", "tv7", "it7th", "tv71", "it7th", "tv7_new", "it7th", "tv8", "it8th"};
        View page = a.getSupportFragmentManager().getFragments().get(1).getView();
        // Steps by two so that i is the view name and i + 1 its string.
        for (int i = 0; i < show.length; i += 2) {
            assertHtml(page, show[i], show[i + 1]);
        }
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        page = a.getSupportFragmentManager().getFragments().get(2).getView();
        assertHtml(page, "txt2", "expodate");
        for (int i = 1; i <= 7; i++) {
            // View dt1 shows string dt11, dt7 shows dt17, and so on.
            assertHtml(page, "dt" + i, "dt1" + i);
        }
    }

    @Test
    public void delegationsBindTheirCountries() {
        Delegation_Activity a = start(Delegation_Activity.class);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_delegation);
        // Five countries, all laid out.
        assertEquals(5, rv.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(res(a, "drawable", "flag" + (i + 1)), resId((ImageView) rv.getChildAt(i).findViewById(R.id.thumbnail)));
            // Row i shows flag(i+1) and the label Country (i+1), so row 0 is flag1 with Country 1.
            assertEquals("Country " + (i + 1), text(rv.getChildAt(i), R.id.text_country));
        }
    }
}
