package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.attribute.StringAttribute;

import java.util.Collections;

/**
 * Keeps the signed-in member's id as a user attribute of the IBM push SDK, so pushes can be
 * addressed to the member.
 */
public class IbmManager {
    private static final String MEMBER_ID_ATTRIBUTE = "memberId";

    public static void sendMemberId(String memberId) {
        MceSdk.getQueuedAttributesClient().updateUserAttributes(KasambaApplication.getAppContext(),
                Collections.singletonList(new StringAttribute(MEMBER_ID_ATTRIBUTE, memberId)));
    }

    public static void deleteMemberId() {
        MceSdk.getQueuedAttributesClient().deleteUserAttributes(KasambaApplication.getAppContext(),
                Collections.singletonList(MEMBER_ID_ATTRIBUTE));
    }
}
