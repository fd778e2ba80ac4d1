/*
 * Supplies an OkHttpClient builder carrying custom client settings.
 */
package network.client;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public interface ClientConfig {

    //定制client配置
    @NonNull
    OkHttpClient.Builder createClientBuilder();

}
