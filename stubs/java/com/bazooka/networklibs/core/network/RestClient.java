// Stand-in for the maker's networklibs library (not served): retrofit with gson at NetworkConfig's
// base URL, giving the library's ApiService or a service interface of the app's.
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.ApiService;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RestClient {
    private static RestClient sInstance;
    private final Retrofit mRetrofit;
    private Object mCustomService;

    private RestClient() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(NetworkConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RestClient getInstance() {
        if (sInstance == null) {
            sInstance = new RestClient();
        }
        return sInstance;
    }

    public static synchronized RestClient getInstance(Class<?> service) {
        RestClient client = getInstance();
        if (!service.isInstance(client.mCustomService)) {
            client.mCustomService = client.mRetrofit.create(service);
        }
        return client;
    }

    public ApiService getService() {
        return mRetrofit.create(ApiService.class);
    }

    public Object getCustomService() {
        return mCustomService;
    }
}
