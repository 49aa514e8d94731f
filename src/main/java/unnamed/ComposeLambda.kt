/*
 * Bundles many small three-argument bodies in one class and picks the body from kind on each call.
 * invoke casts its untyped arguments and sends kinds 0-1 to measureLayout, 2-9 to
 * measureIntrinsic, most of 10-23 to composable overloads, and 24 and above to applyChanges, which
 * edits a SlotTableWriter. Several of those methods branch on kind again, so the kind fixed at
 * construction decides both the route and the body.
 */
package unnamed

// One class serves several small lambdas; `kind` selects which body runs.
class ComposeLambda(@JvmField val kind: Int) : BaseLambda(3), Invokable3 {
    /**
     * Shared instances let callers reuse one object per kind; kinds with no entry here, such as
     * 10-13, must be constructed directly.
     */
    companion object {
        @JvmField val INSTANCE_0  = ComposeLambda(0)
        @JvmField val INSTANCE_1  = ComposeLambda(1)
        @JvmField val INSTANCE_2  = ComposeLambda(2)
        @JvmField val INSTANCE_3  = ComposeLambda(3)
        @JvmField val INSTANCE_4  = ComposeLambda(4)
        @JvmField val INSTANCE_5  = ComposeLambda(5)
        @JvmField val INSTANCE_6  = ComposeLambda(6)
        @JvmField val INSTANCE_7  = ComposeLambda(7)
        @JvmField val INSTANCE_8  = ComposeLambda(8)
        @JvmField val INSTANCE_9  = ComposeLambda(9)
        @JvmField val INSTANCE_14 = ComposeLambda(14)
        @JvmField val INSTANCE_15 = ComposeLambda(15)
        @JvmField val INSTANCE_16 = ComposeLambda(16)
        @JvmField val INSTANCE_17 = ComposeLambda(17)
        @JvmField val INSTANCE_18 = ComposeLambda(18)
        @JvmField val INSTANCE_19 = ComposeLambda(19)
        @JvmField val INSTANCE_20 = ComposeLambda(20)
        @JvmField val INSTANCE_21 = ComposeLambda(21)
        @JvmField val INSTANCE_22 = ComposeLambda(22)
        @JvmField val INSTANCE_23 = ComposeLambda(23)
        @JvmField val INSTANCE_24 = ComposeLambda(24)
        @JvmField val INSTANCE_25 = ComposeLambda(25)
        @JvmField val INSTANCE_26 = ComposeLambda(26)
        @JvmField val INSTANCE_27 = ComposeLambda(27)
        @JvmField val INSTANCE_28 = ComposeLambda(28)
        @JvmField val INSTANCE_29 = ComposeLambda(29)
    }

    /**
     * Each argument is cast for the chosen kind, so passing the wrong type for a kind fails with
     * ClassCastException at the cast.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0, 1  -> measureLayout(first as LayoutScope, second as LayoutMeasurable, (third as LayoutConstraints).value)
        in 2..9 -> {
            val list = first as List<*>
            // The second argument becomes available and the third spacing in measureIntrinsic;
            // both may be any Number and are truncated with toInt.
            measureIntrinsic((second as Number).toInt(), (third as Number).toInt(), list)
        }
        // Kinds 10-14 and 23 reach the same UiModifier overload, which branches on kind again; 23
        // has no branch of its own there and takes its else body.
        10    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        11    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        12    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        13    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        14    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        // Kinds 15-19 reach the Invokable2 overload, which never reads kind, so these five kinds
        // behave identically.
        15    -> invoke(first as Invokable2, second as ComposerContract, (third as Number).toInt())
        16    -> invoke(first as Invokable2, second as ComposerContract, (third as Number).toInt())
        17    -> invoke(first as Invokable2, second as ComposerContract, (third as Number).toInt())
        18    -> invoke(first as Invokable2, second as ComposerContract, (third as Number).toInt())
        19    -> invoke(first as Invokable2, second as ComposerContract, (third as Number).toInt())
        20    -> invoke(first as ContentScope, second as ComposerContract, (third as Number).toInt())
        21    -> invoke(first as ContentItem<*>, second as ComposerContract, (third as Number).toInt())
        22    -> {
            // The parameter can never hold a value, so this body always fails.
            Casts.requireNothing(first)
            second as ComposerContract
            (third as Number).toInt()
            throw NullPointerException()
        }
        23    -> invoke(first as UiModifier, second as ComposerContract, (third as Number).toInt())
        // Kinds 24-27 and every other kind left over reach applyChanges, which picks the
        // slot-table operation by kind.
        24    -> applyChanges(first as NodeApplier, second as SlotTableWriter, third as RememberTracker)
        25    -> applyChanges(first as NodeApplier, second as SlotTableWriter, third as RememberTracker)
        26    -> applyChanges(first as NodeApplier, second as SlotTableWriter, third as RememberTracker)
        27    -> applyChanges(first as NodeApplier, second as SlotTableWriter, third as RememberTracker)
        else  -> applyChanges(first as NodeApplier, second as SlotTableWriter, third as RememberTracker)
    }

    /**
     * Each kind selects a main and cross block pair from IntrinsicBlock plus two orientations and
     * forwards the list and both numbers unchanged to IntrinsicSizes.compute. Kinds 2-5 pass
     * Horizontal first and 6-9 pass Vertical first; the second orientation is Vertical for the
     * height pairs and Horizontal for the width pairs. Any kind not in 2-8 uses the vertical
     * max-width pair.
     */
    fun measureIntrinsic(available: Int, spacing: Int, measurables: List<*>): Int? = when (kind) {
        2 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.horizontalMinHeightMain, IntrinsicBlock.horizontalMinHeightCross, available, spacing, AxisOrientation.Horizontal, AxisOrientation.Vertical)
        3 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.horizontalMinWidthMain, IntrinsicBlock.horizontalMinWidthCross, available, spacing, AxisOrientation.Horizontal, AxisOrientation.Horizontal)
        4 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.horizontalMaxHeightMain, IntrinsicBlock.horizontalMaxHeightCross, available, spacing, AxisOrientation.Horizontal, AxisOrientation.Vertical)
        5 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.horizontalMaxWidthMain, IntrinsicBlock.horizontalMaxWidthCross, available, spacing, AxisOrientation.Horizontal, AxisOrientation.Horizontal)
        6 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.verticalMinHeightMain, IntrinsicBlock.verticalMinHeightCross, available, spacing, AxisOrientation.Vertical, AxisOrientation.Vertical)
        7 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.verticalMinWidthMain, IntrinsicBlock.verticalMinWidthCross, available, spacing, AxisOrientation.Vertical, AxisOrientation.Horizontal)
        8 -> IntrinsicSizes.compute(measurables, IntrinsicBlock.verticalMaxHeightMain, IntrinsicBlock.verticalMaxHeightCross, available, spacing, AxisOrientation.Vertical, AxisOrientation.Vertical)
        else -> IntrinsicSizes.compute(measurables, IntrinsicBlock.verticalMaxWidthMain, IntrinsicBlock.verticalMaxWidthCross, available, spacing, AxisOrientation.Vertical, AxisOrientation.Horizontal)
    }

    /**
     * Measures the child once with the incoming constraints, then reports a size that is the child
     * size shrunk (kind 0) or grown (kind 1) by twice the padding in pixels. The placement block
     * receives the placeable, the pixel padding and the kind.
     */
    fun measureLayout(receiver: LayoutScope, measurable: LayoutMeasurable, constraints: Long): MeasureOutcome {
        val alignment = EmptyLines.INSTANCE
        return when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                val contentPadding = receiver.roundToPx(Dimensions.padding * 2)
                // For example, a 100x60 child with Dimensions.padding * 2 rounding to 8 px gives a
                // 92x52 layout here and a 108x68 layout in the kind 1 branch.
                receiver.layout(placeable.measuredWidth() - contentPadding, placeable.measuredHeight() - contentPadding, alignment, PlaceWithOffset(placeable, contentPadding, 0))
            }
            else -> {
                val placeable = measurable.measure(constraints)
                val contentPadding = receiver.roundToPx(Dimensions.padding * 2)
                receiver.layout(placeable.width + contentPadding, placeable.height + contentPadding, alignment, PlaceWithOffset(placeable, contentPadding, 1))
            }
        }
    }

    /**
     * Kinds 10-13 ignore the receiver and return a remembered InsetsModifier built from a
     * different insets field of the current InsetsAccess value. Kind 14 chains a colour draw onto
     * the receiver, and every other kind returns either FlagModifier or ModifierRoot.INSTANCE.
     * startGroup and endGroup calls must stay paired in this nesting order.
     */
    fun invoke(receiver: UiModifier, composer: ComposerContract, flags: Int): UiModifier = when (kind) {
        10 -> {
            val engine = composer as ComposerEngine
            engine.startGroup(359872873)
            val cache = InsetsHolder.instances
            val density = InsetsAccess.current(engine)
            engine.startGroup(1157296644)
            val invalid = engine.changed(density)
            var rememberedValue = engine.rememberedValue()
            // The modifier is rebuilt only when the insets source changed or the slot is still
            // ComposerSentinels.EMPTY on first composition; otherwise the cached object from the
            // slot is reused.
            if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
                rememberedValue = InsetsModifier(density.firstInsets)
                engine.updateRememberedValue(rememberedValue)
            }
            // The inner group is closed before the outer one, in the reverse of the order the two
            // groups were opened.
            engine.endGroup(false)
            val drawBehindOnShadowNode = rememberedValue as InsetsModifier
            engine.endGroup(false)
            drawBehindOnShadowNode
        }
        11 -> {
            val engine = composer as ComposerEngine
            engine.startGroup(359872873)
            val cache = InsetsHolder.instances
            val density = InsetsAccess.current(engine)
            engine.startGroup(1157296644)
            val invalid = engine.changed(density)
            var rememberedValue = engine.rememberedValue()
            if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
                rememberedValue = InsetsModifier(density.secondInsets)
                engine.updateRememberedValue(rememberedValue)
            }
            engine.endGroup(false)
            val drawBehindOnShadowNode = rememberedValue as InsetsModifier
            engine.endGroup(false)
            drawBehindOnShadowNode
        }
        12 -> {
            val engine = composer as ComposerEngine
            engine.startGroup(359872873)
            val cache = InsetsHolder.instances
            val density = InsetsAccess.current(engine)
            engine.startGroup(1157296644)
            val invalid = engine.changed(density)
            var rememberedValue = engine.rememberedValue()
            if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
                rememberedValue = InsetsModifier(density.thirdInsets)
                engine.updateRememberedValue(rememberedValue)
            }
            engine.endGroup(false)
            val drawBehindOnShadowNode = rememberedValue as InsetsModifier
            engine.endGroup(false)
            drawBehindOnShadowNode
        }
        13 -> {
            val engine = composer as ComposerEngine
            engine.startGroup(359872873)
            val cache = InsetsHolder.instances
            val density = InsetsAccess.current(engine)
            engine.startGroup(1157296644)
            val invalid = engine.changed(density)
            var rememberedValue = engine.rememberedValue()
            if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
                rememberedValue = InsetsModifier(density.fourthInsets)
                engine.updateRememberedValue(rememberedValue)
            }
            engine.endGroup(false)
            val drawBehindOnShadowNode = rememberedValue as InsetsModifier
            engine.endGroup(false)
            drawBehindOnShadowNode
        }
        14 -> {
            val engine = composer as ComposerEngine
            engine.startGroup(-2126899193)
            // The selection colour is read from the composition local, so a new colour changes the
            // ColorValue key checked below and forces a new draw block.
            val hasFixedShadowPadding = (engine.consume(SelectionLocals.colorsLocal) as SelectionColors).color
            val block = ColorValue(hasFixedShadowPadding)
            engine.startGroup(1157296644)
            val invalid = engine.changed(block)
            var rememberedValue = engine.rememberedValue()
            if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
                rememberedValue = ColorDrawBlock(0, hasFixedShadowPadding)
                engine.updateRememberedValue(rememberedValue)
            }
            engine.endGroup(false)
            // Unlike kinds 10-13, this result keeps the receiver chain and appends the remembered
            // draw block to it.
            val drawBehindOnShadowNode = receiver.then(androidx.compose.ui.draw.a.e(rememberedValue as Function11))
            engine.endGroup(false)
            drawBehindOnShadowNode
        }
        else -> {
            val engine = composer as ComposerEngine
            engine.startGroup(1964721376)
            // A true flag from ModeLocals selects FlagModifier around ModeLocals.element, and a
            // false flag yields ModifierRoot.INSTANCE; the receiver is dropped in both cases.
            val fallback: UiModifier = if (engine.consume(ModeLocals.flagLocal) as Boolean)
                FlagModifier(ModeLocals.element)
            else
                ModifierRoot.INSTANCE
            engine.endGroup(false)
            fallback
        }
    }

    /**
     * Wraps a content lambda. It fills the change bits when the caller left them unset, may skip
     * recomposition, and otherwise calls the lambda with only the bits under mask 14.
     */
    fun invoke(innerTextField: Invokable2, composer: ComposerContract, flags: Int) {
        var f = flags
        // When no bit of mask 14 is set, the lambda's own change state is merged in: 4 if
        // changedInstance reports a change, 2 if not.
        if ((f and 14) == 0) {
            f = f or if (!(composer as ComposerEngine).changedInstance(innerTextField))
                2
            else
                4
        }
        // Example: flags 16 with an unchanged lambda becomes 18; 18 and 91 equals 18, so a
        // skipping composer jumps to the group end and the lambda is not called. Flags 0 becomes
        // 2, and 2 and 91 equals 2, so the lambda always runs.
        if ((f and 91) == 18) {
            val composer = (composer as ComposerEngine)
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        innerTextField.invoke(composer, f and 14)
    }

    private fun invoke(it: ContentScope, composer: ComposerContract, flags: Int) {
        if ((flags and 81) == 16) {
            val composer = (composer as ComposerEngine)
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Follows the same flag rules as the Invokable2 overload, but tests the item with changed
     * rather than changedInstance; a changed item sets 4 and an unchanged one sets 2.
     */
    private fun invoke(transition: ContentItem<*>, composer: ComposerContract, flags: Int) {
        var f = flags
        if ((f and 14) == 0) {
            f = f or if ((composer as ComposerEngine).changed(transition))
                4
            else
                2
        }
        if ((f and 91) == 18) {
            val composer = (composer as ComposerEngine)
            if (composer.isSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The two null arguments and the trailing 6 are passed unchanged; only the item's change
        // bits from mask 14 are forwarded.
        ItemRenderer.render(transition, null, null, composer, f and 14, 6)
    }

    /**
     * Each kind performs one edit on the slot table or the applier. 24 removes a group and
     * advances, 25 releases the applier's current node, 26 only advances, 27 removes the current
     * group through the remember tracker, 28 resets the writer, and any other kind moves to the
     * end.
     */
    fun applyChanges(applier: NodeApplier, slots: SlotTableWriter, rememberManager: RememberTracker) {
        when (kind) {
            24  -> {
                ComposerEngine.removeGroup(slots, applier, 0)
                slots.advance()
            }
            25  -> {
                // The current node must implement NodeLifecycleCallback, or the cast fails before
                // onRelease is called.
                val root = applier.current() as NodeLifecycleCallback
                root.onRelease()
            }
            26  -> slots.advance()
            27  -> RuntimeHelpers.removeCurrentGroup(slots, rememberManager)
            28  -> {
                // A reset is refused while any insert is pending, because rewinding the cursors
                // would lose the inserted groups.
                if (slots.insertCount != 0) {
                    RuntimeHelpers.raiseError("Cannot reset when inserting")
                    throw NullPointerException()
                }
                // Open groups are closed before the cursor fields are zeroed, so the writer
                // restarts at group 0 with no current slot range and no node count.
                slots.closeAll()
                slots.currentGroup = 0
                // The gap start is recomputed from the group array size and the existing gap
                // length, and gapLength itself is left as it was.
                slots.gapStart  = slots.groups.size / 5 - slots.gapLength
                slots.currentSlot  = 0
                slots.currentSlotEnd  = 0
                slots.nodeCount  = 0
            }
            else  -> slots.moveToEnd()
        }
    }
}
