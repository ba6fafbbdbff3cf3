/* Stand-in for Realm's results, here also the query: a list that filters the store on each read. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
  private final Class<E> type;
  private Predicate<RealmObject> filter = row -> true;

  RealmResults(Class<E> type) {
    this.type = type;
  }

  public RealmResults<E> equalTo(String fieldName, Object value) {
    // An unknown field name throws NoSuchElementException here, from Realm.field, where Realm
    // throws IllegalArgumentException.
    Field field = Realm.field(type, candidate -> candidate.getName().equals(fieldName));
    filter = filter.and(row -> Objects.equals(Realm.value(field, row), value));
    return this;
  }

  public E findFirst() {
    return rows().stream().findFirst().orElse(null);
  }

  public RealmResults<E> findAll() {
    return this;
  }

  /** Calls the listener on this thread's looper after each transaction. */
  public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
    Handler handler = new Handler(Looper.myLooper());
    Realm.listeners.add(() -> handler.post(() -> listener.onChange(this)));
  }

  @Override
  public E get(int index) {
    return rows().get(index);
  }

  @Override
  public int size() {
    return rows().size();
  }

  @Override
  public Iterator<E> iterator() {
    return rows().iterator();
  }

  private List<E> rows() {
    synchronized (Realm.store) {
      return Realm.rows(type).stream().filter(filter).map(type::cast).collect(Collectors.toList());
    }
  }
}
