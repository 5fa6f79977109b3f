package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.ui.MainActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook login through the Facebook SDK. The result reaches the activity's onActivityResult,
 * which hands it to the CallbackManager.
 */
public class FBManager {

    public interface FbCallback {
        void onSuccess(AccessToken accessToken);

        /**
         * A canceled login gives a null throwable.
         */
        void onFailure(Throwable throwable);
    }

    private final MainActivity mActivity;
    private final CallbackManager mCallbackManager;

    public FBManager(MainActivity activity, CallbackManager callbackManager) {
        mActivity = activity;
        mCallbackManager = callbackManager;
    }

    /**
     * pageName is the screen the login starts from.
     */
    public void logInFacebook(String pageName, final FbCallback callback) {
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                callback.onFailure(null);
            }

            @Override
            public void onError(FacebookException error) {
                callback.onFailure(error);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("email", "public_profile"));
    }
}
