/*
 * An immutable tagged span with value equality over all four fields. The constructor enforces
 * start <= end: Range(x, 5, 3, t) throws IllegalArgumentException, while equal bounds such as 4 to
 * 4 are allowed.
 */
package unnamed;

/**
 * Represents a range ([start], [end]) of an [item] with a given [tag]
 */
public final class Range {
	public final Object item;
	public final int start;
	public final int end;
	public final String tag;
	
    public Range(Object item, int start, int end, String tag) {
		super();
		// The tag must be non-null; item may be null.
		Intrinsics.checkNotNullParameter(tag, "tag");
		this.item = item;
		this.start = start;
		this.end = end;
		this.tag = tag;
		// The check runs after the fields are assigned, but a failure throws, so no reversed Range
		// is ever returned.
		boolean valid = start <= end;
        if (valid) {
          return;
        } else {
          String message = "Reversed range is not supported";
          throw new IllegalArgumentException(message.toString());
        }
	}
	
	/**
	 * A convenience form that fixes the tag; the bounds check still applies.
	 */
	public Range(int start, int end, Object item) {
		this(item, start, end, "");
	}
	
	@Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Range)) {
        return false;
      }
      var casted = (Range) other;
      // areEqual treats two null items as equal, so ranges with null items can still compare
      // equal.
      if (!Intrinsics.areEqual(this.item, casted.item)) {
        return false;
      }
      if (this.start != casted.start) {
        return false;
      }
      if (this.end != casted.end) {
        return false;
      }
      if (!Intrinsics.areEqual(this.tag, casted.tag)) {
        return false;
      }
      return true;
	}
		
	@Override
    public int hashCode() {
	  var t = this.item;
      // A null item hashes as 0. Start and end are folded in through combineHash, and the tag hash
      // is added last, so equal Ranges get equal hashes.
      var result = (t == null ? 0 : t.hashCode()) * 31;
      var withStart = Outlined.combineHash(this.start, result, 31);
      var withEnd = Outlined.combineHash(this.end, withStart, 31);
      return this.tag.hashCode() + withEnd;
	}
	
	@Override
	public String toString() {
	  var sb = new StringBuilder("Range(item=");
      sb.append(this.item);
      sb.append(", start=");
      sb.append(this.start);
      sb.append(", end=");
      sb.append(this.end);
      sb.append(", tag=");
      return Outlined.appendAndBuild(sb, this.tag, ')');
	}
}
