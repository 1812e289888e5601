/*
 * Runs the app once under Robolectric as the start command. It resolves the launcher activity from
 * the manifest and accepts the welcome consent if that screen comes first. It then builds each
 * activity the current one starts, in turn, until none is started. The screen reached is drawn
 * into a 720 by 1280 PNG, and its class name and visible texts are written beside it.
 */
package com.xj.tool.trans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.xj.tool.trans.ui.activity.welcome.WelcomeActivity;
import com.xj.tool.trans.ui.activity.welcome.WelcomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command (README), apart from the test suite: starts the replacement backend, launches the manifest's
 * launcher as Android would (the Application first), agrees to the consent, follows to the screen it reaches and saves
 * a screenshot and the visible texts there, in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startBackend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; the run fails here if the manifest declares no launcher
        // activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        if (activity instanceof WelcomeActivity) {
            WelcomeTest.consent((WelcomeActivity) activity).findViewById(R.id.agreenView).performClick();
            // Idling runs the work the consent click posts, which may start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next;
        // Only the first intent each activity starts is followed. An intent without an explicit
        // component ends the chain.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        AppTestSupport.await("the screen to settle", 5000, () -> true);
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out by hand gives the view tree exactly the 720 by 1280 frame the
        // bitmap has.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"), "UTF-8")) {
            texts.println(activity.getClass().getName());
            visibleTexts(root, texts);
        }
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.stopBackend();
        System.out.println("reached " + activity.getClass().getSimpleName() + "; saved " + dir.getAbsolutePath() + "/screen.png and texts.txt");
    }

    private static void visibleTexts(View view, PrintWriter out) {
        // Only the view's own flag is checked; because the walk starts at the root, a hidden
        // parent still hides its whole subtree. Views laid out beyond the frame are still listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; an EditText is a TextView, so its entered text is listed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
