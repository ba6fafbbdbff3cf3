/*
 * Shows today's promotions in a RecyclerView backed by live Realm results. onCreate opens a Realm
 * instance that is held until onDestroy, attaches a PromotionsChangeListener to all stored
 * promotions, then starts the fetch job. The listener receives this activity, and can reach
 * getAdapter and showError because they are package-private.
 */
package com.taldeno.drawingclient.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldeno.drawingclient.R;
import com.taldeno.drawingclient.adapters.PromotionsRecyclerAdapter;
import com.taldeno.drawingclient.jobs.GetAllTodaysPromotionsJob;
import com.taldeno.drawingclient.storage.Promotion;

import io.realm.Realm;
import io.realm.RealmResults;

/** The launcher: lists today's promotions, fetched from the server and kept in Realm. */
public class PromotionsActivity extends Activity {

  @BindView(R.id.vsLoadingSwitcher)
  ViewSwitcher vsLoadingSwitcher;

  @BindView(R.id.rvPromotions)
  RecyclerView rvPromotions;

  @BindView(R.id.tvError)
  TextView tvError;

  private final PromotionsRecyclerAdapter adapter = new PromotionsRecyclerAdapter(this);
  private Realm realm;
  /**
   * Kept in a field so that the results carrying the listener stay referenced for the activity's
   * life.
   */
  private RealmResults<Promotion> promotions;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promotions);
    // Must follow setContentView, since the bound views are looked up in that layout.
    ButterKnife.bind(this);
    rvPromotions.setLayoutManager(new LinearLayoutManager(this));
    rvPromotions.setAdapter(adapter);
    realm = Realm.getDefaultInstance();
    promotions = realm.where(Promotion.class).findAll();
    promotions.addChangeListener(new PromotionsChangeListener(this));
    new GetAllTodaysPromotionsJob().run();
  }

  @Override
  protected void onDestroy() {
    // Closing ends this instance, after which the promotions results can no longer be read.
    realm.close();
    super.onDestroy();
  }

  PromotionsRecyclerAdapter getAdapter() {
    return adapter;
  }

  void showError() {
    vsLoadingSwitcher.setVisibility(View.GONE);
    tvError.setVisibility(View.VISIBLE);
  }
}
