/*
 * Declares the two GET endpoints as a Retrofit interface. INSTANCE is built once, when the
 * interface is initialized; it resolves their relative paths against BuildConfig.SERVER_URL and
 * parses the JSON bodies with Gson into the response classes.
 */
package com.taldeno.drawingclient.rest;

import com.taldeno.drawingclient.BuildConfig;
import com.taldeno.drawingclient.rest.json.GetAllDrawingsForPromotionResponse;
import com.taldeno.drawingclient.rest.json.GetAllTodaysPromotionsResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DrawingService {

  DrawingService INSTANCE = new Retrofit.Builder().baseUrl(BuildConfig.SERVER_URL)
      .addConverterFactory(GsonConverterFactory.create()).build().create(DrawingService.class);

  @GET("promotions/today")
  Call<GetAllTodaysPromotionsResponse> getAllTodaysPromotions();

  /**
   * For example, ID 7 requests promotions/7/drawings.
   */
  @GET("promotions/{promotionID}/drawings")
  Call<GetAllDrawingsForPromotionResponse> getAllDrawingsForPromotion(@Path("promotionID") int promotionID);
}
