/*
 * Empty holder class in the referral package, with no members.
 */
package tech.quabelia.core.app.modules.client.referral;

public final class ReferralContractKt {
}
