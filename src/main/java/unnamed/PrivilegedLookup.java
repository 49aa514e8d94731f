/*
 * run looks up name once, chosen by kind. Kinds 0 and 1 load a class and return null if loading
 * throws. Kind 2 reads a security property, and any other kind reads a system property.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

/**
 * Privileged lookup of a class, a security property or a system property,
 * chosen by kind.
 */
public final class PrivilegedLookup implements PrivilegedAction {
	
	public final String name;
	public final int kind;
	
	public PrivilegedLookup(String name, int kind) {
		super();
		this.kind = kind;
		this.name = name;
	}
	
    @Override
    public final Object run() {
      switch (this.kind) {
		case 0: {
	      Class aSpiClass = null;
	      try {
	        // Any exception from loading, such as ClassNotFoundException, is swallowed, leaving
	        // the result null.
	        aSpiClass = Class.forName(name);
	      } catch (Exception ex) {
	        /* ignore */
	      }
		  return aSpiClass;
        }
		case 1: {
	      Class aSpiClass = null;
	      try {
	        aSpiClass = Class.forName(name);
	      } catch (Exception ex) {
	        /* ignore */
	      }
		  return aSpiClass;
        }
		case 2: {
	      return Security.getProperty(name);
	    }
        default: {
          return System.getProperty(name);
		}
	  }
    }
}
