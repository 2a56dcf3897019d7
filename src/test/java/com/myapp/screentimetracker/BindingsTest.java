/*
 * Checks that each listed view-binding class can inflate its layout and exposes a non-null view,
 * without any screen being built. A single themed inflater is created first and shared by every
 * inflation, so the app's theme applies to all of them. Each line inflates one binding and reads
 * one of its fields, so a layout that lost a view the binding expects fails here.
 */
package com.myapp.screentimetracker;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.myapp.screentimetracker.databinding.AppItemLayoutBinding;
import com.myapp.screentimetracker.databinding.BlockAppLayoutBinding;
import com.myapp.screentimetracker.databinding.CheckboxBinding;
import com.myapp.screentimetracker.databinding.HonorDeviceAutostartDialogBinding;
import com.myapp.screentimetracker.databinding.LimitBottomLayoutBinding;
import com.myapp.screentimetracker.databinding.LimitDataItemLayoutBinding;
import com.myapp.screentimetracker.databinding.OppoDeviceAutostartDialogBinding;
import com.myapp.screentimetracker.databinding.PermissionDailogeBinding;
import com.myapp.screentimetracker.databinding.RealmeDeviceAutostartDialogBinding;
import com.myapp.screentimetracker.databinding.SpinnerTextLayoutBinding;
import com.myapp.screentimetracker.databinding.TimelineItemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bindings that no screen inflates find every view they bind in their layouts; the
 * screens' bindings are inflated by the screens' tests.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingFindsItsViews() {
        // Wrapping the test context in the app theme gives each layout the theme the app runs
        // with, so views that read theme attributes can inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(TestApps.context(), R.style.AppTheme));
        // Generated view bindings look up their required views inside inflate, so an inflate that
        // returns at all has found them; the field read then confirms one of them directly.
        assertNotNull(AppItemLayoutBinding.inflate(inflater).txtCountMain);
        assertNotNull(BlockAppLayoutBinding.inflate(inflater).vSpace);
        assertNotNull(CheckboxBinding.inflate(inflater).skip);
        assertNotNull(HonorDeviceAutostartDialogBinding.inflate(inflater).skip3);
        assertNotNull(LimitBottomLayoutBinding.inflate(inflater).numMinut);
        assertNotNull(LimitDataItemLayoutBinding.inflate(inflater).lEditItem);
        assertNotNull(OppoDeviceAutostartDialogBinding.inflate(inflater).skip2);
        assertNotNull(PermissionDailogeBinding.inflate(inflater).a);
        assertNotNull(RealmeDeviceAutostartDialogBinding.inflate(inflater).skip4);
        // Only the root is checked for this binding; the inflate call still has to succeed.
        assertNotNull(SpinnerTextLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(TimelineItemLayoutBinding.inflate(inflater).txtDate);
    }
}
