package com.evdedex.kasamba.android.newadviserprofile.presentation

const val MAXIMUM_WAIT_TIME = 5000
