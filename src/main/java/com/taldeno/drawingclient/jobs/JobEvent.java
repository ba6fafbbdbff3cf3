/*
 * Holds one job's outcome; Lombok generates setWasSuccessful but no getter.
 */
package com.taldeno.drawingclient.jobs;

import lombok.Setter;

@Setter
public class JobEvent {
  private boolean wasSuccessful;
}
