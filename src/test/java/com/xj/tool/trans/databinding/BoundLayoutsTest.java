/*
 * Walks every layout resource in R.layout by reflection and keeps only those that the generated
 * data-binding mapper maps back to the same id. It inflates each kept layout in an AppTheme
 * context and runs its first binding pass. The final count of 43 pins the number of bound layouts,
 * so adding or removing one changes that assertion.
 */
package com.xj.tool.trans.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xj.tool.trans.DataBinderMapperImpl;
import com.xj.tool.trans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundLayoutsTest {

    /** Every layout the mapper knows inflates into its own BindingImpl, whose first pass binds. */
    @Test
    public void everyBoundLayoutInflatesAndBinds() throws Exception {
        // The themed wrapper lets theme attributes used in the layouts resolve against AppTheme
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = field.getInt(null);
            // The mapper is asked for the tag "layout/<name>_0"; a layout it does not bind yields
            // a different id and is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, new FrameLayout(context), false);
            StringBuilder impl = new StringBuilder();
            // Builds the expected class name by capitalising each underscore-separated part:
            // activity_audio_cut gives ActivityAudioCut, so the binding must be
            // ActivityAudioCutBindingImpl.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, impl + "BindingImpl", binding.getClass().getSimpleName());
            // Running the pending bindings once checks that the first pass completes with no
            // variables set.
            binding.executePendingBindings();
            bound++;
        }
        assertEquals(43, bound);
    }
}
