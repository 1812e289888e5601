/*
 * Robolectric tests of the welcome screen's consent dialog, run against the backend rule that this
 * class shares. Both tests open the dialog through consent. Agreeing finishes WelcomeActivity and
 * starts MainActivity, whose recent list must then show an item whose name begins with the demo
 * name. Refusing twice finishes the screen without starting another activity.
 */
package com.xj.tool.trans.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.activity.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @ClassRule
    public static final TestRule BACKEND = AppTestSupport.backend();

    /**
     * Idles the main looper first, so the dialog fragment that setup posts is attached before
     * AppTestSupport.fragment looks it up. Public and static, so other test classes can reuse it.
     */
    public static Dialog consent(WelcomeActivity welcome) {
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestSupport.fragment(welcome, DialogFragment.class).getDialog();
    }

    @Test
    public void consentLeadsToHomeWithTheDemoFile() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consent(welcome).findViewById(R.id.agreenView).performClick();
        // Runs the finish and the activity start that the agree click queued, before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Builds MainActivity from the exact intent the welcome screen sent, so any extras it
        // carries reach the new screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        RecyclerView list = main.get().findViewById(R.id.list);
        AppTestSupport.await("the recent list", 10000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The measure and layout calls force a layout pass, so getChildAt(0) returns a bound row
        // instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.file_name);
        // The actual text is the failure message, so a wrong first row shows its name.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("示例音频"));
    }

    @Test
    public void refusingConsentLeaves() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = consent(welcome);
        dialog.findViewById(R.id.disAgreenView).performClick();
        // Both clicks go to the dialog fetched once, before any idle; the finish is only checked
        // after the second.
        dialog.findViewById(R.id.disAgreenView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        // Null means no activity start was recorded.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
