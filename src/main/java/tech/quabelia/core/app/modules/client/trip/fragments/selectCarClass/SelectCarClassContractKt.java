/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass;

public final class SelectCarClassContractKt {}
