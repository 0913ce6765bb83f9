/*
 * Generates a random password from the character groups the user ticks, up to 64 characters long.
 * Each check box listener copies its state into one of five boolean fields. onGenClick reads those
 * fields and the typed length and passes them to generatePassword. The result goes into a field
 * that stays hidden until the first password is made.
 */
package ixvavo.mperic.com.ixvavo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.security.SecureRandom;
import java.util.Random;

public class Generate_Password extends AppCompatActivity
{
    EditText pwLength;
    EditText generatedPassword;

    /**
     * These mirror the five check boxes and all start false, so nothing is generated until at
     * least one box is ticked.
     */
    boolean symbols, numbers, lower, upper, unusual;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate__password);
        pwLength = findViewById(R.id.pass);
        generatedPassword = findViewById(R.id.generatedPassword);

        CheckBox symCheck = findViewById(R.id.checkSym);
        CheckBox numCheck = findViewById(R.id.checkNum);
        CheckBox lCheck = findViewById(R.id.lowercase);
        CheckBox uCheck = findViewById(R.id.uppercase);
        CheckBox uSym = findViewById(R.id.unsym);

        // Stays hidden until onGenClick fills it with a result.
        generatedPassword.setVisibility(View.GONE);

        symCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Generate_Password.this.symbols = isChecked;
            }
        });

        numCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Generate_Password.this.numbers = isChecked;
            }
        });

        lCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Generate_Password.this.lower = isChecked;
            }
        });

        uCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Generate_Password.this.upper = isChecked;
            }
        });

        uSym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Generate_Password.this.unusual = isChecked;
            }
        });
    }

    /**
     * Starts a new opening screen instead of finishing this one.
     */
    public void onBackClick(View view)
    {
        // return to the initial screen
        Intent intent = new Intent(this, OpeningScreen.class);
        startActivity(intent);
    }

    public void onGenClick(View view)
    {
        // if the user has not enter a desired length for the password nothing happens
       if (pwLength.getText() != null && pwLength.getText().length() > 0
               && (symbols || numbers || lower || upper || unusual))
        {
            // Lengths above 64, or too long to read as a number, are ignored. A length of 0 or
            // below gives an empty result.
            try
            {
                // Parsing happens inside the try, so text such as "12a" or a number beyond int
                // range throws and leaves the shown password unchanged. At least one flag is true
                // here, which generatePassword needs so that its loop can add characters.
                if (Integer.parseInt(pwLength.getText().toString()) <= 64)
                {
                    String passw = generatePassword(Integer.parseInt(pwLength.getText().toString()),
                            symbols, numbers, lower, upper, unusual);
                    generatedPassword.setText(passw);
                    generatedPassword.setVisibility(View.VISIBLE);
                }
            }
            catch (NumberFormatException e)
            {
                // the length is ignored
            }
        }
    }

    /**
     * Builds the password one pick at a time. Each round draws a group from 0 to 4 (symbol, digit,
     * lower, upper, unusual symbol) and appends one character only if that group is enabled, so a
     * disabled group just costs a round. Enabled groups thus appear about equally often. A length
     * of 0 or below returns an empty string.
     */
    private String generatePassword(int length, boolean sym, boolean num, boolean lower, boolean upper, boolean uSym)
    {
        String ret = "";
        Random r = new SecureRandom();
        int x, which;

        // continue until my random password is the desired length
        while(ret.length() < length)
        {
            // For example, with only lower and upper enabled, x of 2 or 3 adds a letter and x of
            // 0, 1 or 4 adds nothing, so each round succeeds with chance 2 in 5.
            x = r.nextInt(5);

            if (x==0 && sym)
            {
                // Picks !, $ or @ with equal chance; only one of the three tests below can match.
                which = r.nextInt(3);
                if (which == 0)
                {
                    ret += "!";
                }
                if (which == 1)
                {
                    ret += "$";
                }
                if (which ==2)
                {
                    ret += "@";
                }
            }
            if (x==1 && num)
            {
                // Appends a digit from 1 to 9; the +1 means 0 is never produced.
                ret += (r.nextInt(9) + 1);
            }
            if (x==2 && lower)
            {
                // An offset of 0 to 25 from 'a' gives a through z; the cast makes it append a
                // letter rather than a number.
                ret += (char)(r.nextInt(26) + 'a');
            }
            if (x==3 && upper)
            {
                ret += (char)(r.nextInt(26) + 'A');
            }
            if (x==4 && uSym)
            {
                // Six equally likely choices: *, /, backslash, #, < and >.
                which = r.nextInt(6);
                if(which == 0)
                {
                    ret += "*";
                }
                if(which == 1)
                {
                    ret += "/";
                }
                if(which == 2)
                {
                    ret += "\\";
                }
                if(which == 3)
                {
                    ret += "#";
                }
                if(which == 4)
                {
                    ret += "<";
                }
                if(which == 5)
                {
                    ret += ">";
                }
            }
        }

        return ret;
    }
}
