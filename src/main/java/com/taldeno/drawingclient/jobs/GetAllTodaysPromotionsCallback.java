/*
 * Replaces the stored promotions with the ones the server returned for today, writing them in an
 * asynchronous Realm transaction. It then marks the job's event successful and posts it on the
 * EventBus, while a network failure posts the event unmarked.
 */
package com.taldeno.drawingclient.jobs;

import com.taldeno.drawingclient.rest.json.GetAllTodaysPromotionsResponse;
import com.taldeno.drawingclient.storage.Promotion;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the result of {@link GetAllTodaysPromotionsJob}
 */
class GetAllTodaysPromotionsCallback implements Callback<GetAllTodaysPromotionsResponse> {

  final GetAllTodaysPromotionsJob job;

  GetAllTodaysPromotionsCallback(GetAllTodaysPromotionsJob job) {
    this.job = job;
  }

  @Override
  public void onResponse(Call<GetAllTodaysPromotionsResponse> call,
                         Response<GetAllTodaysPromotionsResponse> response) {
    // A missing body returns early, so no event is posted.
    if (response.body() == null) {
      return;
    }
    try (Realm r = Realm.getDefaultInstance()) {
      // Realm runs this lambda on a background thread with its own instance, so it writes through
      // the realm parameter rather than r.
      r.executeTransactionAsync(realm -> {
        // Clearing first removes promotions that are absent from today's response.
        Promotion.deleteAll(realm);
        for (Promotion item : response.body().getPromotions()) {
          // Promotions are matched by the promotionID primary key, and a new object is created
          // with that key when none exists.
          Promotion dbItem = realm.where(Promotion.class).equalTo("promotionID", item.getPromotionID()).findFirst();
          if (dbItem == null) {
            dbItem = realm.createObject(Promotion.class, item.getPromotionID());
          }
          // Null JSON fields are skipped, so the stored object keeps its current or default value
          // for them.
          if (item.getPromotionName() != null) {
            dbItem.setPromotionName(item.getPromotionName());
          }
          if (item.getGraphicLink() != null) {
            dbItem.setGraphicLink(item.getGraphicLink());
          }
          if (item.getCompletedDraws() != null) {
            dbItem.setCompletedDraws(item.getCompletedDraws());
          }
          if (item.getOpenDraws() != null) {
            dbItem.setOpenDraws(item.getOpenDraws());
          }
          if (item.getNextPendingDrawText() != null) {
            dbItem.setNextPendingDrawText(item.getNextPendingDrawText());
          }
          if (item.getLastFinishedDrawText() != null) {
            dbItem.setLastFinishedDrawText(item.getLastFinishedDrawText());
          }
          if (item.getNextDrawPrize() != null) {
            dbItem.setNextDrawPrize(item.getNextDrawPrize());
          }
        }
      });
    }

    job.getEvent().setWasSuccessful(true);
    EventBus.getDefault().post(job.getEvent());
  }

  @Override
  public void onFailure(Call<GetAllTodaysPromotionsResponse> call, Throwable t) {
    // Listeners always get the event, even on failure, just without the success flag set here.
    EventBus.getDefault().post(job.getEvent());
  }


}
