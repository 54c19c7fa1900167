/*
 * Robolectric tests that launch the app's launcher activity, fill its four digit fields and seven
 * checkboxes, click Generate, and compare the star-separated output and the count label. The
 * generate helper resets all seven boxes before each click, so earlier calls leave no ticked boxes
 * behind. All calls within one test share the activity built in start. The last two tests call the
 * activity's filter and list helpers directly.
 */
package com.cyteza.oldpermutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermutationTest {

    /**
     * Built fresh before each test, so no state carries over between tests.
     */
    private Permutation activity;

    @Before
    public void start() throws Exception {
        // The manifest's launcher entry names the activity that starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyteza.oldpermutation");
        // The cast on the next line fails unless the launcher entry resolves to Permutation, so
        // this also checks which activity starts.
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume, so the layout is inflated before any view
        // lookup.
        activity = (Permutation) Robolectric.buildActivity(launched, launch).setup().get();
    }

    /** Types the four columns, ticks just the given boxes and clicks Generate; returns the result. */
    private String generate(String as, String kop, String kepala, String ekor, int... boxes) {
        ((EditText) activity.findViewById(R.id.edAs)).setText(as);
        ((EditText) activity.findViewById(R.id.edkop)).setText(kop);
        ((EditText) activity.findViewById(R.id.edkep)).setText(kepala);
        ((EditText) activity.findViewById(R.id.edekor)).setText(ekor);
        // Each box is set explicitly, ticked only if listed, so one call's choices never leak into
        // the next.
        for (int box : new int[] {R.id.cb2d, R.id.cb3d, R.id.cb4d, R.id.cbbig, R.id.cbsmall, R.id.cbEven, R.id.cbodd}) {
            ((CheckBox) activity.findViewById(box)).setChecked(Arrays.stream(boxes).anyMatch(b -> b == box));
        }
        // performClick returns true only when a click listener is attached, which proves the
        // button is wired.
        assertTrue(activity.findViewById(R.id.btgenerate).performClick());
        return ((EditText) activity.findViewById(R.id.memohasil)).getText().toString();
    }

    private String counter() {
        return ((TextView) activity.findViewById(R.id.labelcounter)).getText().toString();
    }

    @Test
    public void startsFromLauncherWithWholeScreen() {
        int[] views = {R.id.edAs, R.id.edkop, R.id.edkep, R.id.edekor, R.id.cb2d, R.id.cb3d, R.id.cb4d,
                R.id.cbbig, R.id.cbsmall, R.id.cbEven, R.id.cbodd, R.id.btgenerate, R.id.labelcounter, R.id.memohasil};
        for (int id : views) {
            // isShown needs the view and all its ancestors visible, not just present in the
            // layout.
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void permutesAsDigitsAlone() {
        // "123" gives 3×2 = 6 ordered pairs of distinct positions, sorted, each followed by "*".
        assertEquals("12*13*21*23*31*32*", generate("123", "", "", "", R.id.cb2d));
        assertEquals("Count: 6", counter());

        // Repeated digits collapse duplicate results: from "112", "12" appears once, not twice.
        assertEquals("11*12*21*", generate("112", "", "", "", R.id.cb2d));

        // 4×3×2 = 24 three-digit plus 4! = 24 four-digit permutations give 48.
        String result = generate("1234", "", "", "", R.id.cb3d, R.id.cb4d);
        assertEquals("Count: 48", counter());
        assertTrue(result.startsWith("123*124*132*"));
        assertTrue(result.endsWith("*4321*"));
    }

    @Test
    public void combinesAcrossColumns() {
        // With As empty, each kepala digit is followed by each ekor digit, giving 1·3 and 2·3.
        assertEquals("13*23*", generate("", "", "12", "3", R.id.cb2d));
        assertEquals("Count: 2", counter());

        // 3d prefixes kop's "4" and 4d prefixes As's "5" to the two 2d results, so each length
        // adds 2, totalling 6.
        assertEquals("13*23*413*423*5413*5423*", generate("5", "4", "12", "3", R.id.cb2d, R.id.cb3d, R.id.cb4d));
        assertEquals("Count: 6", counter());
    }

    @Test
    public void filtersBigAndEven() {
        // Of the 12 pairs from "1289", only 82, 92 and 98 have a tens digit of 8 or 9 and an even
        // last digit.
        assertEquals("82*92*98*", generate("1289", "", "", "", R.id.cb2d, R.id.cbbig, R.id.cbEven));
        assertEquals("Count: 3", counter());
    }

    @Test
    public void filterGroupsRule() {
        // Nothing ticked: all pass.
        assertTrue(activity.CekMasuk(false, false, false, false, "11"));
        // One group ticked: one match is enough.
        assertTrue(activity.CekMasuk(false, false, true, false, "12"));
        assertFalse(activity.CekMasuk(false, false, true, false, "13"));
        // Big and small form one group, so one match in it is enough: "12" matches small.
        assertTrue(activity.CekMasuk(true, true, false, false, "12"));
        // Both groups ticked: a match in each; big is the second-to-last digit.
        assertTrue(activity.CekMasuk(true, false, false, true, "1253"));
        // A last digit of 2 fails odd even though 5 passes big; the next case shows 4 is not big.
        assertFalse(activity.CekMasuk(true, false, false, true, "1252"));
        assertFalse(activity.CekMasuk(true, false, false, true, "1243"));
    }

    @Test
    public void emptyBlocksCountNothing() {
        assertEquals("", generate("", "", "", "", R.id.cb2d));
        assertEquals("Count: 0", counter());

        // Big alone filters everything here, since no permutation of "1234" has a second-to-last
        // digit of 5 or more.
        assertEquals("", generate("1234", "", "", "", R.id.cb2d, R.id.cb3d, R.id.cb4d, R.id.cbbig));
        assertEquals("Count: 0", counter());

        assertEquals("", generate("", "1", "1", "1", R.id.cb2d, R.id.cb3d, R.id.cbbig));
        assertEquals("Count: 0", counter());

        // 3d adds nothing because "12" has too few digits for a three-digit result.
        assertEquals("12*21*", generate("12", "", "", "", R.id.cb2d, R.id.cb3d));
        assertEquals("Count: 2", counter());
    }

    @Test
    public void helpersWorkAsWritten() {
        // Keeps each digit's first occurrence, in order.
        assertEquals("123", activity.RemoveDuplicateNumber("1213"));
        // The list is sorted before joining, and no trailing delimiter is added.
        assertEquals("12*21*33", activity.ListToString(new ArrayList<>(Arrays.asList("33", "21", "12")), "*"));
        assertEquals(Arrays.asList("12", "21"), activity.StringToList("21*12*", "*"));
        // Without the delimiter, the third character separates.
        assertEquals(Arrays.asList("12", "34"), activity.StringToList("34#12", "*"));
    }
}
