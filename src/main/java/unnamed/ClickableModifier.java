/*
 * Produces a click-handling Modifier during composition: invoke receives the receiver Modifier,
 * the Composer and an int that is unboxed but not used, and returns the assembled chain. State
 * that must survive recomposition (a pressed-interaction holder, a map of key-press interactions,
 * an enabled flag, a click offset and an ov0 holder) is kept in composer slots. Each slot is
 * filled only while it still holds the empty sentinel. These values feed a cached cm0 gesture
 * handler, two em0 nodes and three fl2.m wrappers built from the indication and the interaction
 * source, and the gesture modifier is appended last.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClickableModifier extends Lambda implements Function3 {
	public final Function0 onClick;
	public final boolean enabled;
	public final el4 interactionSource;
	public final Indication indication;
	public final String onClickLabel;
	public final Role role;
	
	public ClickableModifier(el4 interactionSource, Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
      // The arity of three matches the three arguments invoke expects.
      super(3);
      this.onClick = onClick;
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.indication = indication;
      this.onClickLabel = onClickLabel;
      this.role = role;
    }
	
	@Override
    public final Object invoke(Object d0, Object d1, Object d2) {
	  Modifier arg0 = (Modifier)d0;
	  Composer arg1 = (Composer)d1;
	  ((Number)d2).intValue();
      Intrinsics.checkNotNullParameter(arg0, "$this$composed");
      // A Composer that is not a ComposerImpl fails this cast.
      ComposerImpl composer = (ComposerImpl)arg1;
      // Each startReplaceableGroup is matched by a later composer.r(false). Group keys and their
      // order must stay the same between compositions for rememberedValue to return the slot
      // written earlier.
      composer.startReplaceableGroup(92076020);

      Function0 onClick = this.onClick;
      sl4 currentOnClick = q93.D0(onClick, composer);
      composer.startReplaceableGroup(-492369756);
      Object valueMutableState = composer.rememberedValue();
      // This is the value rememberedValue gives for a slot never written; every remember block
      // below compares against it by identity.
      ep2 empty = e56.d;
      if (valueMutableState == empty) {
        valueMutableState = q93.r0(null);
        composer.updateRememberedValue(valueMutableState);
      }
      composer.r(false);
      sl4 pressedInteraction = (sl4)valueMutableState;
      composer.startReplaceableGroup(-492369756);
      Object keyPressInteractions = composer.rememberedValue();
      if (keyPressInteractions == empty) {
        keyPressInteractions = new LinkedHashMap<>();
        composer.updateRememberedValue(keyPressInteractions);
      }
      composer.r(false);
      Map currentKeyPressInteractions = (Map)keyPressInteractions;
      composer.startReplaceableGroup(1841981561);
      el4 interactionSource = this.interactionSource;
      boolean enabled = this.enabled;
      // The key-press and press handling is registered only while enabled. When disabled, the
      // group is still started and matched, so the slot layout stays the same.
      if (enabled) {
        fl2.e(interactionSource, pressedInteraction, currentKeyPressInteractions, composer, 560);
      }
      composer.r(false);
      int unusedRippleKey = pm0.b;
      composer.startReplaceableGroup(-1990508712);
      View view = (View)composer.consume(lf.f);
      // A new w03 is made on every composition, and it is one of the two keys that decide whether
      // the zl0 listener is recreated.
      w03 rippleContainer = new w03(view, 1);
      composer.r(false);
      composer.startReplaceableGroup(-492369756);
      Object valueRecompose = composer.rememberedValue();
      if (valueRecompose == empty) {
        // Created once with the value true; zl0 and yl0 both receive this same holder.
        valueRecompose = q93.r0(Boolean.TRUE);
        composer.updateRememberedValue(valueRecompose);
      }
      composer.r(false);
      sl4 enabledState = (sl4)valueRecompose;
      composer.startReplaceableGroup(511388516);
      // The non-short-circuit | makes changed() run for both keys, so each key is recorded even
      // when the first one already differs.
      boolean changed = composer.changed(enabledState) | composer.changed(rippleContainer);
      Object contentListener = composer.rememberedValue();
      if (changed || contentListener == empty) {
        contentListener = new zl0(0, enabledState, rippleContainer);
        composer.updateRememberedValue(contentListener);
      }
      composer.r(false);
      sl4 listenerState = q93.D0(contentListener, composer);
      composer.startReplaceableGroup(-492369756);
      Object mutableClickOffset = composer.rememberedValue();
      if (mutableClickOffset == empty) {
        long initialOffset = cu4.b;
        mutableClickOffset = q93.r0(new cu4(initialOffset));
        composer.updateRememberedValue(mutableClickOffset);
      }
      composer.r(false);
      // These are the six keys of the gesture handler. If any differs from the previous
      // composition a new cm0 is built; otherwise the remembered one is reused.
      Object[] objArr = new Object[6];
      sl4 keyClickOffset = (sl4)mutableClickOffset;
      bi4 gestureReceiver = bi4.b;
      Boolean enabledKey = enabled;
      Boolean enabledCopy = enabled;
      el4 interactionSource2 = this.interactionSource;
      objArr[0] = keyClickOffset;
      objArr[1] = enabledCopy;
      objArr[2] = interactionSource2;
      objArr[3] = pressedInteraction;
      objArr[4] = listenerState;
      objArr[5] = currentOnClick;
      boolean enabled2 = this.enabled;
      composer.startReplaceableGroup(-568225417);
      boolean invalid = false;
      // |= keeps calling changed() on all six entries, even after an earlier key has already
      // reported a change.
      for (int i = 0; i < 6; ++i) {
        invalid |= composer.changed(objArr[i]);
      }
      Object value = composer.rememberedValue();
      if (invalid || value == empty) {
        cm0 keyPressEffect = new cm0(keyClickOffset, enabled2, interactionSource2, pressedInteraction, listenerState, currentOnClick, null);
        composer.updateRememberedValue(keyPressEffect);
        value = keyPressEffect;
      }
      composer.r(false);

      // Built here but appended only at the very end, through then().
      Modifier gestureModifiers = yo6.b(gestureReceiver, interactionSource, enabledKey, (Function2)value);

      composer.startReplaceableGroup(-492369756);
      Object valueOf = composer.rememberedValue();
      if (valueOf == empty) {
        // This remember block has no keys, so yl0 is built once around the shared enabled holder
        // and never rebuilt.
        valueOf = new yl0(enabledState);
        composer.updateRememberedValue(valueOf);
      }
      composer.r(false);
      Modifier other = (Modifier)valueOf;
      Intrinsics.checkNotNullParameter(other, "other");

      composer.startReplaceableGroup(773894976);
      composer.startReplaceableGroup(-492369756);
      Object rememberedScope = composer.rememberedValue();
      if (rememberedScope == empty) {
        l11 scopeContext = to2.k(composer);
        rememberedScope = new ov0(scopeContext);
        composer.updateRememberedValue(rememberedScope);
      }
      composer.r(false);
      u31 indicationScope = ((ov0)rememberedScope).b;
      composer.r(false);

      boolean enabledCopy2 = this.enabled;
      Intrinsics.checkNotNullParameter(gestureModifiers, "gestureModifiers");
      Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
      Intrinsics.checkNotNullParameter(indicationScope, "indicationScope");
      Intrinsics.checkNotNullParameter(currentKeyPressInteractions, "currentKeyPressInteractions");
      Intrinsics.checkNotNullParameter(keyClickOffset, "keyClickOffset");
      Intrinsics.checkNotNullParameter(onClick, "onClick");

      // The yl0 modifier goes through fz2.S with true and the first em0, then dl2.O joins it with
      // a second em0 that carries the key-press map, click offset and scope. Both em0 nodes
      // receive the same enabled value and onClick.
      Modifier combined = dl2.O(fz2.S(other, true, new em0(this.role, this.onClickLabel, enabledCopy2, onClick)), new em0(enabledCopy2, currentKeyPressInteractions, keyClickOffset, indicationScope, onClick, interactionSource));
      dk6 unusedLocal = q03.a;
      Intrinsics.checkNotNullParameter(combined, "<this>");
      ff companion = ff.k;
      // Each fl2.m call wraps the chain built so far: the indication layer first, then the two yc2
      // layers over the interaction source.
      Modifier withIndication = fl2.m(combined, companion, new p03(0, this.indication, interactionSource));
      Intrinsics.checkNotNullParameter(withIndication, "<this>");
      Modifier withSourceState = fl2.m(withIndication, companion, new yc2(interactionSource, enabledCopy2, 2));
      t23 unusedKey = zc2.a;
      Intrinsics.checkNotNullParameter(withSourceState, "<this>");
      // This yc2 uses the two-argument constructor, unlike the previous one, which passes 2.
      Modifier modifier = fl2.m(withSourceState, companion, new yc2(interactionSource, enabledCopy2)).then(gestureModifiers);
	  // Matches the outer group opened at the start of invoke.
	  composer.r(false);
      return modifier;
	}
	
}
