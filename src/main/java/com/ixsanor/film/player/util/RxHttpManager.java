package com.ixsanor.film.player.util;

import android.content.Context;

import com.ixsanor.film.player.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {

    /**
     * Sets up the HTTP client and points the requests at the config server of the setting
     * config_server.
     */
    public static void init(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, context.getString(R.string.config_server));
    }
}
