/*
 * Layout states: measuring and laying out, each with a lookahead form, plus Idle.
 */
package unnamed;

public enum LayoutPhase {
   Measuring, 
   LookaheadMeasuring,
   LayingOut, 
   LookaheadLayingOut,
   Idle;
}
