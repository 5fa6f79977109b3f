/*
 * Shares credential and result handling among the app's activities. The Google API credentials
 * client is built and connected on first use by requestCredentials, reused afterwards, and
 * disconnected in onDestroy. saveCredential goes through the separate Task-based client instead.
 * onActivityResult reads a returned credential and passes it to whichever login or registration
 * fragment is showing, or passes a payment result to the shown fragment. Results with any other
 * request code go only to super.
 */
package com.evdedex.kasamba.android.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import javax.inject.Inject;

/**
 * Activity base holding the Smart Lock credentials client. Results of the credential picker
 * (RC_READ) and of Google Pay (LOAD_PAYMENT_DATA_REQUEST_CODE) reach the activity, so they are
 * handed on to the fragment in R.id.rootFrameLayout.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult against the request code of each returned result; the two values
     * must stay distinct.
     */
    public static final int RC_READ = 3;
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    /**
     * Public so the members injector can write it directly; subclasses read it to build their view
     * models.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private GoogleApiClient mCredentialsClient;

    /**
     * Built lazily, so an activity that never asks for credentials never connects. Later calls
     * reuse the same connected client.
     */
    private GoogleApiClient getCredentialsClient() {
        if (mCredentialsClient == null) {
            mCredentialsClient = new GoogleApiClient.Builder(this).addApi(Auth.CREDENTIALS_API).build();
            mCredentialsClient.connect();
        }
        return mCredentialsClient;
    }

    public void requestCredentials(ResultCallback<CredentialRequestResult> callback) {
        // Password login support lets saved username and password pairs be offered.
        CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true).build();
        Auth.CredentialsApi.request(getCredentialsClient(), request).setResultCallback(callback);
    }

    /**
     * Through the Task-based client, which waits for its connection: the GoogleApiClient one throws before it
     * has connected.
     */
    public void saveCredential(Credential credential) {
        Credentials.getClient(this).save(credential);
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.rootFrameLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (requestCode == RC_READ) {
            // Null when the picker was cancelled, failed, or returned no intent.
            Credential credential = resultCode == RESULT_OK && data != null ? data.getParcelableExtra(Credential.EXTRA_KEY) : null;
            // The login screen is only told about success; on a refusal it hears nothing.
            if (fragment instanceof LoginFragment && credential != null) {
                ((LoginFragment) fragment).onCredentialSuccess(credential.getId(), credential.getPassword());
            } else if (fragment instanceof RegistrationFragment) {
                // Registration is told either way, so it can go on without a saved account.
                if (credential != null) {
                    ((RegistrationFragment) fragment).onCredentialSuccess(credential.getId(), credential.getPassword());
                } else {
                    ((RegistrationFragment) fragment).onCredentialRefused();
                }
            }
        } else if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE && fragment != null) {
            // Forwarded only when a fragment is shown; a payment result with an empty container is
            // dropped.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a client that requestCredentials actually created needs disconnecting.
        if (mCredentialsClient != null) {
            mCredentialsClient.disconnect();
        }
        super.onDestroy();
    }
}
