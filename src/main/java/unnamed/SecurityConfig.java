/*
 * An immutable settings object with four boolean flags fixed at true and a WindowSecurity policy
 * fixed at Inherit. Equality and hashing compare all five fields, so any two instances are equal.
 */
package unnamed;

public final class SecurityConfig {
    public final boolean enabledA = true;
    public final boolean enabledB = true;
    public final WindowSecurity securePolicy;
    public final boolean enabledD = true;
    public final boolean enabledE = true;

    public SecurityConfig() {
        WindowSecurity policy = WindowSecurity.Inherit;
        Intrinsics.checkNotNullParameter(policy, "securePolicy");
        this.securePolicy = policy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityConfig)) {
            return false;
        }
        SecurityConfig securityConfig = (SecurityConfig) obj;
        if (this.enabledA != securityConfig.enabledA || this.enabledB != securityConfig.enabledB || this.securePolicy != securityConfig.securePolicy || this.enabledD != securityConfig.enabledD || this.enabledE != securityConfig.enabledE) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them: A, B,
        // policy, D, E.
        int hashCode = this.securePolicy.hashCode() + ((Boolean.hashCode(this.enabledB) + (Boolean.hashCode(this.enabledA) * 31)) * 31);
        return Boolean.hashCode(this.enabledE) + ((Boolean.hashCode(this.enabledD) + (hashCode * 31)) * 31);
    }
}
