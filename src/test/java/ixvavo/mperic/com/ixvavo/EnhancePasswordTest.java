/*
 * Robolectric tests drive the enhance screen only through its views. Each test builds a fresh
 * activity, types into the pass field, clicks option boxes and then the enhance button. It then
 * checks the newPassword text, which views are visible, or the clipboard. The result helper calls
 * enhance and reads the output, so rule tests need one line per case. Outputs with a random digit
 * or random capitals are matched by pattern instead of compared exactly.
 */
package ixvavo.mperic.com.ixvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnhancePasswordTest
{
    /** Types text into pass, clicks the given boxes, then the Enhance button. */
    private static Enhance_Password enhance(String text, int... boxes)
    {
        // A new activity on every call keeps ticks and text from earlier calls from carrying over.
        Enhance_Password activity = Robolectric.setupActivity(Enhance_Password.class);
        ((EditText) activity.findViewById(R.id.pass)).setText(text);
        // Boxes are clicked in the given order; an empty list means no options, which the no-box
        // case relies on.
        for (int box : boxes)
        {
            activity.findViewById(box).performClick();
        }
        // Enhance is clicked last so the output reflects the typed text and every ticked box.
        activity.findViewById(R.id.enhanceButton).performClick();
        return activity;
    }

    private static String result(String text, int... boxes)
    {
        return ((TextView) enhance(text, boxes).findViewById(R.id.newPassword)).getText().toString();
    }

    @Test
    public void showPasswordBoxShowsAndHidesTheTypedText()
    {
        Enhance_Password activity = Robolectric.setupActivity(Enhance_Password.class);
        EditText pass = activity.findViewById(R.id.pass);
        pass.setText("secret");
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Showing the text must keep the cursor at the end, at 6, the length of "secret", instead
        // of resetting it.
        activity.findViewById(R.id.checkBox).performClick();
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, pass.getSelectionStart());

        activity.findViewById(R.id.checkBox).performClick();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, pass.getSelectionEnd());
    }

    @Test
    public void enhanceShowsTheResultAndTheCopyButton()
    {
        Enhance_Password activity = Robolectric.setupActivity(Enhance_Password.class);
        // Before any enhance, the output and the copy button stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.newPassword).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button2).getVisibility());

        activity = enhance("cat", R.id.checkSym, R.id.checkNum);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newPassword).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button2).getVisibility());
        String shown = ((TextView) activity.findViewById(R.id.newPassword)).getText().toString();
        // For "cat", '!' goes in front and one digit from 1 to 9 is appended; a pattern is used
        // because the digit varies.
        assertTrue(shown, shown.matches("!cat[1-9]"));
    }

    @Test
    public void copyPutsTheEnhancedPasswordOnTheClipboard()
    {
        Enhance_Password activity = enhance("dog", R.id.lowercase);
        activity.findViewById(R.id.button2).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With the lowercase box, the o in "dog" becomes 0, and copying puts that text as the
        // clip's first item.
        assertEquals("d0g", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void symbolGoesFirstUpToSixCharactersWithTheDigitAndLastBeyond()
    {
        // The boundary counts the text plus the digit. With 6 letters and no digit, the symbol
        // goes in front; with 7 it goes at the end. With "abcde" plus a digit, 5+1=6 keeps it in
        // front. With "abcdef" plus a digit, 6+1=7 moves it after the digit.
        assertEquals("!abcdef", result("abcdef", R.id.checkSym));
        assertEquals("abcdefg!", result("abcdefg", R.id.checkSym));
        assertTrue(result("abcde", R.id.checkSym, R.id.checkNum).matches("!abcde[1-9]"));
        assertTrue(result("abcdef", R.id.checkSym, R.id.checkNum).matches("abcdef[1-9]!"));
        assertEquals("abc", result("abc"));
    }

    @Test
    public void swapTurnsBothCasesOfEOAIntoDigitsAndCapitalsLeaveThemAlone()
    {
        // e and E become 3, o and O become 0, and a and A become @; other letters are unchanged.
        assertEquals("3300@@xi", result("eEoOaAxi", R.id.lowercase));
        boolean capitalised = false;
        // Capitals are random, so twenty runs let at least one capital appear. Each run must still
        // keep @ and 3 in place.
        for (int i = 0; i < 20; i++)
        {
            String mixed = result("banked", R.id.lowercase, R.id.uppercase);
            assertTrue(mixed, mixed.matches("[bB]@[nN][kK]3[dD]"));
            capitalised |= !mixed.equals("b@nk3d");
        }
        assertTrue(capitalised);
    }
}
