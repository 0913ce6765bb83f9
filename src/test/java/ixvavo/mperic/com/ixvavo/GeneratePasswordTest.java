/*
 * Robolectric tests type a length into the pass field, tick character groups, click Generate and
 * read the generatedPassword field. Each test checks the result's visibility, its length, or which
 * characters it may contain.
 */
package ixvavo.mperic.com.ixvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratePasswordTest
{
    /** Types the length, clicks the given boxes, then the Generate button; returns the result view. */
    private static EditText generate(String length, int... boxes)
    {
        Generate_Password activity = Robolectric.setupActivity(Generate_Password.class);
        ((EditText) activity.findViewById(R.id.pass)).setText(length);
        for (int box : boxes)
        {
            activity.findViewById(box).performClick();
        }
        activity.findViewById(R.id.generateButton).performClick();
        // The result is returned even when nothing was generated, so callers can assert that it
        // stayed hidden.
        return activity.findViewById(R.id.generatedPassword);
    }

    @Test
    public void generatesAPasswordOfTheTypedLengthFromTheTickedGroups()
    {
        EditText result = generate("12", R.id.checkNum, R.id.lowercase);
        assertEquals(View.VISIBLE, result.getVisibility());
        String password = result.getText().toString();
        assertTrue(password, password.matches("[1-9a-z]{12}"));
    }

    @Test
    public void nothingHappensWithNoLengthNoGroupOrALengthOver64()
    {
        // Each call fails one rule: an empty length, no ticked group, or a length of 65. The
        // fourth call shows that 64 is still accepted.
        assertEquals(View.GONE, generate("", R.id.checkNum).getVisibility());
        assertEquals(View.GONE, generate("10").getVisibility());
        assertEquals(View.GONE, generate("65", R.id.checkNum).getVisibility());
        assertEquals(64, generate("64", R.id.checkNum).getText().length());
    }

    @Test
    public void onlyTheTickedGroupsCharactersAppear()
    {
        int[] boxes = {R.id.checkSym, R.id.checkNum, R.id.lowercase, R.id.uppercase, R.id.unsym};
        // These patterns line up with boxes by index. The digits exclude 0, and the unsym group is
        // * / backslash # < >.
        String[] groups = {"[!$@]", "[1-9]", "[a-z]", "[A-Z]", "[*/\\\\#<>]"};
        for (int i = 0; i < boxes.length; i++)
        {
            String password = generate("40", boxes[i]).getText().toString();
            assertTrue(password, password.matches(groups[i] + "{40}"));
        }
    }
}
