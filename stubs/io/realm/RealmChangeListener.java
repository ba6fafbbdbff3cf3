/* Stand-in for Realm's listener of changes to results. */
package io.realm;

public interface RealmChangeListener<T> {
  void onChange(T t);
}
