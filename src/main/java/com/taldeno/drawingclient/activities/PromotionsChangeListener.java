package com.taldeno.drawingclient.activities;

import com.taldeno.drawingclient.storage.Promotion;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * change listener for promotions, when the realm result set is modified this will update the ui
 * accordingly
 */
class PromotionsChangeListener implements RealmChangeListener<RealmResults<Promotion>> {

  final PromotionsActivity activity;

  PromotionsChangeListener(PromotionsActivity activity) {
    this.activity = activity;
  }


  /**
   * Hands the new result set to the adapter. The switcher is advanced only when the list is not
   * already showing, because showNext would move past it. An empty set shows the error view
   * instead.
   */
  @Override
  public void onChange(RealmResults<Promotion> promotions) {
    activity.getAdapter().update(promotions);
    if (promotions.size() > 0) {
      if (activity.vsLoadingSwitcher.getCurrentView() != activity.rvPromotions) {
        activity.vsLoadingSwitcher.showNext();
      }
    } else {
      activity.showError();
    }
  }

}
