/*
 * A Robolectric test that drives PromotionsActivity end to end: it waits for three promotion rows,
 * checks their draw times and counts, rebinds a row, and taps the first one. It then starts
 * DrawingActivity from the recorded intent and checks its two drawings.
 */
package com.taldeno.drawingclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taldeno.drawingclient.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionsActivityTest {

  @Test
  public void listsPromotionsOpenDrawsFirstAndOpensTheDrawingsOfATappedOne() throws Exception {
    PromotionsActivity activity = Robolectric.setupActivity(PromotionsActivity.class);
    await(() -> activity.rvPromotions.getChildCount() == 3);
    assertEquals("9:30 AM (OVERDUE)", text(activity, 0, R.id.tvNextDrawTime));
    assertEquals("6:30 PM", text(activity, 1, R.id.tvNextDrawTime));
    assertEquals("There are no more draws left today", text(activity, 2, R.id.tvNextDrawTime));
    assertEquals("2 Remaining       1 Completed", text(activity, 0, R.id.tvTodaysDraws));
    View night = activity.rvPromotions.getChildAt(2);
    // Binds the third row's holder with position 0's data, then expects that row's image to be
    // visible.
    activity.rvPromotions.getAdapter().onBindViewHolder(activity.rvPromotions.getChildViewHolder(night), 0);
    assertEquals(View.VISIBLE, night.findViewById(R.id.item_image).getVisibility());

    activity.rvPromotions.getChildAt(0).performClick();
    // Robolectric records the click's startActivity instead of launching it;
    // getNextStartedActivity returns that intent, which is used to build and set up
    // DrawingActivity.
    DrawingActivity drawings = Robolectric.buildActivity(
        DrawingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    await(() -> drawings.getListAdapter() != null);
    assertEquals(2, drawings.getListAdapter().getCount());
    assertEquals("10:30 AM  $500", drawings.getListAdapter().getItem(1));
  }

  private static String text(PromotionsActivity activity, int row, int id) {
    return ((TextView) activity.rvPromotions.getChildAt(row).findViewById(id)).getText().toString();
  }

  /**
   * Polls up to 100 times, 100 ms apart, for about ten seconds, idling the main looper each round
   * so posted callbacks run; on timeout it returns quietly and the next assertion fails.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
