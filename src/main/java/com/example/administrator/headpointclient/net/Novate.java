/*
 * Builds Retrofit instances for the backend. Each build derives a client from one shared
 * OkHttpClient and, unless told not to, adds an interceptor that rewrites POST form bodies to
 * carry the saved login token. Gson parses replies, and calls return RxJava Observables.
 */
package com.example.administrator.headpointclient.net;

import android.content.Context;

import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.helper.LoginHelper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for the backend at base_url; by default every form POST also carries the
 * saved login token.
 */
public class Novate {
    /**
     * Shared base; newBuilder keeps its connection pool and dispatcher, so the per-call clients
     * reuse them.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private final Retrofit retrofit;

    private Novate(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static class NetworkApiBuilder {
        private final Context context;
        private boolean addParameter = true;

        public NetworkApiBuilder(Context context) {
            this.context = context;
        }

        /**
         * Passing false builds a client without the token interceptor.
         */
        public NetworkApiBuilder addParameter(boolean addParameter) {
            this.addParameter = addParameter;
            return this;
        }

        public Novate build() {
            // A new client and Retrofit are built on every call; nothing is cached between builds.
            OkHttpClient.Builder client = BASE_CLIENT.newBuilder();
            if (addParameter) client.addInterceptor(new TokenInterceptor());
            return new Novate(new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build());
        }
    }

    /** Adds the field token to a form body (or to an empty POST body). */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            // Passes through unchanged any non-POST request and any POST whose body has content
            // but is not a form, for example multipart or JSON.
            if (!"POST".equals(request.method())
                    || !(body == null || body instanceof FormBody || body.contentLength() == 0)) {
                return chain.proceed(request);
            }
            FormBody.Builder form = new FormBody.Builder();
            // Copies the existing pairs in their encoded form so they are not encoded twice; a
            // null or zero-length non-form body starts a form that holds only the token.
            if (body instanceof FormBody) {
                FormBody old = (FormBody) body;
                for (int i = 0; i < old.size(); i++) {
                    form.addEncoded(old.encodedName(i), old.encodedValue(i));
                }
            }
            // The token is appended after the existing fields, whether or not the request already
            // had a token field.
            form.add("token", LoginHelper.getToken());
            // Keeps the URL and headers and swaps in the new form body.
            return chain.proceed(request.newBuilder().post(form.build()).build());
        }
    }
}
