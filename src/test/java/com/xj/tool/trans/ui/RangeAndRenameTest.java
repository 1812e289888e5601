/*
 * Unit tests of two UI pieces hosted on a bare Activity. The first drives ClipsFrameLayout's range
 * handles with synthetic touch drags on a view 1000 px wide and checks where each handle stops.
 * The second checks EditFileNameDialog's name check. Both tests record callbacks in the events
 * list: drags must produce no seek events, and the dialog must pass on only a non-blank name,
 * trimmed.
 */
package com.xj.tool.trans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.dialog.EditFileNameDialog;
import com.xj.tool.trans.ui.view.cut.ClipsFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeAndRenameTest {
    /**
     * Built when the test instance is constructed, so each test gets its own Activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> events = new ArrayList<>();

    /**
     * One drag is a down at fromX followed by a move and an up at toX, all at y 50.
     */
    private void drag(ClipsFrameLayout view, float fromX, float toX) {
        AppTestSupport.touch(view, MotionEvent.ACTION_DOWN, fromX, 50);
        AppTestSupport.touch(view, MotionEvent.ACTION_MOVE, toX, 50);
        AppTestSupport.touch(view, MotionEvent.ACTION_UP, toX, 50);
    }

    @Test
    public void cutHandlesStayInsideTheStripAndNeverCross() {
        List<Float> starts = new ArrayList<>();
        List<Float> ends = new ArrayList<>();
        ClipsFrameLayout view = new ClipsFrameLayout(activity);
        view.layout(0, 0, 1000, 100);
        view.setAudioSelectListener(new ClipsFrameLayout.AudioSelectListener() {
            public void onSelectStartTime(float progress) {
                starts.add(progress);
            }

            public void onSelectEndTime(float progress) {
                ends.add(progress);
            }

            public void onSeekAudio(float progress) {
                events.add("seek");
            }
        });
        // The handle is 12 dp rounded to px; wave is the strip between the two handles, and gap is
        // one handle width as a fraction of it. At density 1 this gives handle 12, wave 976 and
        // gap about 0.0123.
        int handle = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        float wave = 1000 - 2 * handle;
        float gap = handle / wave;
        // the right handle to the middle, the left one past it, then the right one past the start
        drag(view, 995, handle + wave / 2);
        drag(view, 5, 2000);
        drag(view, handle + wave / 2, -300);
        // The first drag reports the end at 0.5. The second pushes the left handle past the end,
        // and it stops one handle width short at 0.5 minus gap. The third cannot move the right
        // handle below that start plus gap, so it reports 0.5 again.
        assertEquals(0.5f, ends.get(0), 1e-6);
        assertEquals(0.5f - gap, starts.get(0), 1e-6);
        assertEquals(0.5f, ends.get(1), 1e-6);
        // Cancelling resets the range to the full clip, reporting start 0 and end 1.
        view.cancelChanges();
        assertEquals(0f, starts.get(1), 0);
        assertEquals(1f, ends.get(2), 0);
        // No drag produced a seek.
        assertTrue(events.isEmpty());
    }

    @Test
    public void renameRefusesAnEmptyNameAndHandsOnTheTrimmedOne() {
        EditFileNameDialog dialog = new EditFileNameDialog(activity);
        dialog.setRenameFileSuccessListener((item, newName) -> events.add(newName));
        dialog.show("old", new Handler(Looper.getMainLooper()));
        EditText edit = dialog.findViewById(R.id.edit_name);
        // A blank name makes ok do nothing: no callback fires and the dialog stays open.
        edit.setText("   ");
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(events.isEmpty());
        assertTrue(dialog.isShowing());
        // A padded name is passed on trimmed, and the dialog then closes.
        edit.setText(" new name ");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(List.of("new name"), events);
        assertFalse(dialog.isShowing());
    }
}
