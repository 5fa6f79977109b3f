/*
 * Retrofit interface for the category endpoints, and each call returns a Deferred Response for the
 * caller to await. Both paths are absolute URLs, so Retrofit uses them instead of the base URL.
 */
package com.evdedex.kasamba.android.category.data

import com.evdedex.kasamba.android.category.data.entity.CategoryItem
import com.evdedex.kasamba.android.category.data.entity.CategoryResponse

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryApi {

    @GET("https://native.service.example/Categories/GuestTopCategories")
    fun getCategoriesList(): Deferred<Response<ArrayList<CategoryItem>>>

    /**
     * Retrofit adds seoName to the request URL as the "seoName" query parameter.
     */
    @GET("https://native.service.example/Categories/IdBySeoName")
    fun getCategoryBySeoName(@Query("seoName") seoName: String): Deferred<Response<CategoryResponse>>
}
