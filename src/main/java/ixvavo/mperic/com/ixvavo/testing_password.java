package ixvavo.mperic.com.ixvavo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Rates a typed password live and ticks boxes for the kinds of characters it contains.
 */
public class testing_password extends AppCompatActivity
{
    CheckBox num, sym, cap, unsym;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing_password);

        final EditText pass = findViewById(R.id.pass);
        final TextView length = findViewById(R.id.lengthTxt);
        final TextView safety = findViewById(R.id.safetyrating);
        final TextView tips = findViewById(R.id.tipText);

        num = findViewById(R.id.num);
        sym = findViewById(R.id.sym);
        cap = findViewById(R.id.cap);
        unsym = findViewById(R.id.unsym);

        tips.setVisibility(View.GONE);

        // Scores on every edit, including deletions. An empty field scores 0 and shows the tips.
        pass.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // method watches the edit text field so as user enters the password a score is tallied in the
            // method pwEvaluate. The safety text view will change color and inform the user how safe their password is.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                length.setText("Length " + s.toString().length());
                String passw = s.toString();
                int score = pwEvaluate(passw);
                // Bands are 0-9 not safe, 10-14 safe, 15-24 very safe, and 25 and up top. Example:
                // "Password1!" is 10 long, plus 1 for a digit, 1 for an uppercase letter and 2 for
                // '!', giving 14 and "safe".
                if (score <= 9)
                {
                    safety.setText("Your password is NOT safe!");
                    safety.setTextColor(Color.parseColor("#c23a33"));// red
                    tips.setVisibility(View.VISIBLE);
                }
                if (score >= 10 && score <= 14)
                {
                    safety.setText("Your password is safe.");
                    safety.setTextColor(Color.parseColor("#bfbd24"));// yellow
                    tips.setVisibility(View.GONE);
                }
                if (score >= 15 && score <= 24)
                {
                    safety.setText("Your password is VERY safe!");
                    safety.setTextColor(Color.parseColor("#44a635"));// green
                    tips.setVisibility(View.GONE);
                }
                if(score >= 25)
                {
                    safety.setText("Your password is like Fort Knox!");
                    safety.setTextColor(Color.parseColor("#2f8db6"));// blue
                    tips.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        }
        );
    }

    public void onClick(View view)
    {
        // return to the initial screen
        Intent intent = new Intent(this, OpeningScreen.class);
        startActivity(intent);
    }

    // if the password is 8 characters or fewer the strength is too easy to guess or it would not take long to brute force.
    // a password is more difficult if it has a combination of numbers, letters, and symbols.
    // the user will be notified when the password reaches strong or weak areas.
    private int pwEvaluate(String password)
    {
        // Besides scoring, this ticks each box to mirror the text. matches must cover the whole
        // string, so the leading and trailing .* make each pattern a contains test.
        int score = 0;

        // +1 point per character, +1 if it has a number, +1 if it has an uppercase letter,
        // +2 if it has one of @!$ and +2 if it has one of */#<>

        score += password.length();
        // does the string have a number
        if (password.matches(".*\\d+.*"))
        {
            num.setChecked(true);
            score++;
        }
        else
        {
            num.setChecked(false);
        }

        // does the string have an uppercase character
        if (password.matches(".*[A-Z]+.*"))
        {
            cap.setChecked(true);
            score++;
        }
        else
        {
            cap.setChecked(false);
        }

        // does the string have a symbol
        if(password.matches(".*[@!$]+.*"))
        {
            sym.setChecked(true);
            score += 2;
        }
        else
        {
            sym.setChecked(false);
        }
        // does the string have an unusual symbol
        if(password.matches(".*[*/#<>]+.*"))
        {
            unsym.setChecked(true);
            score += 2;
        }
        else
        {
            unsym.setChecked(false);
        }

        // passwords of 8 characters or fewer always score zero
        if (password.length() <= 8)
        {
            // The boxes are set above first, so they still reflect a short password. Bonuses total
            // at most 6, so 9 characters score at most 15, and 25 or more characters always rate
            // top.
            score = 0;
        }


        return score;
    }

}
