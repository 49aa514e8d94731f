/*
 * Holds payment endpoint path templates, each starting with a version prefix whose {api_version}
 * placeholder stays unfilled here.
 */
package tech.quabelia.shared.paymentService;

public final class PaymentServiceKt {

  public final static String VERSION_NAME = "v{api_version}/";
  public final static String PAYMENT_URL = VERSION_NAME + "getPaymentMethodsByRegion";
  public final static String CREDIT_CARDS = VERSION_NAME + "credit-cards";
  public final static String DELETE_CARD = CREDIT_CARDS + "/{id}";
  /**
   * Chains onto the card path, giving v{api_version}/credit-cards/{id}/makeDefault.
   */
  public final static String MAKE_DEFAULT = DELETE_CARD + "/makeDefault";
  public final static String BUSINESS_ACCOUNTS = VERSION_NAME + "business-accounts";
}
