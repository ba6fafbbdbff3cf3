package com.taldeno.drawingclient.storage;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

import lombok.Getter;

@Getter
public class Drawing extends RealmObject {
  @PrimaryKey
  private int drawingID;
  private int promotionID;
  private Date drawTime;
  private String prize;

  /** Writes the drawings over stored ones with the same ID, in this thread when synchronous. */
  public static void saveNetworkDrawingsToDB(Realm realm, List<Drawing> drawings, boolean synchronous) {
    Realm.Transaction save = r -> r.copyToRealmOrUpdate(drawings);
    if (synchronous) {
      realm.executeTransaction(save);
    } else {
      realm.executeTransactionAsync(save);
    }
  }
}
