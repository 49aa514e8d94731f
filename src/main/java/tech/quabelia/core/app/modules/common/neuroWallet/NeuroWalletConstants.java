package tech.quabelia.core.app.modules.common.neuroWallet;

/**
 * Holds string codes and zero-based tab positions 0 to 2. The static fields are read without
 * INSTANCE.
 */
public final class NeuroWalletConstants {

    /**
     * Constant MINUS - used to append minus sign
     **/
    public final static String MINUS = "-";
    /**
     * Constant PLUS - used to append plus sign
     **/
    public final static String PLUS = "+";
    /**
     * Constant EARN - earn code
     **/
    public final static String EARN = "earn";
    /**
     * Constant SPEND - spend code
     **/
    public final static String SPEND = "spend";
    /**
     * Constant PLATFORM_BESTJOBS - bestjobs code
     **/
    public final static String PLATFORM_BESTJOBS = "bestjobs";
    /**
     * Constant PLATFORM_HIP - hip code
     **/
    public final static String PLATFORM_HIP = "hipcar";
    /**
     * Constant PLATFORM_VIVRE - vivre code
     **/
    public final static String PLATFORM_VIVRE = "vivre";
    /**
     * Constant TAB_EARN - Earn tab position
     **/
    public final static int TAB_EARN = 0;
    /**
     * Constant TAB_SPEND - Spend tab position
     **/
    public final static int TAB_SPEND = 1;
    /**
     * Constant TAB_TRANSACTIONS - Transactions tab position
     **/
    public final static int TAB_TRANSACTIONS = 2;

    /**
     * Sole instance. The private constructor prevents any other from being created, and the class
     * adds no state beyond these constants.
     */
    public static final NeuroWalletConstants INSTANCE = new NeuroWalletConstants();

    private NeuroWalletConstants() {}
}
