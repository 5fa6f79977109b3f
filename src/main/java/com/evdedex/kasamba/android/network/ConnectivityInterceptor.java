/*
 * Rejects a request at once when NetworkUtil.isOnline reports no connection for the stored
 * Context. Otherwise it forwards a rebuilt copy of the request down the OkHttp chain and returns
 * the response. Any Throwable raised while proceeding is reported through LogglyManager at ERROR
 * level and replaced by a locally built 404 response with an empty body. As a result, only the
 * offline case reaches callers as an exception.
 */
package com.evdedex.kasamba.android.network;

import android.content.Context;

import com.evdedex.kasamba.android.managers.LogglyManager;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ConnectivityInterceptor implements Interceptor {

    private Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        // This check sits outside the try block, so NoConnectivityException reaches the caller as
        // an IOException instead of being turned into the 404 response.
        if (!NetworkUtil.isOnline(mContext)) {
            throw new NoConnectivityException();
        }
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Response response;
        try {
            // The request is copied through newBuilder; since builder is always a Request.Builder,
            // the copy is built through OkHttp3Instrumentation.build before proceeding.
            response = chain.proceed(builder instanceof Request.Builder ? OkHttp3Instrumentation.build(builder) : builder.build());
        } catch (Throwable throwable) {
            // Any failure from the chain is logged and turned into a synthetic 404 response
            // instead of being rethrown. Callers then see an unsuccessful HTTP response, not an
            // exception. This text is the fallback for the log entry and the response message.
            String errorMessage = "Connection error";
            if (throwable.getMessage() != null) {
                errorMessage = throwable.getMessage();
            }
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, errorMessage, false, LogglyManager.exceptionTag);
            Response.Builder responseBuilder = new Response.Builder()
                    .code(404)
                    .request(chain.request());

            // An empty Buffer source, zero length and no media type, so anyone reading this body
            // gets no bytes.
            ResponseBody emptyResponseBody = new ResponseBody() {
                @Override public BufferedSource source() {
                    return new Buffer();
                }

                @Override public long contentLength() {
                    return 0;
                }

                @Override public MediaType contentType() {
                    return null;
                }
            };
            // Response.Builder.build requires request, protocol and message to be set, which is
            // why HTTP_1_1 and the error text are supplied here; response.message() then carries
            // the throwable's text or the fallback.
            response = (responseBuilder instanceof Response.Builder ? OkHttp3Instrumentation.body(responseBuilder, emptyResponseBody) : responseBuilder.body(emptyResponseBody))
                    .message(errorMessage)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }
        return response;
    }
}
