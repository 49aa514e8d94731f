package tech.quabelia.core.jobs.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * The backend stand-in's settings for the driver tests, set before the stand-in starts: short built-in
 * driver steps, and how orders are offered (a test method may ask for forced or personal offers with
 * {@link Kind}). Put it outside the BackendRule with a RuleChain.
 */
final class Offers implements TestRule {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Kind {
        /** "list", "forced" or "personal". */
        String value() default "list";

        /** Whether the stand-in's built-in driver takes the orders no online driver took. */
        boolean autoDriver() default false;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Kind kind = description.getAnnotation(Kind.class);
                System.setProperty("backend.stepMillis", "100");
                System.setProperty("backend.autoDriver", String.valueOf(kind != null && kind.autoDriver()));
                System.setProperty("backend.offerKind", kind == null ? "list" : kind.value());
                try {
                    base.evaluate();
                } finally {
                    System.clearProperty("backend.autoDriver");
                    System.clearProperty("backend.offerKind");
                    System.clearProperty("backend.stepMillis");
                }
            }
        };
    }
}
