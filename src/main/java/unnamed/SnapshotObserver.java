/*
 * Collects change sets and passes them to groups of observed scopes, one group per change
 * callback. observe() runs a block with a group's read and write observers installed, and records
 * which scope that block is for. dispatchPending() drains the pendingChanges queue without locking
 * and asks each group to record invalidations. scopeList also serves as the lock for the group
 * list and the paused flag. pendingChanges is changed only by compare-and-set, outside that lock.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SnapshotObserver {
   public final Function11 onChangedHandler;
   public final ObjectVector scopeList;
   /**
    * Holds null, a single change Set, or a List whose first element is the next Set and whose
    * other elements are still pending.
    */
   public final AtomicReference pendingChanges;
   public final IndexedCallback sendNotificationsTask;
   public final IndexedTask clearScopesTask;
   /**
    * observing and currentScope are saved when observe() starts and restored in its finally block,
    * so a nested call leaves the outer values as they were.
    */
   public boolean observing;
   public ObservedScopes currentScope;
   public boolean paused;
   public Subscription subscription;

   public SnapshotObserver(Function11 onChangedHandler) {
      super();
      this.onChangedHandler = onChangedHandler;
      this.pendingChanges = new AtomicReference((Object)null);
      this.sendNotificationsTask = new IndexedCallback(this, 8);
      this.clearScopesTask = new IndexedTask(this, 26);
      // Starts with room for 16 groups; every access in this class holds the vector's monitor.
      this.scopeList = new ObjectVector(new ObservedScopes[16]);
   }

   public static final boolean dispatchPending(SnapshotObserver observer) {
      boolean paused;
      // paused is read under the lock that guards scopeList; when it is set, nothing is drained
      // and false is returned.
      synchronized(observer.scopeList) {
         paused = observer.paused;
      }

      boolean changed = false;
      if (!paused) {
         // Takes one change set off the pending queue at a time and offers it to every scope map.
         while(true) {
            AtomicReference pending = observer.pendingChanges;
            Object value = pending.get();
            Set changes = null;
            Object remaining = null;
            if (value != null) {
               if (value instanceof Set) {
                  changes = (Set)value;
               } else {
                  if (!(value instanceof List)) {
                     Errors.fail("Unexpected notification");
                     throw null;
                  }

                  // Example: [A, B] gives changes A and leaves B pending; [A, B, C] gives A and
                  // leaves the sublist [B, C]; a one-element list leaves null, which empties the
                  // queue.
                  List list = (List)value;
                  changes = (Set)list.get(0);
                  if (list.size() == 2) {
                     remaining = list.get(1);
                  } else if (list.size() > 2) {
                     remaining = list.subList(1, list.size());
                  }
               }

               boolean swapped;
               // Retries the swap only while the reference still holds the value just read. If
               // another thread has replaced it, the outer loop rereads from the start, so no
               // change set is lost or taken twice.
               while(true) {
                  if (pending.compareAndSet(value, remaining)) {
                     swapped = true;
                     break;
                  }

                  if (pending.get() != value) {
                     swapped = false;
                     break;
                  }
               }

               if (!swapped) {
                  continue;
               }

               // remaining is reused as a not-finished marker here: it stays null only when the
               // queue was empty, and that ends the loop.
               remaining = changes;
            }

            if (remaining == null) {
               return changed;
            }

            synchronized(observer.scopeList) {
               ObjectVector scopes = observer.scopeList;
               int size = scopes.size;
               if (size > 0) {
                  Object[] content = scopes.content;
                  int index = 0;

                  do {
                     // Every group sees each change set, even after another group has reported a
                     // hit. The result is true if any group recorded an invalidation in any round.
                     if (!((ObservedScopes)content[index]).recordInvalidation(changes) && !changed) {
                        changed = false;
                     } else {
                        changed = true;
                     }
                  } while(++index < size);
               }
            }
         }
      }

      return changed;
   }

   /**
    * Empties each group's maps and sets but keeps the groups in scopeList, so a later observe()
    * with the same callback reuses them.
    */
   public final void disposeScopes() {
      synchronized(this.scopeList) {
         ObjectVector scopes = this.scopeList;
         int size = scopes.size;
         if (size > 0) {
            Object[] content = scopes.content;
            int index = 0;

            do {
               ObservedScopes scope = (ObservedScopes)content[index];
               scope.valueToScopes.clear();
               ScopeReadsMap scopeReads = scope.scopeToReads;
               // Setting size to zero alone would leave the old keys and values referenced by the
               // arrays; filling the arrays with null releases those references.
               scopeReads.size = 0;
               ArrayHelpers.fill((Object[])scopeReads.keys, null);
               ArrayHelpers.fill((Object[])scopeReads.values, null);
               scope.dependencies.clear();
               scope.invalidated.clear();
            } while(++index < size);
         }
      }

   }

   public final void observe(Object scope, Function11 onValueChangedForScope, Function0 block) {
      ObservedScopes state;
      synchronized(this.scopeList) {
         ObjectVector scopes = this.scopeList;
         int size = scopes.size;
         Object found;
         search: {
            if (size > 0) {
               Object[] content = scopes.content;
               int index = 0;

               do {
                  found = content[index];
                  // Groups are matched by reference identity of the callback, so two distinct
                  // callback objects always get separate groups, even if they compare equal.
                  if (((ObservedScopes)found).onChanged == onValueChangedForScope) {
                     break search;
                  }
               } while(++index < size);
            }

            found = null;
         }

         state = (ObservedScopes)found;
         if (state == null) {
            state = new ObservedScopes(onValueChangedForScope);
            scopes.add(state);
         }
      }

      // Captured before the try so that the finally block can restore them even if the block
      // throws.
      boolean previousObserving = this.observing;
      ObservedScopes previousScope = this.currentScope;

      try {
         this.observing = false;
         this.currentScope = state;
         Object previousScopeValue = state.scopeValue;
         ScopeReads previousScopeReads = state.scopeReads;
         int previousScopeLocalRead = state.snapshotId;
         state.scopeValue = scope;
         state.scopeReads = (ScopeReads)state.scopeToReads.get(scope);
         // An id of -1 means no outer observe() on this group is running. A nested call keeps the
         // outer snapshot id, and the outermost call puts -1 back when it finishes.
         if (state.snapshotId == -1) {
            state.snapshotId = Snapshots.current().getId();
         }

         SnapshotHelpers.observe(state.readObserver, state.writeObserver, new MultiLambda(11, this, block));
         // The scope is read back from the group after the block has run, and it must not be null
         // at this point.
         Object observedScope = state.scopeValue;
         NullChecks.checkNotNull(observedScope);
         ObservedScopes.removeObsoleteReads(state, observedScope);
         // Restoring the group's fields lets an outer observe() on the same group carry on with
         // its own scope, reads and snapshot id.
         state.scopeValue = previousScopeValue;
         state.scopeReads = previousScopeReads;
         state.snapshotId = previousScopeLocalRead;
      } finally {
         this.currentScope = previousScope;
         this.observing = previousObserving;
      }

   }
}
