/*
 * A CreationExtras built from another one: its entries are copied into this object's own map at
 * construction and read back by key with get.
 */
package unnamed;

public final class MutableCreationExtras extends CreationExtras {
	
	public MutableCreationExtras(int i) {
		this((CreationExtras) i51.b);
	}
	
	public MutableCreationExtras(CreationExtras initialExtras) {
	  super();
	  Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
	  this.a.putAll(initialExtras.a);
	}
	
    public final Object get(j51 key) {
	  return a.get(key);
	}
}
