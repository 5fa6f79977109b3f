/*
 * Retrofit contract for the instant-messaging endpoints. Each method sends its request object as a
 * Gson JSON body in a POST and returns a Deferred Retrofit Response, so the caller awaits it and
 * then checks the status and body. The absolute URLs take the place of any base URL. The Deferred
 * return type needs a coroutine call adapter on the Retrofit instance.
 */
package com.evdedex.kasamba.android.messages.data

import com.evdedex.kasamba.android.messages.data.entity.request.ExpertMessagesRequest
import com.evdedex.kasamba.android.messages.data.entity.request.MessagesLeftRequest
import com.evdedex.kasamba.android.messages.data.entity.request.MessagesRequest
import com.evdedex.kasamba.android.messages.data.entity.request.SendMessageRequest
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesLeft
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.SendMessageResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagesApi {

    @POST("https://api.app.example/Member/InstantMessages/GetInboxConversations")
    fun getMessages(@Body messagesRequest: MessagesRequest): Deferred<Response<MessagesResponse>>

    @POST("https://api.app.example/Member/InstantMessages/SendMessage")
    fun sendMessage(@Body sendMessageRequest: SendMessageRequest): Deferred<Response<SendMessageResponse>>

    @POST("https://api.app.example/Member/InstantMessages/GetNumberOfClientLimitedMessagesLeft")
    fun getMessagesLeftToSend(@Body messagesLeftRequest: MessagesLeftRequest): Deferred<Response<MessagesLeft>>

    @POST("https://api.app.example/Member/InstantMessages/GetConversationMessages")
    fun getExpertMessages(@Body expertMessagesRequest: ExpertMessagesRequest): Deferred<Response<ExpertMessagesResponse>>
}
