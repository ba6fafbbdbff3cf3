/*
 * Enqueues the request for today's promotions without waiting; its callback receives this job and,
 * through getEvent, the one JobEvent created per job.
 */
package com.taldeno.drawingclient.jobs;

import com.taldeno.drawingclient.rest.DrawingService;

/** Fetches today's promotions; {@link GetAllTodaysPromotionsCallback} stores them. */
public class GetAllTodaysPromotionsJob {
  private final JobEvent event = new JobEvent();

  public void run() {
    DrawingService.INSTANCE.getAllTodaysPromotions().enqueue(new GetAllTodaysPromotionsCallback(this));
  }

  JobEvent getEvent() {
    return event;
  }
}
