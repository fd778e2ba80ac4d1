package network.client;

import androidx.annotation.g0;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient builder that the network layer starts from.
 */
public interface ClientConfig {

    //定制client配置
    @g0
    OkHttpClient.Builder createClientBuilder();

}
