package com.garvevex.tcmessential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startShowsModulesAndDisclaimerAndEachButtonOpensItsModule() {
        assertTrue(MyApplication.instance != null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(home.getString(R.string.disclaimer_content), Shadows.shadowOf(disclaimer).getMessage().toString());
        int[] buttons = {R.id.acp_btn, R.id.frm_btn, R.id.qz_btn, R.id.med_btn};
        Class<?>[] modules = {com.garvevex.tcmessential.Acupuncture.MainActivity.class, com.garvevex.tcmessential.Formula.MainActivity.class,
                com.garvevex.tcmessential.Quiz.MainActivity.class, com.garvevex.tcmessential.Medicine.MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.performClick());
            Intent started = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(modules[i].getName(), started.getComponent().getClassName());
            Activity module = Robolectric.buildActivity(modules[i].asSubclass(Activity.class), started).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(module.isFinishing());
        }
    }
}
