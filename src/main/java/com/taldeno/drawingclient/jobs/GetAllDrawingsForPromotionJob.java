/*
 * Starts an asynchronous Retrofit call for one promotion's drawings and returns at once, handing
 * the callback this job and its JobEvent.
 */
package com.taldeno.drawingclient.jobs;

import com.taldeno.drawingclient.rest.DrawingService;

import lombok.RequiredArgsConstructor;

/** Fetches one promotion's drawings; {@link GetAllDrawingsForPromotionCallback} stores them. */
@RequiredArgsConstructor
public class GetAllDrawingsForPromotionJob {
  /**
   * This field is initialized here, so Lombok's constructor takes only promotionID.
   */
  private final JobEvent event = new JobEvent();
  private final int promotionID;

  public void run() {
    DrawingService.INSTANCE.getAllDrawingsForPromotion(promotionID)
        .enqueue(new GetAllDrawingsForPromotionCallback(this));
  }

  JobEvent getEvent() {
    return event;
  }
}
