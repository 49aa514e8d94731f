/*
 * Holds a default instance, an info string and its object array, and decodes an int of flags from
 * the start of the string. getSyntax reports PROTO2 when bit 0 of those flags is set and PROTO3
 * otherwise.
 */
package unnamed;

public final class RawMessageInfo implements pd4 {
  public final String info;
  public final Object[] objects;
  public final b2 a;
  public final int flags;

  public RawMessageInfo(rj2 defaultInstance, String info, Object[] objects) {
    super();
    this.a = defaultInstance;
    this.info = info;
    this.objects = objects;
    // The flags are packed into the leading chars, 13 bits per char while the char is >= 0xD800.
    char c = info.charAt(0);
    int i;
    if (c >= 55296) {
      i = c & 8191;
      char c2;
      int off = 1;
      int shift = 13;

      while ((c2 = info.charAt(off++)) >= 55296) {
        i |= (c2 & 8191) << shift;
        shift += 13;
      }

      // The first char below 0xD800 ends the run and supplies its bits unmasked. For example,
      // 0xE001 then 0x0002 give 1 | (2 << 13) = 16385.
      i |= c2 << shift;
    } else {
        // A leading char below 0xD800 is the whole flags value.
        i = c;
    }
    this.flags = i;
  }

  public final b2 a() {
    return this.a;
  }

  public final Object[] getObjects() {
    return this.objects;
  }

  public final String c() {
    return this.info;
  }

  public final bd5 getSyntax() {
    if ((this.flags & 1) == 1) {
      return bd5.PROTO2;
    } else {
      return bd5.PROTO3;
    }
  }
}
