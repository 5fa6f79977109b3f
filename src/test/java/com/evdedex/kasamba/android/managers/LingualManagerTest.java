package com.evdedex.kasamba.android.managers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evdedex.kasamba.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LingualManagerTest {

    @Test
    public void textsAreSeededFromResourcesAndReadByKey() {
        Context context = RuntimeEnvironment.getApplication();
        LingualManager texts = LingualManager.getInstance(context);

        assertEquals(context.getString(R.string.sortbylabel), texts.getString(LingualManager.SORT_LIST_TITLE));
        // a key that is not seeded falls back to the string resource of that name, else shows the marker
        assertEquals(context.getString(R.string.app_name), texts.getString("app_name"));
        assertEquals("NoSuchKey=not exist", texts.getString("NoSuchKey"));
    }
}
