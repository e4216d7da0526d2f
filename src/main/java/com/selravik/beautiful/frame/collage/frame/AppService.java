/*
 * Declares the Retrofit endpoints that fetch the frame catalog and the sticker catalog. Each call
 * sends the locale as a query parameter and returns a Call whose body is Data wrapped in
 * NetResponse.
 */
package com.selravik.beautiful.frame.collage.frame;

import com.selravik.beautiful.frame.collage.frame.ui.model.Data;
import com.bazooka.networklibs.core.network.NetResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface AppService {
    @GET("APP_DG/APP/PhotoEditor/Frames/BeautifulFrameCollage_SampleStudio_PhotoFrames.php")
    Call<NetResponse<Data>> getListPhotoFrames(@Query("locale") String locale);

    @GET("APP_DG/APP/PhotoEditor/Sticker/BeautifulFrameCollage_SampleStudio_Stickers.php")
    Call<NetResponse<Data>> getListSticker(@Query("locale") String locale);
}
