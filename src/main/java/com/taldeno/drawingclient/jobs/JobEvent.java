package com.taldeno.drawingclient.jobs;

import lombok.Setter;

/** Posted on the EventBus when a job's call has been handled. */
@Setter
public class JobEvent {
  private boolean wasSuccessful;
}
