/*
 * Drives the settings screen under Robolectric: each test builds a fresh activity, clicks rows,
 * and reads back the intent each click started from the activity's shadow. The first test covers
 * share, feedback, privacy policy, more apps and the back button. The second runs the rating
 * dialog through both of its buttons.
 */
package com.myapp.screentimetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.myapp.screentimetracker.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each settings row opens what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store link is built from the build's application id. Both the shared text and the rating
     * dialog's okay button must point here.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each tap returns
        // only what that click started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenShareMailPolicyAndMoreApps() {
        Intent share = tap(R.id.rShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT. Its text is checked by
        // suffix, so any wording before the link still passes.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

        Intent feedback = tap(R.id.rFeedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:" + activity.getString(R.string.company_email), feedback.getDataString());

        assertEquals(activity.getString(R.string.policy_url), tap(R.id.rPrivacy_policy).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Screen%20Time%20Tracker", tap(R.id.rMore_app).getDataString());

        activity.findViewById(R.id.img_back_setting).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewDialogOpensTheStorePageOrCloses() {
        // The review row starts no activity and shows a dialog instead, which
        // ShadowDialog.getLatestDialog then returns.
        assertNull(tap(R.id.rReview));
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.cancel).performClick();
        assertFalse(rate.isShowing());

        // A second tap shows a new dialog, so the latest one is fetched again rather than reusing
        // the one already dismissed.
        tap(R.id.rReview);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.okay).performClick();
        assertFalse(rate.isShowing());
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
