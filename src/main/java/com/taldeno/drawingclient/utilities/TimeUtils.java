/*
 * Returns a new US-locale formatter on each call; 18:30 becomes "6:30 PM".
 */
package com.taldeno.drawingclient.utilities;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

  public static SimpleDateFormat getFormat() {
    return new SimpleDateFormat("h:mm a", Locale.US);
  }
}
