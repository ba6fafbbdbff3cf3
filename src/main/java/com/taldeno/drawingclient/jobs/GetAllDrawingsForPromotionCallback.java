/*
 * Stores the drawings returned for a promotion in Realm, then marks the job's event successful and
 * posts it on the EventBus. A network failure posts the same event without marking it.
 */
package com.taldeno.drawingclient.jobs;

import com.taldeno.drawingclient.rest.json.GetAllDrawingsForPromotionResponse;
import com.taldeno.drawingclient.storage.Drawing;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the result of {@link GetAllDrawingsForPromotionJob}
 */
class GetAllDrawingsForPromotionCallback implements Callback<GetAllDrawingsForPromotionResponse> {
  final GetAllDrawingsForPromotionJob job;

  GetAllDrawingsForPromotionCallback(GetAllDrawingsForPromotionJob job) {
    this.job = job;
  }

  @Override
  public void onResponse(Call<GetAllDrawingsForPromotionResponse> call,
                         Response<GetAllDrawingsForPromotionResponse> response) {
    // A response without a body, as Retrofit gives for unsuccessful HTTP codes, returns without
    // posting any event.
    if (response.body() == null) {
      return;
    }
    // try-with-resources closes this Realm instance after the save.
    try (Realm r = Realm.getDefaultInstance()) {
      Drawing.saveNetworkDrawingsToDB(r, response.body().getDrawings(), true);
      job.getEvent().setWasSuccessful(true);
      EventBus.getDefault().post(job.getEvent());
    }
  }

  @Override
  public void onFailure(Call<GetAllDrawingsForPromotionResponse> call, Throwable t) {
    EventBus.getDefault().post(job.getEvent());
  }

}
