/*
 * Five database lifecycle stages, from configure through create, upgrade and downgrade to open.
 */
package unnamed;

public enum DbLifecycleEvent {
   ON_CONFIGURE,
   ON_CREATE,
   ON_UPGRADE,
   ON_DOWNGRADE,
   ON_OPEN
}
