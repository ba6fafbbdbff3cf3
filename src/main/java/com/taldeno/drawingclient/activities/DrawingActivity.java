/*
 * Lists one promotion's drawings: it registers on the default EventBus, starts a job that fetches
 * them, and on any JobEvent rebuilds the list from the Realm rows with that promotion ID.
 */
package com.taldeno.drawingclient.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.taldeno.drawingclient.jobs.GetAllDrawingsForPromotionJob;
import com.taldeno.drawingclient.jobs.JobEvent;
import com.taldeno.drawingclient.storage.Drawing;
import com.taldeno.drawingclient.utilities.TimeUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Lists the drawings of the promotion given as the PROMOTION extra. */
public class DrawingActivity extends ListActivity {

  private int promotionID;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra yields 0, which then filters for promotion ID 0.
    promotionID = getIntent().getIntExtra("PROMOTION", 0);
    // Registered before the job starts so that its event cannot arrive with no subscriber.
    EventBus.getDefault().register(this);
    new GetAllDrawingsForPromotionJob(promotionID).run();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /** Lists this promotion's stored drawings once its job has ended. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJobEvent(JobEvent event) {
    ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    // The strings are built before the try closes the instance, so no row refers to Realm
    // afterward.
    try (Realm realm = Realm.getDefaultInstance()) {
      for (Drawing drawing : realm.where(Drawing.class).equalTo("promotionID", promotionID).findAll()) {
        rows.add(TimeUtils.getFormat().format(drawing.getDrawTime()) + "  " + drawing.getPrize());
      }
    }
    setListAdapter(rows);
  }
}
