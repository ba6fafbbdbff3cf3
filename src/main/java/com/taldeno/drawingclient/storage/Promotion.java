/*
 * A Realm row for one promotion, keyed by promotionID; the field initializers give an empty
 * graphic link and zero draw counts when nothing sets them.
 */
package com.taldeno.drawingclient.storage;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Promotion extends RealmObject {
  @PrimaryKey
  private int promotionID;
  private String promotionName;
  private String graphicLink = "";
  private Integer completedDraws = 0;
  private Integer openDraws = 0;
  private Date nextPendingDrawText;
  private Date lastFinishedDrawText;
  private String nextDrawPrize;

  public static void deleteAll(Realm realm) {
    // Realm permits this only inside a write transaction.
    realm.delete(Promotion.class);
  }
}
