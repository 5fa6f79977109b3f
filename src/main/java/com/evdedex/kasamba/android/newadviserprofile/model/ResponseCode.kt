/*
 * Names fixed integer response codes, with zero meaning success.
 */
package com.evdedex.kasamba.android.newadviserprofile.model

enum class ResponseCode(val code: Int) {
    SUCCESS(0), FAILED(1), INVALID_MODEL(2), MEMBER_NOT_EXIST(3), EXPERT_NOT_EXIST(4), EXPERT_ALREADY_AVAILABLE(5);
}
