/*
 * Starts the app from its launcher intent and confirms the opening screen comes up with its
 * animated background running. It then clicks each tool button in turn and checks which activity
 * it starts. It builds that tool and checks that its back button starts the opening screen again.
 */
package ixvavo.mperic.com.ixvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpeningScreenTest
{
    @Test
    public void launcherOpensEachToolAndEachToolGoesBack() throws Exception
    {
        // The launcher intent comes from the package manager, so this checks the declared entry
        // point instead of naming the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ixvavo.mperic.com.ixvavo");
        assertEquals(OpeningScreen.class.getName(), launch.getComponent().getClassName());
        OpeningScreen opening = Robolectric.buildActivity(OpeningScreen.class, launch).setup().get();
        AnimationDrawable background = (AnimationDrawable) opening.findViewById(R.id.layout).getBackground();
        assertTrue(background.isRunning());

        // These arrays pair up by index: button i must start the activity class tools[i].
        int[] buttons = {R.id.enhanceButton, R.id.generateButton, R.id.testButton};
        Class<?>[] tools = {Enhance_Password.class, Generate_Password.class, testing_password.class};
        for (int i = 0; i < buttons.length; i++)
        {
            opening.findViewById(buttons[i]).performClick();
            // Reading the next started intent takes it off the recorded list, so each pass sees
            // only its own click.
            Intent started = shadowOf(opening).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());

            // asSubclass narrows the class so buildActivity accepts it; the tool is built from the
            // intent that was really started.
            Activity tool = Robolectric.buildActivity(tools[i].asSubclass(Activity.class), started).setup().get();
            tool.findViewById(R.id.backButton).performClick();
            assertEquals(OpeningScreen.class.getName(),
                    shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
