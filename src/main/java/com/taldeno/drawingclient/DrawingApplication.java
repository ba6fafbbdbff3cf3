/*
 * Initializes Realm and installs one Picasso instance as the app-wide singleton when the
 * application process starts.
 */
package com.taldeno.drawingclient;

import android.app.Application;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class DrawingApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    Realm.init(this);
    Picasso.setSingletonInstance(new Picasso.Builder(this).build());
  }
}
