package com.taldeno.drawingclient;

import android.app.Application;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

/** Starts Realm and Picasso once for the whole app. */
public class DrawingApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    Realm.init(this);
    Picasso.setSingletonInstance(new Picasso.Builder(this).build());
  }
}
