/*
 * Declares an activity with no layout, state or behavior.
 */
package ixvavo.mperic.com.ixvavo;

import android.support.v7.app.AppCompatActivity;

public class PasswordEnhancer extends AppCompatActivity
{
    PasswordEnhancer()
    {
    }
}
