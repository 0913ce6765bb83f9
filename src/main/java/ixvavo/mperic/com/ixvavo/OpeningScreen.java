/*
 * Shows the start menu with an animated background and opens the enhance, generate or test screen,
 * one per button handler.
 */
package ixvavo.mperic.com.ixvavo;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class OpeningScreen extends AppCompatActivity
{
    ConstraintLayout cl;
    AnimationDrawable anim;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_screen);

        cl = findViewById(R.id.layout);
        // The cast expects the layout's background to be an AnimationDrawable. The fade durations
        // in milliseconds set how frames blend in and out once start runs it.
        anim = (AnimationDrawable)cl.getBackground();
        anim.setEnterFadeDuration(2000);
        anim.setExitFadeDuration(4000);
        anim.start();
    }

    public void enhanceClick(View view)
    {
        // move to the new screen
        Intent intent = new Intent(this, Enhance_Password.class);
        startActivity(intent);
    }

    public void generateClick(View view)
    {
        Intent intent = new Intent(this, Generate_Password.class);
        startActivity(intent);
    }

    public void testClick(View view)
    {
        Intent intent = new Intent(this, testing_password.class);
        startActivity(intent);
    }
}
