/* Stand-in for Realm's base class of stored objects: invalid once deleted. */
package io.realm;

public abstract class RealmObject {
  transient boolean valid = true;

  public boolean isValid() {
    return valid;
  }
}
