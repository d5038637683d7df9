package com.google.android.gms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;

import com.softnet32.bassam.Islamic_contest.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTest {

    @Test
    public void launchShowsMenuWithFourButtons() {
        ma menu = Robolectric.buildActivity(ma.class).setup().get();
        assertFalse(menu.isFinishing());
        for (int id : new int[] {R.id.bu1, R.id.bu2, R.id.bu3, R.id.bu4}) {
            Button button = menu.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
    }
}
