/*
 * Opens SettingActivity and follows its privacy and feedback entries. It checks that submitted
 * feedback goes out as an ACTION_SEND text wrapped in a chooser, that empty feedback only shows a
 * toast, and that the back button finishes the settings screen.
 */
package com.ixsanor.film.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings, the privacy policy and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcess(true);
    }

    /**
     * Types the text and taps submit, then returns the activity so the caller can check what it
     * started.
     */
    private static FeedbackActivity feedbackWith(String text) {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.content.setText(text);
        feedback.findViewById(R.id.submit).performClick();
        return feedback;
    }

    @Test
    public void settingsOpenThePolicyAndTheFeedbackWhichIsHandedOn() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutPrivacy).performClick();
        PrivacyActivity privacy = (PrivacyActivity) TestSupport.followStart(settings);
        assertEquals(settings.getString(R.string.privacy_policy), privacy.content.getText().toString());

        settings.findViewById(R.id.feedback).performClick();
        assertTrue(TestSupport.followStart(settings) instanceof FeedbackActivity);
        FeedbackActivity feedback = feedbackWith("片源很好\n希望多些纪录片");
        // getNextStartedActivity takes the chooser out of the queue.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits in the chooser's EXTRA_INTENT and carries the text unchanged,
        // newline included.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("片源很好\n希望多些纪录片", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        // One idle runs the queued task that re-enables ButterKnife's debounced clicks, without
        // which the back tap would be dropped.
        TestSupport.pumpUntil(() -> true);
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void emptyFeedbackIsAskedFor() {
        FeedbackActivity feedback = feedbackWith("");

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Empty input starts nothing and leaves the activity open.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());
    }
}
