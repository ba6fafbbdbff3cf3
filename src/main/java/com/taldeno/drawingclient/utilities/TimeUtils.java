package com.taldeno.drawingclient.utilities;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

  /** The format of draw times, such as "6:30 PM". */
  public static SimpleDateFormat getFormat() {
    return new SimpleDateFormat("h:mm a", Locale.US);
  }
}
