package ixvavo.mperic.com.ixvavo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

// new password will display the enhanced password in a text view once generated
// cap changes if we should randomly capitalize characters in the password
// symbols changes if a '!' is to be added to the beginning or end of original password
// numbers changes if a random number should be added to the end of the original password
// charnum changes if we should swap e for 3, a for @, and o for 0.

public class Enhance_Password extends AppCompatActivity
{
    /**
     * Holds the result of the latest improvePassword call, which enhance then shows in newPassword.
     */
    private String ret = "";
    private TextView newPassword, newPasswordLabel;
    private Button copy;
    /**
     * All four flags start false and change only when their check box is toggled.
     */
    private boolean cap;
    private boolean charnum;
    private boolean numbers;
    private boolean symbols;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enhance__password);
        final CheckBox showPass = findViewById(R.id.checkBox);
        final CheckBox symbols = findViewById(R.id.checkSym);
        final CheckBox num = findViewById(R.id.checkNum);
        // The box with id lowercase drives charnum, and the box with id uppercase drives cap.
        final CheckBox swap = findViewById(R.id.lowercase);
        final CheckBox capitals = findViewById(R.id.uppercase);
        copy = findViewById(R.id.button2);
        pf = findViewById(R.id.pass);
        newPasswordLabel = findViewById(R.id.textView2);
        newPassword = findViewById(R.id.newPassword);

        // The result views and the copy button stay hidden until enhance has run once.
        newPasswordLabel.setVisibility(View.GONE);
        newPassword.setVisibility(View.GONE);
        copy.setVisibility(View.GONE);

        showPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // if true, password is displayed
                if(isChecked)
                {
                    pf.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Put the cursor back at the end after the input type changes, so typing
                    // continues from there.
                    pf.setSelection(pf.length());
                }
                else
                {
                    pf.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pf.setSelection(pf.length());
                }
            }
        });

        symbols.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                // The local check box called symbols shadows this field, so the field is reached
                // through Enhance_Password.this.
                Enhance_Password.this.symbols = isChecked;
            }
        });

        num.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                Enhance_Password.this.numbers = isChecked;
            }
        });

        swap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                Enhance_Password.this.charnum = isChecked;
            }
        });

        capitals.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                Enhance_Password.this.cap = isChecked;
            }
        });
    }

    public void onBackClick(View view)
    {
        // return to the initial screen
        Intent intent = new Intent(this, OpeningScreen.class);
        startActivity(intent);
    }

    public void onCopyClick(View view)
    {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies what newPassword shows, which is the last enhanced result, not the typed input.
        ClipData clip = ClipData.newPlainText("password",newPassword.getText());
        clipboard.setPrimaryClip(clip);



    }

    EditText pf;

    // grab the password the user entered
    // grab all boolean values from check boxes
    public void enhance(View view)
    {
            if (pf.getText() != null) {
                improvePassword(symbols, numbers, charnum, cap, pf.getText().toString());
            }

            newPassword.setText(ret);
            newPasswordLabel.setVisibility(View.VISIBLE);
            newPassword.setVisibility(View.VISIBLE);
            copy.setVisibility(View.VISIBLE);
    }

    /*
     This method will improve a password based on the users preferences
     hacker: every e/E becomes 3, o/O becomes 0 and a/A becomes @.
     num: add a random number to the end of the password.
     uppercase: each character has a random chance of being capitalized.
     addsym: adds a single ! to the end of the password, or to the beginning if it is short.
     */
    public void improvePassword(boolean addSym, boolean num, boolean hacker, boolean uppercase, String pass)
    {
        // Variable Initialization
        ret = "";
        Random rand = new SecureRandom();
        ArrayList<Character> letters = new ArrayList<>();
        // x is 1 to 9, so the appended digit is never 0.
        int x = rand.nextInt(9) + 1;

        for (char item : pass.toCharArray())
        {
            letters.add(item);
        }
        // end of variable init


        // Add single random number to the end of the string
        if (num)
        {
            // The digit goes in before the symbol, so it counts toward the length check that
            // places the '!'.
            letters.add(letters.size(), Character.forDigit(x, 10));
        }

        if (addSym)
        {
            // Example: "cat" with a number becomes "cat5", still 6 or fewer characters, so the
            // result is "!cat5". With 7 or more characters the '!' goes at the end.
            if (letters.size() > 6)
            {
                letters.add(letters.size(), '!');
            }
            else
            {
                // add to the beginning of the string
                letters.add(0, '!');
            }
        }

        // swap e, o and a for 3, 0 and @
        if (hacker)
        {
            // Runs after the digit and '!' are added, and changes neither of them. Both cases of
            // e, o and a are replaced.
            for (int i = 0; i < letters.size(); i++)
            {
                if ((letters.get(i).equals('e')) ||
                        (letters.get(i).equals('E')))
                {
                    letters.set(i, '3');
                }
                if ((letters.get(i).equals('o')) ||
                        (letters.get(i).equals('O')))
                {
                    letters.set(i, '0');
                }
                if ((letters.get(i).equals('a')) ||
                        (letters.get(i).equals('A')))
                {
                    letters.set(i, '@');
                }

            }
        }

        // randomly make characters upper case
        if (uppercase)
        {
            // Runs after the swaps, so 3, 0 and @ stay as they are and no E, O or A can come back.
            // Each character has an even chance, and toUpperCase leaves digits and symbols
            // unchanged.
            for (int i = 0; i < letters.size(); i++)
            {
                if (rand.nextInt(2) == 0)
                {
                    letters.set(i, Character.toUpperCase(letters.get(i)));
                }
            }
        }

        // add new word to the ret variable
        for (char item : letters)
        {
            ret += item;
        }
    }
}
