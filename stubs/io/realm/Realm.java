/* Stand-in for Realm, whose native engine cannot load on a JVM: one in-memory store for all instances. */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import lombok.SneakyThrows;

public class Realm implements AutoCloseable {
  static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
  static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
  private static final Predicate<Field> KEY = field -> field.isAnnotationPresent(PrimaryKey.class);

  public interface Transaction {
    void execute(Realm realm);
  }

  public static void init(Context context) {
  }

  public static Realm getDefaultInstance() {
    return new Realm();
  }

  /**
   * Does nothing here, whereas Realm's close releases the instance so its data can no longer be
   * read.
   */
  @Override
  public void close() {
  }

  public void executeTransaction(Transaction transaction) {
    synchronized (store) {
      transaction.execute(this);
      listeners.forEach(Runnable::run);
    }
  }

  public void executeTransactionAsync(Transaction transaction) {
    new Thread(() -> executeTransaction(transaction)).start();
  }

  public <E extends RealmObject> RealmResults<E> where(Class<E> type) {
    return new RealmResults<>(type);
  }

  @SneakyThrows
  public <E extends RealmObject> E createObject(Class<E> type, Object primaryKey) {
    E object = type.getDeclaredConstructor().newInstance();
    field(type, KEY).set(object, primaryKey);
    rows(type).add(object);
    return object;
  }

  /**
   * Stores the passed objects themselves, where Realm stores copies.
   */
  public <E extends RealmObject> void copyToRealmOrUpdate(List<E> objects) {
    for (E object : objects) {
      Field key = field(object.getClass(), KEY);
      rows(object.getClass()).removeIf(row -> Objects.equals(value(key, row), value(key, object)));
      rows(object.getClass()).add(object);
    }
  }

  /**
   * Works outside a transaction here, whereas Realm throws IllegalStateException.
   */
  public void delete(Class<? extends RealmObject> type) {
    rows(type).forEach(row -> row.valid = false);
    rows(type).clear();
  }

  static List<RealmObject> rows(Class<?> type) {
    return store.computeIfAbsent(type, key -> new ArrayList<>());
  }

  static Field field(Class<?> type, Predicate<Field> which) {
    Field field = Arrays.stream(type.getDeclaredFields()).filter(which).findFirst().get();
    field.setAccessible(true);
    return field;
  }

  @SneakyThrows
  static Object value(Field field, Object object) {
    return field.get(object);
  }
}
