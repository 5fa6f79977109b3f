/*
 * Holds the number of advisers MyExpertsRepositoryImpl requests per call.
 */
package com.evdedex.kasamba.android.experts.data.network

const val PAGE_SIZE = 40
