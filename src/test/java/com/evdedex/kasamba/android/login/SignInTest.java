package com.evdedex.kasamba.android.login;

import static org.junit.Assert.assertTrue;

import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void memberSignsInWithEmailAndPassword() throws Exception {
        MainActivity main = TestApp.signIn();
        assertTrue(ProfileManager.getInstance().isLogged());
        System.out.println(TestApp.screen(main) + " " + TestApp.texts(TestApp.screen(main).requireView()));
    }
}
