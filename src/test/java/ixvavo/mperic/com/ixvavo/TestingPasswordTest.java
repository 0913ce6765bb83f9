/*
 * Robolectric tests type into the pass field of the password checker and read back its length
 * label, safety rating text and colour, tips visibility and character-type boxes. No button is
 * clicked, so every assertion depends on the screen updating on each text change, deletions
 * included. The rating follows length alone, while the boxes follow which kinds of character are
 * present.
 */
package ixvavo.mperic.com.ixvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestingPasswordTest
{
    private testing_password activity;
    private EditText pass;

    /**
     * A fresh activity before each test keeps earlier text from carrying into the next test.
     */
    @Before
    public void start()
    {
        activity = Robolectric.setupActivity(testing_password.class);
        pass = activity.findViewById(R.id.pass);
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean ticked(int id)
    {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private boolean tipsShown()
    {
        return activity.findViewById(R.id.tipText).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ratesThePasswordAsItIsTyped()
    {
        assertFalse(tipsShown());
        // Ten characters with a capital, a digit and '!' give the safe band. The unsym box stays
        // clear because no character from that group is present.
        pass.setText("Password1!");
        assertEquals("Length 10", text(R.id.lengthTxt));
        assertEquals("Your password is safe.", text(R.id.safetyrating));
        assertEquals(Color.parseColor("#bfbd24"), ((TextView) activity.findViewById(R.id.safetyrating)).getCurrentTextColor());
        assertFalse(tipsShown());
        assertTrue(ticked(R.id.num) && ticked(R.id.cap) && ticked(R.id.sym));
        assertFalse(ticked(R.id.unsym));
    }

    @Test
    public void bandEdgesGiveTheirRatingAndColour()
    {
        // Each row is a length, the rating text and its colour. Together the rows give these
        // bands: up to 9 is not safe, 10 to 14 safe, 15 to 24 very safe, and 25 and up the top
        // band.
        Object[][] bands = {
                {9, "Your password is NOT safe!", "#c23a33"},
                {10, "Your password is safe.", "#bfbd24"},
                {14, "Your password is safe.", "#bfbd24"},
                {15, "Your password is VERY safe!", "#44a635"},
                {24, "Your password is VERY safe!", "#44a635"},
                {25, "Your password is like Fort Knox!", "#2f8db6"}};
        for (Object[] band : bands)
        {
            // Prefixes of one lowercase string change only the length, so each band edge is tested
            // on its own.
            pass.setText("abcdefghijklmnopqrstuvwxy".substring(0, (Integer) band[0]));
            assertEquals(band[1], text(R.id.safetyrating));
            assertEquals(Color.parseColor((String) band[2]),
                    ((TextView) activity.findViewById(R.id.safetyrating)).getCurrentTextColor());
            // Tips show only in the not-safe band, here the 9-character row.
            assertEquals(band[0].equals(9), tipsShown());
        }
    }

    @Test
    public void shortPasswordTicksItsBoxesButIsNotSafe()
    {
        // Five characters cover all four ticked groups but are still rated not safe, because
        // length decides the rating.
        pass.setText("A1!#<");
        assertTrue(ticked(R.id.num) && ticked(R.id.cap) && ticked(R.id.sym) && ticked(R.id.unsym));
        assertEquals("Your password is NOT safe!", text(R.id.safetyrating));
        assertTrue(tipsShown());
    }

    @Test
    public void deletingTextRatesItAgain()
    {
        pass.setText("abcdefghi1");
        assertEquals("Your password is safe.", text(R.id.safetyrating));
        // Removing the trailing '1' leaves nine letters. This drops the rating a band, clears the
        // digit box and brings the tips back.
        pass.getText().delete(9, 10);
        assertEquals("Length 9", text(R.id.lengthTxt));
        assertEquals("Your password is NOT safe!", text(R.id.safetyrating));
        assertFalse(ticked(R.id.num));
        assertTrue(tipsShown());
    }
}
