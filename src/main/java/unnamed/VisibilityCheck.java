/*
 * A zero-argument callback over a t27 owner, chosen by kind. Kind 0 returns whether owner.b() or
 * owner.d() equals zv1.Visible. Any other kind returns the largest long among the h values of the
 * m27 items in owner.h and the l values of the t27 children in owner.i.
 */
package unnamed;

import java.util.ListIterator;

public final class VisibilityCheck extends Lambda implements Function0 {
	
	public final int kind;
	public final t27 owner;

	public VisibilityCheck(t27 owner, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}

  @Override
  public final Object invoke() {
	Boolean conditional;
	switch (this.kind) {
	  case 0: {
		Object current = owner.b();
		zv1 visible = zv1.Visible;
		conditional = current == visible || owner.d() == visible;
		return conditional;
	  }
	  default: {
		// Starting from 0 means empty lists, or only negative values, yield 0.
		long max = 0;
		ListIterator iterator = this.owner.h.listIterator();
		while (iterator.hasNext()) {
		  max = Math.max(max, ((m27) iterator.next()).b().h);
		}
		ListIterator children = this.owner.i.listIterator();
		while (children.hasNext()) {
		  max = Math.max(max, ((Number) ((t27) children.next()).l.getValue()).longValue());
		}
		return max;
	  }
	}
  }
}
