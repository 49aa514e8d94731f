/*
 * Models GF(2^n) by a 32-bit polynomial mask in which bit i is the coefficient of x^i, as toString
 * shows. The constructor decodes four bytes, rejects the mask unless the gcd test passes, and then
 * sets degree from jp.H. multiply hands pairs to jp.t0 with the polynomial. inverse raises an
 * element to 2^degree - 2 by square-and-multiply. inRange checks that an int fits in degree bits.
 */
package unnamed;

public final class FiniteField {
   /**
    * Not final, and read on every call to inverse and inRange.
    */
   public int degree; 
   public final int polynomial; 

   public FiniteField(byte[] encoded) {
      this.degree = 0;
      if (encoded.length != 4) {
         throw new IllegalArgumentException("byte array is not an encoded finite field");
      } else {
         // Little-endian decoding: encoded[0] is the low byte. Masking with 255 stops negative
         // bytes from sign-extending. For example, bytes {11,0,0,0} give 11, binary 1011, which is
         // x^3+x+1.
         this.polynomial = (encoded[0] & 255) | ((encoded[1] & 255) << 8) | ((encoded[2] & 255) << 16) | ((encoded[3] & 255) << 24);
         boolean irreducible = false;
         // The polynomial must be irreducible: gcd(x^(2^i) + x, p) == 1 for every i up to half its degree.
         if (this.polynomial != 0) {
            int halfDegree = jp.H(this.polynomial) >>> 1;
            // 2 is binary 10, the mask for x.
            int power = 2;
            int step = 0;

            while(true) {
               // The test passes after halfDegree rounds. When halfDegree is 0 it passes at once.
               if (step >= halfDegree) {
                  irreducible = true;
                  break;
               }

               power = jp.t0(power, power, this.polynomial);
               // XOR toggles the x bit, giving power + x, since coefficients add mod 2.
               int gcd = power ^ 2;
               int remainder;

               // Each pass replaces (gcd, divisor) with (divisor, jp.C0(gcd, divisor)) and stops
               // when divisor reaches 0, which leaves the last nonzero value in gcd.
               for(int divisor = this.polynomial; divisor != 0; divisor = remainder) {
                  remainder = jp.C0(gcd, divisor);
                  gcd = divisor;
               }

               // Any result other than 1 ends the loop early with irreducible still false, so the
               // constructor throws.
               if (gcd != 1) {
                  break;
               }

               ++step;
            }
         }

         if (!irreducible) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
         } else {
            this.degree = (jp.H(this.polynomial));
         }
      }
   }

   public final int inverse(int element) {
      int result = 1;
      // For degree 3 the exponent is 6. Since a^7 = 1 for every nonzero a in GF(8), a^6 is a's
      // inverse.
      int exponent = (1 << this.degree) - 2;
      // With degree 1 the exponent is 0, and 1 is returned for every input.
      if (exponent != 0) {
         if (element == 0) {
            result = 0;
         } else if (element != 1) {
            if (exponent < 0) {
               element = this.inverse(element);
               exponent = -exponent;
            }

            result = 1;

            // Square-and-multiply from the low bit. For exponent 6 (110), bit 0 adds nothing, bit
            // 1 multiplies in a^2 and bit 2 multiplies in a^4, giving a^6.
            for(; exponent != 0; exponent >>>= 1) {
               if ((exponent & 1) == 1) {
                  result = this.multiply(result, element);
               }

               element = this.multiply(element, element);
            }
         }
      }

      return result;
   }

   public final boolean inRange(int element) {
      boolean result = false;
      // At degree 31, 1 << 31 is negative, so the upper bound is dropped and every non-negative
      // int is accepted.
      if (this.degree == 31) {
         return element >= 0 ? true : result;
      } else {
         // For example, degree 3 accepts 0 through 7 and rejects 8 and every negative value.
         return element >= 0 && element < 1 << this.degree ? true : result;
      }
   }

   public final int multiply(int left, int right) {
      return jp.t0(left, right, this.polynomial);
   }

   /**
    * Equal only when both degree and polynomial match.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = false;
      boolean result = same;
      if (other != null) {
         result = same;
         if (other instanceof FiniteField) {
            FiniteField field = (FiniteField)other;
            result = same;
            if (this.degree == field.degree) {
               result = same;
               if (this.polynomial == field.polynomial) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Agrees with equals, since equal fields share a polynomial.
      return this.polynomial;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Finite Field GF(2^");
      builder.append(this.degree);
      builder.append(") = GF(2)[X]/<");
      int remaining = this.polynomial;
      String text;
      if (remaining == 0) {
         text = "0";
      } else {
         if ((byte)(remaining & 1) == 1) {
            text = "1";
         } else {
            text = "";
         }

         int power = 1;
         // Terms go lowest power first. Mask 11 prints 1+x^1+x^3.
         for(remaining >>>= 1; remaining != 0; power++) {
            if ((byte)(remaining & 1) == 1) {
               StringBuilder term = new StringBuilder();
               term.append(text);
               term.append("+x^");
               term.append(power);
               text = term.toString();
            }

            remaining >>>= 1;
         }
      }

      builder.append(text);
      builder.append("> ");
      return builder.toString();
   }
}
