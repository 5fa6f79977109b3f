/*
 * Pairs an adviser's status code with its subscription code; either may be null.
 */
package com.evdedex.kasamba.android.newadviserprofile.model

data class ExpertState(val expertStatus: Int?, val subscription: Int?)
